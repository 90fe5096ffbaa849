/*
 * Connects ESRepaymentLoanScheduleFragment to its layout. The constructor finds the schedule list,
 * the message label and the merchant name label by id, checks each type and assigns the fragment
 * fields, and unbind sets them back to null. The fragment receives this object from
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView. After that the three
 * fields stay null until the view is created again.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentLoanScheduleFragment_ViewBinding implements Unbinder {
  private ESRepaymentLoanScheduleFragment target;

  public ESRepaymentLoanScheduleFragment_ViewBinding(ESRepaymentLoanScheduleFragment target,
      View source) {
    this.target = target;

    target.mRecyclerViewLoanSchedule = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_loan_schedule, "field 'mRecyclerViewLoanSchedule'"), R.id.recycler_view_loan_schedule, "field 'mRecyclerViewLoanSchedule'", RecyclerView.class);
    target.mTextViewRefererMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_referer_msg, "field 'mTextViewRefererMsg'"), R.id.tv_referer_msg, "field 'mTextViewRefererMsg'", TextView.class);
    target.tvMerchantName = Utils.castView(Utils.findRequiredView(source, R.id.tvMerchantName, "field 'tvMerchantName'"), R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRepaymentLoanScheduleFragment target = this.target;
    // A second unbind on the same instance throws here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLoanSchedule = null;
    target.mTextViewRefererMsg = null;
    target.tvMerchantName = null;
  }
}
