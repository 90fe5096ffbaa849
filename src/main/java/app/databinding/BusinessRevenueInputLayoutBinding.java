/*
 * Binds business_revenue_input_layout, an amount entry form with a TextInputEditText, a separate
 * TextInputLayout, a close icon, a submit button, a card, a NestedScrollView and three text views.
 * Unlike the bottom sheet bindings, inflate takes a parent and an attach flag and passes both
 * through to inflateInternal, so the caller decides where the form is placed.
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
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BusinessRevenueInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Here submitButton is the first view argument, ahead of rootLayout, while the other bindings
   * start with the root. Any code that calls this constructor must follow this order.
   */
  protected BusinessRevenueInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, ConstraintLayout rootLayout,
      CardView cardContainer, TextInputEditText amountInput, AppCompatImageView closeIcon,
      TextInputLayout amountLayout, NestedScrollView scrollView, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.amountInput = amountInput;
    this.closeIcon = closeIcon;
    this.amountLayout = amountLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * With a non-null root and attachToRoot true, the view is added to root. With a root and false,
   * root only supplies layout params. With a null root, attachToRoot has no effect and the view
   * stays detached.
   */
  @NonNull
  public static BusinessRevenueInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  /**
   * This deprecated overload can still be called directly; inflate is the path that supplies the
   * default component.
   */
  @Deprecated
  @NonNull
  public static BusinessRevenueInputLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object componentOverride) {
    return (BusinessRevenueInputLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_revenue_input_layout, root, attachToRoot, componentOverride);

  }
}
