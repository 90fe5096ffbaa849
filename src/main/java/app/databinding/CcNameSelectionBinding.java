/*
 * Holds typed references to the four views of the item_cc_name_selection layout: a container, an
 * image, a label and a divider. It also inflates that layout through data binding. The
 * three-argument inflate forwards to the four-argument one with the default binding component.
 * That overload asks ViewDataBinding.inflateInternal for the binding and casts it to this type,
 * and the returned binding receives its views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class CcNameSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  /**
   * The arguments come in a different order from the field declarations, and each one is stored in
   * the field of the same name, so a subclass must pass the views in exactly this sequence.
   */
  protected CcNameSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  public static CcNameSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcNameSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding created for item_cc_name_selection is this class or
    // a subclass of it; otherwise it throws ClassCastException.
    return (CcNameSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cc_name_selection, root, attachToRoot, component);
  }
}
