/*
 * Wraps the inflated kyc_penny_drop_doc_input_type screen and exposes its buttons, layouts, close
 * icon, scroll container and text views as final fields. Callers use inflate, which passes the
 * default binding component to inflateInternal. That method asks ViewDataBinding to inflate this
 * layout and casts the result. The concrete subclass's constructor then sets every field once from
 * its arguments, and no field is looked up later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding class for {@code R.layout.kyc_penny_drop_doc_input_type}.
 */
public abstract class KycPennyDropDocInputTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final ConstraintLayout docLayout;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Arguments are copied field for field in declaration order, so a subclass passing views of the
   * same type in another order, such as the three buttons, would swap them.
   */
  protected KycPennyDropDocInputTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton, ConstraintLayout docLayout, ConstraintLayout inputLayout,
      AppCompatImageView closeIcon, NestedScrollView scrollContainer,
      MaterialTextView titleText, MaterialTextView descriptionText,
      MaterialTextView footerText) {
    // Java requires this call first; ViewDataBinding stores the root and the component and takes
    // _localFieldCount as the number of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.docLayout = docLayout;
    this.inputLayout = inputLayout;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @NonNull
  public static KycPennyDropDocInputTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflateInternal(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KycPennyDropDocInputTypeBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the binding made for this layout id being a subclass of this type.
    return (KycPennyDropDocInputTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kyc_penny_drop_doc_input_type, root, attachToRoot, component);
  }
}
