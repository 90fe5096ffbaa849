package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * This class has no inflate helpers. It is built only through a subclass constructor.
 */
public abstract class InfoCardBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * The root field comes from its own argument, separate from the _root given to the superclass.
   * title, subtitle and caption share a type, so their order must be kept.
   */
  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MaterialTextView title, ConstraintLayout container,
      MaterialTextView subtitle, MaterialTextView caption, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.caption = caption;
    this.divider = divider;
  }
}
