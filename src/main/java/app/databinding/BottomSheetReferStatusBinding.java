/*
 * Holds references to the views of the bottomsheet_refer_status layout: a status icon, a title, a
 * subtitle, a divider, a content container and a single action button. inflate inflates that
 * layout unattached through ViewDataBinding and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetReferStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final View divider;

  /**
   * The descriptionText argument is what fills tvSubTitle; every other argument is stored in the
   * field of the same name.
   */
  protected BottomSheetReferStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialButton actionButton,
      ConstraintLayout contentLayout, AppCompatImageView statusIcon, AppCompatTextView titleText,
      AppCompatTextView descriptionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.tvSubTitle = descriptionText;
    this.divider = divider;
  }

  @NonNull
  public static BottomSheetReferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetReferStatusBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false yields a detached root view, so no parent layout
    // parameters are applied during inflation.
    return ViewDataBinding.<BottomSheetReferStatusBinding>inflateInternal(inflater, R.layout.bottomsheet_refer_status, null, false, component);
  }
}
