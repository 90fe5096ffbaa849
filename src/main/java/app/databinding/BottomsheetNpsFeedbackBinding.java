/*
 * Binds the bottomsheet_nps_feedback layout, which holds a TextInputEditText with a separate
 * TextInputLayout field, two buttons, three text views, a divider and a nested
 * ContentLayoutBinding for an included layout. Callers inflate it through the static methods and
 * then reach each view through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BottomsheetNpsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnSubmitFeedback;

  @NonNull
  public final MaterialButton btnTextCta;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText feedbackInput;

  @NonNull
  public final TextInputLayout feedbackLayout;

  /**
   * This is the binding of an included layout, not a single view, so its views are reached through
   * this field's own members.
   */
  @NonNull
  public final ContentLayoutBinding loaderView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final View divider;

  /**
   * Arguments are mapped by position: primaryButton becomes btnSubmitFeedback, secondaryButton
   * becomes btnTextCta and includedHeader becomes loaderView. The order of the two MaterialButton
   * arguments alone decides which field gets which button.
   */
  protected BottomsheetNpsFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialButton primaryButton,
      MaterialButton secondaryButton, ConstraintLayout contentLayout,
      TextInputEditText feedbackInput, TextInputLayout feedbackLayout,
      ContentLayoutBinding includedHeader, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView footnoteText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnSubmitFeedback = primaryButton;
    this.btnTextCta = secondaryButton;
    this.contentLayout = contentLayout;
    this.feedbackInput = feedbackInput;
    this.feedbackLayout = feedbackLayout;
    this.loaderView = includedHeader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footnoteText = footnoteText;
    this.divider = divider;
  }

  @NonNull
  public static BottomsheetNpsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static BottomsheetNpsFeedbackBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object componentOverride) {
    // The layout is inflated without a parent, so the root's layout_* attributes are not applied
    // until it is added to a container.
    return (BottomsheetNpsFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_nps_feedback, null, false, componentOverride);

  }
}
