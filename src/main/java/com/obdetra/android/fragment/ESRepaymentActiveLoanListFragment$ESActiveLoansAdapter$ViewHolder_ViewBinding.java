/*
 * Binds the row views of one active-loan list item onto its holder and releases them again. The
 * constructor looks up each view by its id in the row's root view, casts it to the field's type
 * and stores it on the holder. unbind nulls the same fields and drops the holder, so the row's
 * views are no longer reachable from this object. unbind may be called only once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentActiveLoanListFragment$ESActiveLoansAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ESRepaymentActiveLoanListFragment.ESActiveLoansAdapter.ViewHolder target;

  public ESRepaymentActiveLoanListFragment$ESActiveLoansAdapter$ViewHolder_ViewBinding(ESRepaymentActiveLoanListFragment.ESActiveLoansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through findRequiredView, so a row layout lacking one of these ids fails at
    // bind time with the quoted field name in the message instead of leaving a null field.
    target.clAmountDetails = Utils.castView(Utils.findRequiredView(source, R.id.clAmountDetails, "field 'clAmountDetails'"), R.id.clAmountDetails, "field 'clAmountDetails'", ConstraintLayout.class);
    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivExpand = Utils.castView(Utils.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'"), R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.tvMerchantName = Utils.castView(Utils.findRequiredView(source, R.id.tvMerchantName, "field 'tvMerchantName'"), R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
    target.tvNextDueAmt = Utils.castView(Utils.findRequiredView(source, R.id.tvNextDueAmt, "field 'tvNextDueAmt'"), R.id.tvNextDueAmt, "field 'tvNextDueAmt'", TextView.class);
    target.etAmount = Utils.castView(Utils.findRequiredView(source, R.id.etAmount, "field 'etAmount'"), R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvForeclosureAmount = Utils.castView(Utils.findRequiredView(source, R.id.tvForeclosureAmount, "field 'tvForeclosureAmount'"), R.id.tvForeclosureAmount, "field 'tvForeclosureAmount'", TextView.class);
    target.tvNextDueDateValue = Utils.castView(Utils.findRequiredView(source, R.id.tvNextDueDateValue, "field 'tvNextDueDateValue'"), R.id.tvNextDueDateValue, "field 'tvNextDueDateValue'", TextView.class);
    target.tvPrincipalAmountValue = Utils.castView(Utils.findRequiredView(source, R.id.tvPrincipalAmountValue, "field 'tvPrincipalAmountValue'"), R.id.tvPrincipalAmountValue, "field 'tvPrincipalAmountValue'", TextView.class);
    // viewDivider is used as a plain View, so it is assigned without a cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.tvDueWarning = Utils.castView(Utils.findRequiredView(source, R.id.tvDueWarning, "field 'tvDueWarning'"), R.id.tvDueWarning, "field 'tvDueWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRepaymentActiveLoanListFragment.ESActiveLoansAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are exactly the ones assigned in the constructor.
    target.clAmountDetails = null;
    target.ivLogo = null;
    target.ivExpand = null;
    target.tvMerchantName = null;
    target.tvNextDueAmt = null;
    target.etAmount = null;
    target.tvForeclosureAmount = null;
    target.tvNextDueDateValue = null;
    target.tvPrincipalAmountValue = null;
    target.viewDivider = null;
    target.tvDueWarning = null;
  }
}
