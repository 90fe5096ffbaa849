/*
 * Binds a work email verification card: a scroll view and constraint layouts holding a header, an
 * icon, a title and subtitle, an email input inside its text input layout, a submit button, and
 * text views for a caption, an OTP resend link and its timer. Inflation goes through the short
 * inflate, which adds the default component, to inflateInternal with this layout's id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class VerifyWorkEmailItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView tvCaption;

  @NonNull
  public final MaterialTextView tvResendOtpTimer;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final MaterialTextView tvResendOtp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  protected VerifyWorkEmailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout content, ConstraintLayout header,
      CardView card, TextInputEditText emailInput, AppCompatImageView icon,
      TextInputLayout emailLayout, NestedScrollView scrollView, View divider,
      MaterialTextView title, MaterialTextView subtitle, MaterialTextView label,
      MaterialTextView secondaryLabel, MaterialTextView hint, MaterialTextView footer) {
    // Views are assigned by position, so parameter names do not match field names: submitButton
    // fills btnSubmit, label fills tvCaption, secondaryLabel fills tvResendOtp and footer fills
    // tvResendOtpTimer. Adding or reordering a parameter shifts every later view into the wrong
    // field. Because most of them share the MaterialTextView type, the compiler will not catch
    // such a swap.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = submitButton;
    this.content = content;
    this.header = header;
    this.card = card;
    this.emailInput = emailInput;
    this.icon = icon;
    this.emailLayout = emailLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.tvCaption = label;
    this.tvResendOtp = secondaryLabel;
    this.hint = hint;
    this.tvResendOtpTimer = footer;
  }

  @NonNull
  public static VerifyWorkEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyWorkEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the subclass instance built by inflateInternal. root may be null, in which case the
    // inflater ignores attachToRoot and applies no layout parameters from a parent.
    return ViewDataBinding.<VerifyWorkEmailItemBinding>inflateInternal(inflater, R.layout.layout_verify_work_email_item, root, attachToRoot, component);
  }
}
