/*
 * Holds typed references to an image and a text view inside ConstraintLayout containers. The short
 * constructor reuses the single root layout for all three container fields, while the full
 * constructor takes each container separately.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout itemContainer;

  protected ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialTextView text, ConstraintLayout root) {
    // Passing root three times makes root, container and itemContainer the same object, so a
    // change made through one of these fields is visible through the other two.
    this(_bindingComponent, _root, _localFieldCount, image, text, root, root, root);
  }

  protected ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialTextView text, ConstraintLayout root, ConstraintLayout container,
      ConstraintLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemContainer = itemContainer;
    this.image = image;
    this.text = text;
    this.root = root;
  }
}
