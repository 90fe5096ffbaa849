/*
 * Wires an ESRepayAmountFragment to four views of its inflated layout and later releases them. The
 * constructor looks up each view by id inside the source view and stores it straight into the
 * fragment's field, so it needs an already inflated layout; unbind clears those fields and the
 * stored target.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepayAmountFragment_ViewBinding implements Unbinder {
  private ESRepayAmountFragment target;

  public ESRepayAmountFragment_ViewBinding(ESRepayAmountFragment target, View source) {
    this.target = target;

    // findRequiredView fails at bind time if the id is absent, and castView fails if the found
    // view is not the expected class; the quoted field name is what either failure reports.
    target.mExpandableListView = Utils.castView(Utils.findRequiredView(source, R.id.expand_list_view, "field 'mExpandableListView'"), R.id.expand_list_view, "field 'mExpandableListView'", ExpandableListView.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll, "field 'scrollView'"), R.id.nested_scroll, "field 'scrollView'", NestedScrollView.class);
    target.mTextViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_response_msg, "field 'mTextViewMessage'"), R.id.text_view_response_msg, "field 'mTextViewMessage'", TextView.class);
    target.layoutEmiInfo = Utils.castView(Utils.findRequiredView(source, R.id.layout_emi_info, "field 'layoutEmiInfo'"), R.id.layout_emi_info, "field 'layoutEmiInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    ESRepayAmountFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.scrollView = null;
    target.mTextViewMessage = null;
    target.layoutEmiInfo = null;
  }
}
