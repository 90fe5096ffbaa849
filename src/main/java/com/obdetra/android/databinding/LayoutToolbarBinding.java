/*
 * Wraps an existing toolbar view in typed references to its back button, three title texts, end
 * icon, action icon and action button. bind requires all seven under the root, checks them in
 * declaration order and throws NullPointerException naming the first missing ID.
 * ActivityKycBindingImpl and ActivityThirdPartyJourneyBindingImpl call it on their included
 * toolbar view.
 */
package com.obdetra.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

/**
 * View binding of the toolbar block the ES screens include: back button, title and the optional end icon and action.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * The toolbar root; bind casts the passed view to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * title, titleText and tvTitle are three separate required TextViews; a toolbar layout missing
   * any of them cannot be bound.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final Button actionButton;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView titleText,
      @NonNull TextView title,
      @NonNull TextView tvTitle,
      @NonNull ImageView endIcon,
      @NonNull ImageView actionIcon,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.title = title;
    this.tvTitle = tvTitle;
    this.endIcon = endIcon;
    this.actionIcon = actionIcon;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the break lands at the throw with the ID that failed.
    missingId: {
      id = R.id.backButton;
      // Searches below the root only; a root that is not a ViewGroup makes this first lookup
      // return null, and the error then names backButton.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Only reached after all seven checks pass.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, backButton, titleText, title, tvTitle, endIcon, actionIcon, actionButton);
    }
    // Built from the root's resources, so the ID must belong to this app's resource table, or
    // getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
