/*
 * Abstract data-binding base for a layout that pairs an icon with a title and a subtitle text; the
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * keeps the three views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextPairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  protected ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialTextView titleText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
