/*
 * Holds the inflated activity_limit_enhance layout and exposes its one FrameLayout root. Callers
 * use inflate, which supplies the default binding component and passes control to
 * inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ActivityLimitEnhanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  protected ActivityLimitEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityLimitEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up the default component on each call and passes it on, so both entry points end in
    // the same inflateInternal call.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static ActivityLimitEnhanceBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object componentOverride) {
    // The parent is null and attachToParent is false, so the view comes back detached and the
    // caller must set it as content itself.
    return (ActivityLimitEnhanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_limit_enhance, null, false, componentOverride);

  }
}
