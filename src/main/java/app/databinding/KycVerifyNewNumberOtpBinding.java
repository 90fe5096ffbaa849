/*
 * Gives typed access to the views of the new-number OTP screen, among them the OTP input with its
 * TextInputLayout, a close icon, a card and six text views. Instances come from the static inflate
 * methods, which inflate R.layout.kyc_verify_new_number_otp with the Data Binding library and cast
 * the result. The protected constructor stores each passed view in a final field exactly once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The class is abstract, so there is no public way to construct it. All of its fields are public,
 * final and non-null and can be read directly.
 */
public abstract class KycVerifyNewNumberOtpBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText otpInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView tvResendOtp;

  @NonNull
  public final MaterialTextView tvResendOtpTimer;

  @NonNull
  public final MaterialTextView tvVerifyOtpError;

  protected KycVerifyNewNumberOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CardView cardView,
      TextInputEditText otpInput, AppCompatImageView closeIcon, TextInputLayout otpLayout,
      NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView hintText, MaterialTextView errorText, MaterialTextView timerText,
      MaterialTextView resendText) {
    // Must run before the field assignments, because ViewDataBinding records the root view and the
    // count of observable local fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.otpInput = otpInput;
    this.closeIcon = closeIcon;
    this.otpLayout = otpLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.tvResendOtp = errorText;
    this.tvResendOtpTimer = timerText;
    this.tvVerifyOtpError = resendText;
  }

  @NonNull
  public static KycVerifyNewNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KycVerifyNewNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the inflated root is added to parent. The cast fails with
    // ClassCastException if this layout yields another binding type.
    return (KycVerifyNewNumberOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kyc_verify_new_number_otp, parent, attachToParent, component);
  }
}
