/*
 * Binds the twelve annotated view fields of ESMobileVerifyManualFragment to views found by id in
 * the inflated layout, and unbind sets all of them back to null.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESMobileVerifyManualFragment_ViewBinding implements Unbinder {
  private ESMobileVerifyManualFragment target;

  /**
   * findRequiredView throws if a layout lacks one of these ids, and castView throws if a view has
   * the wrong type. The quoted field names only appear in those error messages.
   */
  public ESMobileVerifyManualFragment_ViewBinding(ESMobileVerifyManualFragment target,
      View source) {
    this.target = target;

    target.mLinLayOTP = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_otp, "field 'mLinLayOTP'"), R.id.lin_lay_otp, "field 'mLinLayOTP'", LinearLayout.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
    target.mEditTextMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_mobile_number, "field 'mEditTextMobileNumber'"), R.id.edit_text_mobile_number, "field 'mEditTextMobileNumber'", EditText.class);
    target.mTextViewInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_info, "field 'mTextViewInfo'"), R.id.text_view_info, "field 'mTextViewInfo'", TextView.class);
    target.mTextViewOTPMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_otp_message, "field 'mTextViewOTPMessage'"), R.id.text_view_otp_message, "field 'mTextViewOTPMessage'", TextView.class);
    target.mTextViewSubTitleCount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_sub_title_count, "field 'mTextViewSubTitleCount'"), R.id.text_view_sub_title_count, "field 'mTextViewSubTitleCount'", TextView.class);
    target.mTextViewSimTnC = Utils.castView(Utils.findRequiredView(source, R.id.text_view_tnc, "field 'mTextViewSimTnC'"), R.id.text_view_tnc, "field 'mTextViewSimTnC'", TextView.class);
    target.mEditTextOTP = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp, "field 'mEditTextOTP'"), R.id.edit_text_otp, "field 'mEditTextOTP'", EditText.class);
    target.mRelLayResendOTP = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_resend_otp, "field 'mRelLayResendOTP'"), R.id.rel_lay_resend_otp, "field 'mRelLayResendOTP'", RelativeLayout.class);
    target.mButtonResendOTP = Utils.castView(Utils.findRequiredView(source, R.id.button_resend_otp, "field 'mButtonResendOTP'"), R.id.button_resend_otp, "field 'mButtonResendOTP'", Button.class);
    target.mCheckBoxTnc = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_verification_tnc, "field 'mCheckBoxTnc'"), R.id.checkbox_verification_tnc, "field 'mCheckBoxTnc'", CheckBox.class);
    target.mRelLayTnC = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_tnc, "field 'mRelLayTnC'"), R.id.rel_lay_tnc, "field 'mRelLayTnC'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ESMobileVerifyManualFragment target = this.target;
    // A second unbind call fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the check above.
    this.target = null;

    // After this, the fragment's view fields are null, so code that runs after onDestroyView must
    // check them.
    target.mLinLayOTP = null;
    target.mButtonNext = null;
    target.mEditTextMobileNumber = null;
    target.mTextViewInfo = null;
    target.mTextViewOTPMessage = null;
    target.mTextViewSubTitleCount = null;
    target.mTextViewSimTnC = null;
    target.mEditTextOTP = null;
    target.mRelLayResendOTP = null;
    target.mButtonResendOTP = null;
    target.mCheckBoxTnc = null;
    target.mRelLayTnC = null;
  }
}
