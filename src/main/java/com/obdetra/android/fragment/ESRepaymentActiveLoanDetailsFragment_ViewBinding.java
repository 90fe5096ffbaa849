/*
 * Wires the pay-now and loan-schedule text views of the active-loan details layout into the
 * fragment's fields, and nulls them on unbind so the fragment keeps no views after its view is
 * destroyed. Construction throws if either id is absent or is not a TextView, and unbinding twice
 * throws because the target is already null.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentActiveLoanDetailsFragment_ViewBinding implements Unbinder {
  private ESRepaymentActiveLoanDetailsFragment target;

  public ESRepaymentActiveLoanDetailsFragment_ViewBinding(
      ESRepaymentActiveLoanDetailsFragment target, View source) {
    this.target = target;

    target.mTextViewPayNow = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pay_now, "field 'mTextViewPayNow'"), R.id.text_view_pay_now, "field 'mTextViewPayNow'", TextView.class);
    target.mTextViewLoanSchedule = Utils.castView(Utils.findRequiredView(source, R.id.text_view_loan_schedule, "field 'mTextViewLoanSchedule'"), R.id.text_view_loan_schedule, "field 'mTextViewLoanSchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRepaymentActiveLoanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPayNow = null;
    target.mTextViewLoanSchedule = null;
  }
}
