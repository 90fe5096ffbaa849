/*
 * Declares the one call a component uses to inject a TabFragment.
 */
package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.TabFragment;

public interface TabFragmentInjector {
  void injectFragment(TabFragment fragment);
}
