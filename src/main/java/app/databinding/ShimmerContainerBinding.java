/*
 * Binds a layout whose root is a ConstraintLayout containing a required ShimmerFrameLayout. It
 * uses the lighter view-binding style rather than data binding. bind is the only way to get an
 * instance. It finds the required child by id and either wraps both views or throws, naming the
 * missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private, so instances exist only after bind has found the required child.
   */
  private ShimmerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public static ShimmerContainerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block when the required view is absent, falling through to the error below.
    missingId: {
      id = R.id.shimmer_view_container;
      // Finds the child by id under rootView and returns null when none has the id.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. Any other root type throws ClassCastException here,
      // even though the child was found.
      return new ShimmerContainerBinding((ConstraintLayout) rootView, shimmerViewContainer);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, so the exception
    // message names the missing view. The local string shares the label's name, but labels and
    // variables do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
