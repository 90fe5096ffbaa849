/*
 * Binds the activity_instant_cash layout to typed fields. inflate builds the view tree and passes
 * it to bind, which finds the foreground frame and the shimmer container by id, wraps the
 * container in its own binding, and stores both with the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

public final class ActivityInstantCashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout foregroundFrame;

  @NonNull
  public final ShimmerLayoutBinding2 shimmerContainer;

  private ActivityInstantCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout foregroundFrame, @NonNull ShimmerLayoutBinding2 shimmerContainer) {
    this.rootView = rootView;
    this.foregroundFrame = foregroundFrame;
    this.shimmerContainer = shimmerContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and attaching
    // happens by hand below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_instant_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantCashBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id being searched for,
    // so the exception names the first view that is missing. For example, if the frame is found
    // but the shimmer container is not, the message names shimmer_container.
    missingId: {
      id = R.id.frame_lay_foreground;
      FrameLayout foregroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (foregroundFrame == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      ShimmerLayoutBinding2 binding_shimmerContainer = ShimmerLayoutBinding2.bind(shimmerContainer);

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityInstantCashBinding((ConstraintLayout) rootView, foregroundFrame,
          binding_shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
