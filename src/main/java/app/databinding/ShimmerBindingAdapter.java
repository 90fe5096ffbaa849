package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the dashboard items' included placeholder (parent_layout); callers use only its root.
 */
public final class ShimmerBindingAdapter implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerBindingAdapter(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBindingAdapter bind(@NonNull View rootView) {
    return new ShimmerBindingAdapter((ConstraintLayout) rootView);
  }
}
