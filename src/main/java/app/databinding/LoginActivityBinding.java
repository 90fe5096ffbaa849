/*
 * Binding for the login activity layout, exposing a guideline, a logo image and a fragment
 * container, and inflating the layout with no parent. The one-argument inflate passes the default
 * binding component to the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obdetra.android.R;

public abstract class LoginActivityBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FragmentContainerView loginFragmentContainer;

  /**
   * The fragmentContainer parameter is stored as loginFragmentContainer; the other two keep their
   * names.
   */
  protected LoginActivityBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Guideline guideline,
      ImageView logoImage,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);

    this.guideline = guideline;
    this.logoImage = logoImage;
    this.loginFragmentContainer = fragmentContainer;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return LoginActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             Object component) {
    // With a null parent and false attach flag, the root comes back detached, so the caller must
    // attach getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
