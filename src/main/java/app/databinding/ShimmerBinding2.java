/*
 * Wraps an inflated shimmer layout whose root is itself a ShimmerFrameLayout. The root is exposed
 * as mainLayout, and a nested shimmer found by R.id.shimmer is exposed as shimmer. bind either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdetra.android.R;

/**
 * View binding of the list shimmer include: the root shimmer and the inner one.
 */
public final class ShimmerBinding2 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ShimmerBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout mainLayout,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path below, with id still
    // holding the id that was searched.
    missingId: {
      // mainLayout and the stored root are the same object, and this cast throws
      // ClassCastException if the root is another view type.
      ShimmerFrameLayout mainLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ShimmerBinding2((ShimmerFrameLayout) rootView, mainLayout, shimmer);
    }
    // getResourceName turns the int id into its resource name, so the message names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
