/*
 * Attaches the fragment's list, its container and the pay button to the fragment's fields from the
 * inflated root view, and clears them on unbind. As with the row binding, each view must exist in
 * the layout, and a second unbind throws IllegalStateException.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentActiveLoanListFragment_ViewBinding implements Unbinder {
  private ESRepaymentActiveLoanListFragment target;

  public ESRepaymentActiveLoanListFragment_ViewBinding(ESRepaymentActiveLoanListFragment target,
      View source) {
    this.target = target;

    target.rvActiveLoanList = Utils.castView(Utils.findRequiredView(source, R.id.rvActiveLoanList, "field 'rvActiveLoanList'"), R.id.rvActiveLoanList, "field 'rvActiveLoanList'", RecyclerView.class);
    target.clListContainer = Utils.castView(Utils.findRequiredView(source, R.id.clListContainer, "field 'clListContainer'"), R.id.clListContainer, "field 'clListContainer'", ConstraintLayout.class);
    // btnPay must be bound before onCreateView sets its text and click handler, which
    // ButterKnife.bind does right after inflating.
    target.btnPay = Utils.castView(Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay'"), R.id.btnPay, "field 'btnPay'", Button.class);
  }

  @Override
  public void unbind() {
    ESRepaymentActiveLoanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActiveLoanList = null;
    target.clListContainer = null;
    target.btnPay = null;
  }
}
