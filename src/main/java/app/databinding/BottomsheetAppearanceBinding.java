/*
 * Holds typed references to the views of the appearance bottom-sheet layout, so callers can reach
 * them without looking each one up. A subclass passes every view to the constructor, which stores
 * each one once in a public final field. inflate builds the layout through ViewDataBinding and
 * returns it as this binding type. The three img fields are not separate views: they point at the
 * same objects as ivHeader, ivLogo and ivClose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetAppearanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final View divider;

  /** The theme sheet's names for the dark, light and system radios (img_dark, img_light, img_system). */
  @NonNull
  public final AppCompatImageView imgDark;

  @NonNull
  public final AppCompatImageView imgLight;

  @NonNull
  public final AppCompatImageView imgSystem;

  /**
   * Arguments arrive in a fixed order that a subclass must match; the fields are final, so the
   * views set here never change for the life of the binding.
   */
  protected BottomsheetAppearanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootView, AppCompatImageView ivHeader,
      AppCompatImageView ivLogo, AppCompatImageView ivClose, AppCompatTextView tvTitle,
      AppCompatTextView tvSubtitle, AppCompatTextView tvAction, AppCompatTextView tvNote,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivLogo = ivLogo;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
    this.tvNote = tvNote;
    this.divider = divider;
    // Each img field gets the object passed for its iv counterpart, so setting an image on imgDark
    // changes ivHeader, and the same holds for imgLight with ivLogo and imgSystem with ivClose.
    this.imgDark = ivHeader;
    this.imgLight = ivLogo;
    this.imgSystem = ivClose;
  }

  @NonNull
  public static BottomsheetAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself; the cast succeeds only if the binding built for this layout is this type.
    return (BottomsheetAppearanceBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.bottomsheet_appearance, null, false, component);
  }
}
