/*
 * Binds the cc_verify_otp layout to typed final fields: a card with a text input, hint, message,
 * resend text, resend timer and error text inside a scroll view. inflate hands the default binding
 * component to inflateInternal, which lets the data binding library inflate the layout and return
 * the generated subclass. getTvResendOtp exposes resendText under a second name.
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

public abstract class CcVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the view passed to the constructor as otpInput.
   */
  @NonNull
  public final TextInputEditText etSalary;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView nsvForQuestion;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView otpHintText;

  @NonNull
  public final MaterialTextView resendText;

  @NonNull
  public final MaterialTextView tvResendOtpTimer;

  @NonNull
  public final MaterialTextView tvError;

  protected CcVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, TextInputEditText otpInput,
      AppCompatImageView icon, TextInputLayout inputLayout, NestedScrollView scrollView,
      MaterialTextView titleText, MaterialTextView messageText, MaterialTextView otpHintText,
      MaterialTextView resendText, MaterialTextView timerText, MaterialTextView helpText) {
    // Arguments map to fields by position, including timerText to tvResendOtpTimer and helpText to
    // tvError. The generated subclass must therefore pass views in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.etSalary = otpInput;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.nsvForQuestion = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.otpHintText = otpHintText;
    this.resendText = resendText;
    this.tvResendOtpTimer = timerText;
    this.tvError = helpText;
  }

  @NonNull
  public static CcVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so any binding component registered through
    // DataBindingUtil applies to this layout too.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcVerifyOtpBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is cast to CcVerifyOtpBinding, so the layout id must be one the library generates
    // this binding for.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cc_verify_otp, root, attachToRoot, component);
  }

    /** The resendText view under the name the screens use. */
    public MaterialTextView getTvResendOtp() {
        return resendText;
    }
}
