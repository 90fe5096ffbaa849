/*
 * Binds the item_upload_nach_option layout: two Material buttons, an image, three text views and
 * the root ConstraintLayout. The three-argument inflate adds the default binding component and
 * defers to the four-argument form, which inflates via ViewDataBinding.inflateInternal and casts
 * the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class NachOptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views arrive by position: both buttons first, then the root, image and texts; the two
   * MaterialButton arguments share a type, so swapping them compiles but leaves btnNo and btnYes
   * pointing at each other's view.
   */
  protected NachOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton payButton, ConstraintLayout rootLayout,
      AppCompatImageView iconImage, MaterialTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // cancelButton becomes btnNo and payButton becomes btnYes.
    this.btnNo = cancelButton;
    this.btnYes = payButton;
    // The iconImage argument is stored as imgOverlay.
    this.imgOverlay = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static NachOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NachOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a
    // NachOptionBinding.
    return (NachOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_upload_nach_option, root, attachToRoot, component);
  }
}
