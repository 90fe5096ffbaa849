/*
 * Wraps the permission layout's root with typed references to its permissions list and its skip
 * and agree buttons. Both inflate methods end in bind. bind looks up each required child by id and
 * either returns a binding or throws with the name of the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.android.R;

/**
 * View binding of the permission screen: the list of permissions asked for, and the skip and agree buttons.
 */
public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPermissions;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnAgree;

  private PermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPermissions,
      @NonNull MaterialButton btnSkip,
      @NonNull MaterialButton btnAgree) {
    this.rootView = rootView;
    this.rvPermissions = rvPermissions;
    this.btnSkip = btnSkip;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters. The view is
    // added to the parent separately, just below, when attachToParent is true.
    View root = inflater.inflate(R.layout.permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.rvPermissions;
      RecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissions == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when all three children are found.
      return new PermissionBinding((ConstraintLayout) rootView, rvPermissions, btnSkip, btnAgree);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
