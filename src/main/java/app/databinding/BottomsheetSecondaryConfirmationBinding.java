/*
 * Binds the bottomsheet_secondary_confirmation layout: a title, a message text, a primary and a
 * secondary button, and a divider inside a content ConstraintLayout. Callers inflate it through
 * the static methods and wire both buttons themselves; nothing here sets text or listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomsheetSecondaryConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final View divider;

  /**
   * confirmButton is stored as btnPrimary and cancelButton as btnSecondary. Both are
   * MaterialButton, so only the order of the arguments keeps confirm and cancel apart.
   */
  protected BottomsheetSecondaryConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialButton confirmButton,
      MaterialButton cancelButton, ConstraintLayout contentLayout, MaterialTextView titleText,
      MaterialTextView messageText, View divider) {
    // The base class receives the component, the root view and the observable field count before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnPrimary = confirmButton;
    this.btnSecondary = cancelButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
  }

  @NonNull
  public static BottomsheetSecondaryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the entry point for callers; its only step is to pick up the default component.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static BottomsheetSecondaryConfirmationBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, Object componentOverride) {
    return (BottomsheetSecondaryConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_secondary_confirmation, null, false, componentOverride);

  }
}
