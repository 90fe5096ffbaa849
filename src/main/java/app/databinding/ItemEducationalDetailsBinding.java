/*
 * Holds an icon and a title-value pair of text views for one row, built from the
 * item_educational_details layout by the static inflate methods. No data variable is declared, so
 * callers set the icon and both texts directly on the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ItemEducationalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtValue;

  protected ItemEducationalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    // The titleText and subtitleText parameters are stored as txtTitle and txtValue respectively.
    this.txtTitle = titleText;
    this.txtValue = subtitleText;
  }

  @NonNull
  public static ItemEducationalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEducationalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false the row is not added to root, which is what a list adapter needs
    // when it attaches rows itself.
    return inflateInternal(inflater, R.layout.item_educational_details, root, attachToRoot, bindingComponent);
  }
}
