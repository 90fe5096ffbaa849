/*
 * View binding for an included layout whose root is a ConstraintLayout holding a shimmer
 * container. bind looks up that child by id and wraps the root and the child in a new instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class IncludedShimmerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private IncludedShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
  }

  @NonNull
  public static IncludedShimmerBinding bind(@NonNull View rootView) {
    String missingId;
    // findChildViewById searches only the children of rootView for shimmer_container and returns
    // null when it finds none.
    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_container);
    if (shimmerContainer == null) {
      missingId = rootView.getResources().getResourceName(R.id.shimmer_container);
      // The exception message gives the missing id as its full resource name, read from the view's
      // own resources.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } 
    // This cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new IncludedShimmerBinding((ConstraintLayout)rootView, shimmerContainer);
  }
}
