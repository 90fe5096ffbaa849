/*
 * Binds the checkout activity layout: the factory inflates R.layout.activity_checkout, and the
 * protected constructor stores the FrameLayout it is handed as frameLayForeground.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class CheckoutActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayForeground;

  protected CheckoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayForeground = root;
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the root view detached, so the caller has to
    // attach it.
    return inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }
}
