/*
 * Wires the six views of one loan schedule row into its ViewHolder. The constructor finds each
 * required view by id in the row view, casts it to the field's type and stores it, and unbind
 * drops them all. A lookup fails with an exception naming the field when the id is absent or the
 * view has another type, so the row layout and these ids must stay in step. Each instance can be
 * unbound only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentLoanScheduleFragment$ESLoanScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESRepaymentLoanScheduleFragment.ESLoanScheduleAdapter.ViewHolder target;

  public ESRepaymentLoanScheduleFragment$ESLoanScheduleAdapter$ViewHolder_ViewBinding(
      ESRepaymentLoanScheduleFragment.ESLoanScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent, but one that fails stops the constructor, so later fields stay
    // unset.
    target.mLinLayContainer = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_container, "field 'mLinLayContainer'"), R.id.lin_lay_container, "field 'mLinLayContainer'", LinearLayout.class);
    target.mTextViewDueDateValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_due_date, "field 'mTextViewDueDateValue'"), R.id.text_view_due_date, "field 'mTextViewDueDateValue'", TextView.class);
    target.mTextViewAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_amount, "field 'mTextViewAmount'"), R.id.text_view_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewAmountPartial = Utils.castView(Utils.findRequiredView(source, R.id.text_view_amount_partial, "field 'mTextViewAmountPartial'"), R.id.text_view_amount_partial, "field 'mTextViewAmountPartial'", TextView.class);
    target.mTextViewStatus = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status, "field 'mTextViewStatus'"), R.id.text_view_status, "field 'mTextViewStatus'", TextView.class);
    target.mTextViewSubStatus = Utils.castView(Utils.findRequiredView(source, R.id.text_view_sub_status, "field 'mTextViewSubStatus'"), R.id.text_view_sub_status, "field 'mTextViewSubStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRepaymentLoanScheduleFragment.ESLoanScheduleAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields so that a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinLayContainer = null;
    target.mTextViewDueDateValue = null;
    target.mTextViewAmount = null;
    target.mTextViewAmountPartial = null;
    target.mTextViewStatus = null;
    target.mTextViewSubStatus = null;
  }
}
