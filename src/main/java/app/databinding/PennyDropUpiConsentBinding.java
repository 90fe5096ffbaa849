/*
 * Exposes the views of dialog_penny_drop_upi_consent as typed final fields: several
 * ConstraintLayout sections with text, icons and dividers inside a scroll view, plus a consent
 * checkbox, an agree button and a link-style text. An instance comes only through inflate, which
 * passes the default component to inflateInternal. The data binding library then inflates the
 * layout and constructs the generated subclass. Every view field is assigned once in the
 * constructor, so references taken from it stay valid for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class PennyDropUpiConsentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nothing in this binding ties agreeButton to agreeCheckBox's checked state; any such link is
   * set up by the code using the binding.
   */
  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout clBankVerificationFailed;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final ConstraintLayout bankSection;

  @NonNull
  public final ConstraintLayout limitSection;

  @NonNull
  public final ConstraintLayout feesSection;

  @NonNull
  public final ConstraintLayout consentSection;

  @NonNull
  public final View divider;

  /**
   * icon is a plain ImageView while logoIcon is an AppCompatImageView, so only logoIcon offers the
   * AppCompat support tint methods.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView upiText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final AppCompatTextView tvPlayVideo;

  @NonNull
  public final View bottomDivider;

  protected PennyDropUpiConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialButton continueButton,
      MaterialCheckBox consentCheckBox, ConstraintLayout topSection,
      ConstraintLayout detailsSection, ConstraintLayout bankSection,
      ConstraintLayout limitSection, ConstraintLayout feesSection,
      ConstraintLayout consentSection, View divider, ImageView icon,
      AppCompatImageView logoIcon, NestedScrollView scrollView, MaterialTextView titleText,
      MaterialTextView bodyText, MaterialTextView upiText, MaterialTextView amountText,
      AppCompatTextView actionText, MaterialTextView noteText, AppCompatTextView linkText,
      View bottomDivider) {
    // Arguments are stored strictly by position. continueButton becomes agreeButton,
    // consentCheckBox becomes agreeCheckBox, topSection becomes clBankVerificationFailed,
    // detailsSection becomes clInfoContainer and linkText becomes tvPlayVideo. All twenty-one
    // views must therefore arrive in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.agreeButton = continueButton;
    this.agreeCheckBox = consentCheckBox;
    this.clBankVerificationFailed = topSection;
    this.clInfoContainer = detailsSection;
    this.bankSection = bankSection;
    this.limitSection = limitSection;
    this.feesSection = feesSection;
    this.consentSection = consentSection;
    this.divider = divider;
    this.icon = icon;
    this.logoIcon = logoIcon;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.upiText = upiText;
    this.amountText = amountText;
    this.actionText = actionText;
    this.noteText = noteText;
    this.tvPlayVideo = linkText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static PennyDropUpiConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. Call inflateInternal directly only when a different
    // component is needed.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PennyDropUpiConsentBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller decides where
    // the returned root view is shown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_penny_drop_upi_consent, root, attachToRoot, component);
  }
}
