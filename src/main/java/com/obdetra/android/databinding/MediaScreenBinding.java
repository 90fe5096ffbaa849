/*
 * Holds typed references to the three child views of the media_screen layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and hands it to bind, which looks up each
 * required child by id and throws if any is absent, so a returned binding has all fields set.
 */
package com.obdetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

public final class MediaScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View infoHeader;

  @NonNull
  public final Button emiButton;

  private MediaScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView,
      @NonNull View infoHeader,
      @NonNull Button emiButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.infoHeader = infoHeader;
    this.emiButton = emiButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind sees the same tree either way;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break from this labelled block leaves it
    // pointing at the first missing view for the message below.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      View infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.emiButton;
      Button emiButton = ViewBindings.findChildViewById(rootView, id);
      if (emiButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MediaScreenBinding((ConstraintLayout) rootView, webView, infoHeader, emiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
