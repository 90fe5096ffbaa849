/*
 * Looks up a ShimmerFrameLayout with id shimmer_view_container beneath a given root view and wraps
 * it, failing at once if the view is absent. It does not extend ViewDataBinding and inflates
 * nothing, so bind needs a hierarchy that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerViewContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /** The same view under the name view binding gives the id shimmer_view_container. */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ShimmerViewContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.shimmerViewContainer = shimmerView;
  }

  @NonNull
  public static ShimmerViewContainerBinding bind(@NonNull final View rootView) {
    // findChildViewById searches the views beneath rootView rather than rootView itself. A cast to
    // ShimmerFrameLayout fails if the view found with that id is of another type.
    final ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
    if (shimmerView == null) {
      // getResourceName turns the numeric id into its full name, ending in
      // id/shimmer_view_container, so the exception message names the view that was missing.
      final String missingId = rootView.getResources().getResourceName(R.id.shimmer_view_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a ConstraintLayout. Any other root type throws ClassCastException here,
    // even though the child lookup has already succeeded.
    return new ShimmerViewContainerBinding((ConstraintLayout) rootView, shimmerView);
  }
}
