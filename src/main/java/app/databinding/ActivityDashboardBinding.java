/*
 * Gives typed access to the dashboard activity's views. inflate builds the binding from the
 * dashboard layout. The constructor stores the navigation indicator, the bottom navigation bar and
 * the fragment container once in final fields, which callers then read straight from the returned
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.BottomNavigationIndicator;
import com.obdetra.android.ui.main.views.custom.MyBottomNavigation;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationIndicator bottomIndicator;

  @NonNull
  public final MyBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationIndicator bottomIndicator, MyBottomNavigation bottomNavigation,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIndicator = bottomIndicator;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default binding component, which may be null, so both overloads end
    // in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is not attached
    // anywhere and gets no layout params from a container; the caller has to attach it.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }
}
