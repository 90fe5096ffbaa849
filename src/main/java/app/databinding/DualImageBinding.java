/*
 * Holds typed references to a layout with an image at each side and two lines of text inside a
 * ConstraintLayout. It has no inflate method, so the views arrive only through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DualImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * The container comes last in the argument list although its field is declared first; each
   * argument is stored in the field of the same name.
   */
  protected DualImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startImage, ImageView endImage, MaterialTextView primaryText,
      MaterialTextView secondaryText, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startImage = startImage;
    this.endImage = endImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.layout = layout;
  }
}
