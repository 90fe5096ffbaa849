/*
 * Plain view binding for a shimmer placeholder card; it has no data variables. bind looks up the
 * card, its content layout and the shimmer container under a given root and wraps them. The one
 * ShimmerFrameLayout is exposed under four field names. getRoot returns the root that was passed
 * to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardShimmer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /** The same shimmer, under the name the home tiles start and stop it by. */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /** The same shimmer, under the name the repayment product screen uses. */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /** The same shimmer, under the name the repayment loans screen uses. */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ShimmerBinding3(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardShimmer,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.cardShimmer = cardShimmer;
    this.contentLayout = contentLayout;
    this.shimmerContainer = shimmerContainer;
    // All four shimmer fields hold the same instance. Starting or stopping the shimmer through any
    // one of them therefore affects what the others see.
    this.shimmerLayout = shimmerContainer;
    this.shimmer = shimmerContainer;
    this.shimmerViewContainer = shimmerContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null, breaking out of the labelled block
    // leaves id naming that first missing view for the error message, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.card_shimmer;
      MaterialCardView cardShimmer = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card_shimmer);
      if (cardShimmer == null) {
        break missingId;
      }

      id = R.id.cl_shimmer;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_shimmer);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_container);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed to bind is not a
      // ConstraintLayout.
      return new ShimmerBinding3((ConstraintLayout) rootView, cardShimmer, contentLayout,
          shimmerContainer);
    }
    // getResourceName turns the numeric id into its full resource name so that the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
