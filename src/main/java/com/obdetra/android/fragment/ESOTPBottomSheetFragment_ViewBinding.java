/*
 * Binds the fragment's thirteen view fields to views in the inflated layout and later clears them.
 * The constructor looks up each id under source, checks that the view is of the field's widget
 * type and assigns it to target. The quoted field names label the error raised when a view is
 * missing or of the wrong type. unbind sets the same fields back to null, so the fragment must not
 * use its views after onDestroyView, and a binding can be cleared only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOTPBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, where it becomes null to mark the binding as cleared.
   */
  private ESOTPBottomSheetFragment target;

  public ESOTPBottomSheetFragment_ViewBinding(ESOTPBottomSheetFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent under source, and castView fails when the view
    // found is not the named class. Either way the quoted field name identifies which binding
    // broke.
    target.mEditTextOtp = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp, "field 'mEditTextOtp'"), R.id.edit_text_otp, "field 'mEditTextOtp'", EditText.class);
    target.mEditTextOne = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp_one, "field 'mEditTextOne'"), R.id.edit_text_otp_one, "field 'mEditTextOne'", EditText.class);
    target.mEditTextTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp_two, "field 'mEditTextTwo'"), R.id.edit_text_otp_two, "field 'mEditTextTwo'", EditText.class);
    target.mEditTextThree = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp_three, "field 'mEditTextThree'"), R.id.edit_text_otp_three, "field 'mEditTextThree'", EditText.class);
    target.mEditTextFour = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp_four, "field 'mEditTextFour'"), R.id.edit_text_otp_four, "field 'mEditTextFour'", EditText.class);
    target.mEditTextFive = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp_five, "field 'mEditTextFive'"), R.id.edit_text_otp_five, "field 'mEditTextFive'", EditText.class);
    target.mEditTextSix = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp_six, "field 'mEditTextSix'"), R.id.edit_text_otp_six, "field 'mEditTextSix'", EditText.class);
    target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_cancel, "field 'mImageViewCancel'"), R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
    target.mTextViewOtpDialogTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewOtpDialogTitle'"), R.id.text_view_title, "field 'mTextViewOtpDialogTitle'", TextView.class);
    target.mTextViewOtpMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_otp_message, "field 'mTextViewOtpMessage'"), R.id.text_view_otp_message, "field 'mTextViewOtpMessage'", TextView.class);
    target.mTextViewVerifyOTP = Utils.castView(Utils.findRequiredView(source, R.id.text_view_verify, "field 'mTextViewVerifyOTP'"), R.id.text_view_verify, "field 'mTextViewVerifyOTP'", TextView.class);
    target.mRelLayResendOtp = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_resend_otp, "field 'mRelLayResendOtp'"), R.id.rel_lay_resend_otp, "field 'mRelLayResendOtp'", RelativeLayout.class);
    target.mButtonResendOtp = Utils.castView(Utils.findRequiredView(source, R.id.button_resend_otp, "field 'mButtonResendOtp'"), R.id.button_resend_otp, "field 'mButtonResendOtp'", Button.class);
  }

  @Override
  public void unbind() {
    ESOTPBottomSheetFragment target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor goes back to null, so the fragment keeps no references to
    // the old layout's views.
    target.mEditTextOtp = null;
    target.mEditTextOne = null;
    target.mEditTextTwo = null;
    target.mEditTextThree = null;
    target.mEditTextFour = null;
    target.mEditTextFive = null;
    target.mEditTextSix = null;
    target.mImageViewCancel = null;
    target.mTextViewOtpDialogTitle = null;
    target.mTextViewOtpMessage = null;
    target.mTextViewVerifyOTP = null;
    target.mRelLayResendOtp = null;
    target.mButtonResendOtp = null;
  }
}
