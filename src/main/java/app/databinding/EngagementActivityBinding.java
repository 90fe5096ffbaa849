/*
 * Plain view binding, not data binding, for activity_engagement, whose root is a ConstraintLayout
 * holding a FragmentContainerView. bind looks the container up by id and fails at once if it is
 * absent. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * and then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obdetra.android.R;

public final class EngagementActivityBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView foreground;

  private EngagementActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView foreground) {
    this.rootLayout = rootLayout;
    this.foreground = foreground;
  }

  @NonNull
  public static EngagementActivityBinding bind(@NonNull View view) {
    int id;
    // The labelled block lets a found view return from inside it, while a missing one breaks out
    // to the shared error path below.
    missingId: {
      id = R.id.frame_lay_foreground;
      FragmentContainerView foreground = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (foreground == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root; any other root
      // type throws ClassCastException.
      return new EngagementActivityBinding((ConstraintLayout) view, foreground);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EngagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngagementActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still applies the parent's layout
    // params, and bind receives the inflated root rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_engagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
