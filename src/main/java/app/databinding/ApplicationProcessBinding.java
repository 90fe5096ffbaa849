/*
 * View binding for activity_application_process. inflate builds the view tree, and bind looks up
 * the required foreground FragmentContainerView by its id, failing at once if it is absent. It
 * then wraps the root and that child in one holder with final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obdetra.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the application process activity layout.
 */
public final class ApplicationProcessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView foregroundFrame;

  private ApplicationProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView foregroundFrame) {
    this.rootView = rootView;
    this.foregroundFrame = foregroundFrame;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationProcessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root rather than the parent.
    // Attaching happens in the next step when asked, and then parent must be non-null or addView
    // is called on null.
    View root = inflater.inflate(R.layout.activity_application_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationProcessBinding bind(@NonNull View rootView) {
    FragmentContainerView foregroundFrame =
        (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.frame_lay_foreground);
    // A layout without frame_lay_foreground ends here with a NullPointerException whose message
    // names the missing resource id.
    if (foregroundFrame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frame_lay_foreground);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ApplicationProcessBinding((ConstraintLayout) rootView, foregroundFrame);
  }
}
