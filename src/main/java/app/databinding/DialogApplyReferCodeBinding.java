/*
 * Binds the views of the apply-referral-code dialog: a code input with its layout, a continue
 * button, three lines of text, a divider and an included ContentLayoutBinding used as the loading
 * view. The constructor stores each view once in a final field. Both inflate methods let the
 * caller choose the parent and whether to attach the view to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogApplyReferCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText edtRefererCode;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the views of the included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final ContentLayoutBinding loadingView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final View divider;

  /**
   * Parameters are renamed on storage: applyButton becomes btnContinue, referCodeInput becomes
   * edtRefererCode and toolbar becomes loadingView, so callers must match by position.
   */
  protected DialogApplyReferCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, ConstraintLayout container, TextInputEditText referCodeInput,
      TextInputLayout inputLayout, ConstraintLayout rootView, ContentLayoutBinding toolbar,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView hintText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = applyButton;
    this.container = container;
    this.edtRefererCode = referCodeInput;
    this.inputLayout = inputLayout;
    this.rootView = rootView;
    this.loadingView = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @NonNull
  public static DialogApplyReferCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApplyReferCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the binding built for this layout is this type; attaching follows
    // attachToRoot.
    return (DialogApplyReferCodeBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.dialog_apply_refer_code, root, attachToRoot, component);
  }
}
