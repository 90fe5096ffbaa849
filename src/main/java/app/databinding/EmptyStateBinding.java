/*
 * Holds direct references to the views of an empty-state layout: a ConstraintLayout root with one
 * image and three text views. The static bind method looks up each child by id in a fixed order.
 * It either returns a binding that wraps all four, or throws with the resource name of the first
 * id it could not find. Two extra getters return the call-to-action and title views under the
 * names the screens use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blobImage;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blobImage, @NonNull AppCompatTextView ctaText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.blobImage = blobImage;
    this.ctaText = ctaText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each null lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = com.obdetra.android.R.id.img_no_trans_blob;
      AppCompatImageView blobImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.obdetra.android.R.id.img_no_trans_blob);
      if (blobImage == null) {
        break missingId;
      }
      id = com.obdetra.android.R.id.txt_cta;
      AppCompatTextView ctaText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.obdetra.android.R.id.txt_cta);
      if (ctaText == null) {
        break missingId;
      }
      id = com.obdetra.android.R.id.txt_sub_title;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.obdetra.android.R.id.txt_sub_title);
      if (subtitleText == null) {
        break missingId;
      }
      id = com.obdetra.android.R.id.txt_title;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.obdetra.android.R.id.txt_title);
      if (titleText == null) {
        break missingId;
      }
      // The root itself is cast here, so a root view that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-id error.
      return new EmptyStateBinding((ConstraintLayout) rootView, blobImage, ctaText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** The ctaText view under the name the screens use. */
    public AppCompatTextView getTxtCta() {
        return ctaText;
    }

    /** The titleText view under the name the screens use. */
    public AppCompatTextView getTxtEmpty() {
        return titleText;
    }
}
