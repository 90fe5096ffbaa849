/*
 * Binds the nine views of ESFirstJobberVerifyEmailFragment. The constructor finds each required id
 * in the inflated layout, casts the view to the field's widget class and assigns it to the
 * fragment, and unbind nulls the fields again. The binder holds the fragment until unbind, which
 * may run only once; a second call throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESFirstJobberVerifyEmailFragment_ViewBinding implements Unbinder {
  private ESFirstJobberVerifyEmailFragment target;

  public ESFirstJobberVerifyEmailFragment_ViewBinding(ESFirstJobberVerifyEmailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, quoting the field name
    // in the message, so all of the fragment's fields are non-null after construction.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"),
        R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mLinLayOTP = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_otp, "field 'mLinLayOTP'"),
        R.id.lin_lay_otp, "field 'mLinLayOTP'", LinearLayout.class);
    // The fragment compares this button's text to decide between requesting and verifying an OTP.
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"),
        R.id.button_next, "field 'mButtonNext'", Button.class);
    target.edtEmailId = Utils.castView(Utils.findRequiredView(source, R.id.edt_work_email, "field 'edtEmailId'"),
        R.id.edt_work_email, "field 'edtEmailId'", EditText.class);
    target.mTextViewOTPMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_otp_message, "field 'mTextViewOTPMessage'"),
        R.id.text_view_otp_message, "field 'mTextViewOTPMessage'", TextView.class);
    target.mEditTextOTP = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_otp, "field 'mEditTextOTP'"),
        R.id.edit_text_otp, "field 'mEditTextOTP'", EditText.class);
    target.mRelLayResendOTP = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_resend_otp, "field 'mRelLayResendOTP'"),
        R.id.rel_lay_resend_otp, "field 'mRelLayResendOTP'", RelativeLayout.class);
    target.mButtonResendOTP = Utils.castView(Utils.findRequiredView(source, R.id.button_resend_otp, "field 'mButtonResendOTP'"),
        R.id.button_resend_otp, "field 'mButtonResendOTP'", Button.class);
    // imageEdit is the icon that returns the screen to email entry; it is visible only while an
    // email is locked in.
    target.imageEdit = Utils.castView(Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageEdit'"),
        R.id.imageViewEdit, "field 'imageEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESFirstJobberVerifyEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw through the null check above.
    this.target = null;

    target.mRelLayTitle = null;
    target.mLinLayOTP = null;
    target.mButtonNext = null;
    target.edtEmailId = null;
    target.mTextViewOTPMessage = null;
    target.mEditTextOTP = null;
    target.mRelLayResendOTP = null;
    target.mButtonResendOTP = null;
    target.imageEdit = null;
  }
}
