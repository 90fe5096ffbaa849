/*
 * Declares the one call a component uses to inject a SectionFragment.
 */
package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.SectionFragment;

public interface SectionFragmentInjector {
  void injectFragment(SectionFragment fragment);
}
