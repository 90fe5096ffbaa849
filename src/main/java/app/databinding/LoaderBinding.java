/*
 * Looks up the views of a loader layout, namely a Lottie animation and a loading title inside a
 * ConstraintLayout root, and keeps them in a plain view binding with no data variables. bind is
 * the only way to get an instance, since the constructor is private. It requires both children to
 * exist and the passed view to be the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

/**
 * ViewBinding for the loader layout.
 */
public final class LoaderBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView loaderAnimation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView loadingTitle;

  private LoaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView loaderAnimation,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView loadingTitle) {
    this.rootLayout = rootLayout;
    this.loaderAnimation = loaderAnimation;
    this.container = container;
    this.loadingTitle = loadingTitle;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View view) {
    // A missing child fails at once with a NullPointerException naming its resource, checked in
    // order: the animation first, then the title.
    LottieAnimationView loaderAnimation = ViewBindings.findChildViewById(view, R.id.loaderAnimation);
    if (loaderAnimation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loaderAnimation)));
    }

    // The root itself is used as container, so container and getMainView return the same object; a
    // root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout container = (ConstraintLayout) view;
    AppCompatTextView loadingTitle = ViewBindings.findChildViewById(view, R.id.tvLoadingTitle);
    if (loadingTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLoadingTitle)));
    }

    return new LoaderBinding((ConstraintLayout) view, loaderAnimation, container, loadingTitle);
  }

  /** The whole loader, under the name the screens show and hide it by. */
  @NonNull
  public ConstraintLayout getMainView() {
    return rootLayout;
  }
}
