/*
 * Wraps an already inflated view as a ConstraintLayout; bind casts the root and stores that one
 * object in both fields, so loader and rootLayout refer to the same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentLayoutBinding {

  @NonNull
  public final ConstraintLayout loader;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ContentLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.loader = contentLayout;
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView is not a ConstraintLayout, before any
    // binding object is built.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    return new ContentLayoutBinding((ConstraintLayout) rootView, contentLayout);
  }
}
