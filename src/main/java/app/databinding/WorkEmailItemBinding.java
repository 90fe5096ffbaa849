/*
 * Holds typed references to the views of the layout_work_email_item layout. These are an email
 * input with its TextInputLayout and card, a submit button, top and bottom containers, a
 * NestedScrollView, an overlay image, a divider and four text views. The three-argument inflate
 * forwards the default binding component to the four-argument one, which casts the result of
 * ViewDataBinding.inflateInternal. The constructor stores several arguments under field names that
 * differ from their parameters.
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

public abstract class WorkEmailItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CardView emailCard;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView tvCaption;

  @NonNull
  public final MaterialButton btnGetOtp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final MaterialTextView helpText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Thirteen views are passed in this fixed order, which differs from the field declarations.
   * Because several arguments share a type, a subclass that swaps two of them would still compile
   * but would fill the wrong fields.
   */
  protected WorkEmailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout topContainer,
      ConstraintLayout bottomContainer, CardView emailCard, TextInputEditText emailInput,
      AppCompatImageView clearIcon, TextInputLayout emailLayout,
      NestedScrollView scrollView, View divider, MaterialTextView titleText,
      MaterialTextView helpText, MaterialTextView statusText, MaterialTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The submitButton argument becomes btnGetOtp.
    this.btnGetOtp = submitButton;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.emailCard = emailCard;
    this.emailInput = emailInput;
    // The clearIcon argument becomes imgOverlay.
    this.imgOverlay = clearIcon;
    this.emailLayout = emailLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    // The titleText argument becomes tvCaption.
    this.tvCaption = titleText;
    this.helpText = helpText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  @NonNull
  public static WorkEmailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkEmailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Throws ClassCastException if the binding created for layout_work_email_item is not this
    // class or a subclass of it.
    return (WorkEmailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_work_email_item, root, attachToRoot, component);
  }
}
