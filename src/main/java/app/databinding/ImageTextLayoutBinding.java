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

  /**
   * Set from the root argument, not from the _root handed to the superclass.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView text;

  /**
   * Arguments are positional: image, text, then root.
   */
  protected ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialTextView text, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.root = root;
  }
}
