/*
 * Binds a shimmer placeholder layout without the data binding runtime. bind looks up a
 * ShimmerFrameLayout and five plain views inside the given root, casts the root to
 * ConstraintLayout and wraps them all. The lookups run in a fixed order, and the first one that
 * fails stops the search and raises an exception naming that view's resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View thirdView;

  private ShimmerLayoutBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, @NonNull View fifthView) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
  }

  @NonNull
  public static ShimmerLayoutBinding2 bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // sought, which skips the constructor call. For example, if view3 is absent, id holds
    // R.id.view3 and the message reports that resource name.
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.view1;
      View firstView = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (firstView == null) {
        break missingId;
      }
      id = R.id.view2;
      View secondView = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (secondView == null) {
        break missingId;
      }
      id = R.id.view3;
      View thirdView = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (thirdView == null) {
        break missingId;
      }
      id = R.id.view4;
      View fourthView = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (fourthView == null) {
        break missingId;
      }
      id = R.id.view5;
      View fifthView = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (fifthView == null) {
        break missingId;
      }
      // The cast requires the root itself to be a ConstraintLayout. Any other type fails here with
      // a ClassCastException rather than the missing-view error.
      return new ShimmerLayoutBinding2((ConstraintLayout) rootView, shimmerLayout, firstView,
          secondView, thirdView, fourthView, fifthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
