/*
 * Data binding class for the preferred_offline_method layout. It holds a root, three icons, eight
 * text views and two option containers. Several fields take a name that differs from the
 * constructor parameter feeding them, and callers use the field names. The two inflate methods
 * create it through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PreferredOfflineMethodBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final MaterialTextView tvTitle1;

  @NonNull
  public final MaterialTextView tvTitle2;

  @NonNull
  public final MaterialTextView tvTitle3;

  @NonNull
  public final MaterialTextView tvTitle4;

  @NonNull
  public final MaterialTextView tvInstruction;

  @NonNull
  public final MaterialTextView tvTitle6;

  @NonNull
  public final MaterialTextView tvTitle7;

  @NonNull
  public final MaterialTextView tvTitle8;

  @NonNull
  public final ConstraintLayout viewMainClickNach;

  @NonNull
  public final ConstraintLayout viewMainClickUploadNach;

  /**
   * Parameters come in a fixed order, and those at the same type share one slot each, so swapping
   * two of them still compiles but binds the wrong views.
   */
  protected PreferredOfflineMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutRoot, AppCompatImageView ivIcon1,
      AppCompatImageView ivIcon2, AppCompatImageView ivIcon3, MaterialTextView tvTitle1,
      MaterialTextView tvTitle2, MaterialTextView tvTitle3, MaterialTextView tvTitle4,
      MaterialTextView tvTitle5, MaterialTextView tvTitle6, MaterialTextView tvTitle7,
      MaterialTextView tvTitle8, ConstraintLayout layoutOption1, ConstraintLayout layoutOption2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    // imgOverlay is the first icon, passed as ivIcon1; there is no ivIcon1 field.
    this.imgOverlay = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    // tvInstruction is the fifth title view, so the numbered tvTitle fields skip 5.
    this.tvInstruction = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
    // viewMainClickNach is the first option container, passed as layoutOption1.
    this.viewMainClickNach = layoutOption1;
    // viewMainClickUploadNach is the second option container, passed as layoutOption2.
    this.viewMainClickUploadNach = layoutOption2;
  }

  @NonNull
  public static PreferredOfflineMethodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferredOfflineMethodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed layout preferred_offline_method and returns its concrete binding.
    return ViewDataBinding.<PreferredOfflineMethodBinding>inflateInternal(inflater, R.layout.preferred_offline_method, root, attachToRoot, component);
  }
}
