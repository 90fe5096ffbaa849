/*
 * Holds final references to the views of the fragment_cc_statement layout: an included toolbar
 * binding, a TabLayout and a ViewPager2. The three-argument inflate forwards to the four-argument
 * overload with the default binding component, and that overload inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CcStatementBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected CcStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar, TabLayout tabLayout, ViewPager2 viewPager) {
    // The superclass receives the root view first; the three final view fields are then set once
    // here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CcStatementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers do not need to pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcStatementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object component) {
    return ViewDataBinding.<CcStatementBinding>inflateInternal(inflater, R.layout.fragment_cc_statement, parent, attachToParent, component);
  }

    /** The commonToolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the very object held in commonToolbar, so work done through either name acts on
        // one toolbar binding.
        return commonToolbar;
    }
}
