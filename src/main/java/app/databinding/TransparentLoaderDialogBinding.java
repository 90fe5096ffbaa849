/*
 * Inflates the transparent loader dialog layout through the data binding runtime and exposes its
 * one Lottie animation view as loader.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public abstract class TransparentLoaderDialogBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView loader;

  protected TransparentLoaderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loader) {
    super(_bindingComponent, _root, _localFieldCount);
    // loader is the only view reference this class keeps, while the layout's root view is held by
    // the base class.
    this.loader = loader;
  }

  @NonNull
  public static TransparentLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so both overloads reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransparentLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<TransparentLoaderDialogBinding>inflateInternal(inflater, R.layout.fragment_transperent_loader_dialog, root, attachToRoot, component);
  }
}
