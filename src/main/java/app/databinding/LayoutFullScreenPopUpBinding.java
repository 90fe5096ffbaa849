/*
 * Holds the views of the inflated layout_full_screen_pop_up: a continue button, a content layout,
 * a dismiss image, a Lottie loader and a main image. inflate supplies the default binding
 * component to inflateInternal, which casts what ViewDataBinding returns for this layout. The
 * subclass constructor then assigns each field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding class for {@code R.layout.layout_full_screen_pop_up}.
 */
public abstract class LayoutFullScreenPopUpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView ivDismiss;

  @NonNull
  public final LottieAnimationView ivGenericLoader;

  @NonNull
  public final ShapeableImageView ivMainContainer;

  /**
   * Parameters map by position, not by name: actionButton goes to btnContinue, imageTop to
   * ivDismiss, animationView to ivGenericLoader and imageBottom to ivMainContainer.
   */
  protected LayoutFullScreenPopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, ConstraintLayout contentLayout,
      ShapeableImageView imageTop, LottieAnimationView animationView, ShapeableImageView imageBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = actionButton;
    this.contentLayout = contentLayout;
    this.ivDismiss = imageTop;
    this.ivGenericLoader = animationView;
    this.ivMainContainer = imageBottom;
  }

  @NonNull
  public static LayoutFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflateInternal(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFullScreenPopUpBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the binding built for this layout id extends this class.
    return (LayoutFullScreenPopUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_screen_pop_up, root, attachToRoot, component);
  }
}
