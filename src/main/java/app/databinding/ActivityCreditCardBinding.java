/*
 * Holds typed references to the credit card screen's views: the root ConstraintLayout, a
 * foreground FrameLayout and a nested loader binding. inflate builds the views from the layout and
 * hands the root to bind. bind finds each child by id and throws an error naming the first missing
 * id if one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;

public final class ActivityCreditCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout foregroundFrame;

  @NonNull
  public final LoaderBinding loaderBinding;

  private ActivityCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout foregroundFrame, @NonNull LoaderBinding loaderBinding) {
    this.rootView = rootView;
    this.foregroundFrame = foregroundFrame;
    this.loaderBinding = loaderBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is what
    // bind needs. When attachToParent is true the root is added by hand, and a null parent then
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing one and
    // skips the return to reach the throw below.
    missingId: {
      id = R.id.frame_lay_foreground;
      FrameLayout foregroundFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_lay_foreground);
      if (foregroundFrame == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loader);
      if (loader == null) {
        break missingId;
      }
      // The loader child is wrapped in its own binding rather than kept as a plain View.
      LoaderBinding loaderBinding = LoaderBinding.bind(loader);

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityCreditCardBinding((ConstraintLayout) rootView, foregroundFrame,
          loaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** The loaderBinding view under the name the screens use. */
    public LoaderBinding getLoader() {
        return loaderBinding;
    }
}
