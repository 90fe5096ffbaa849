package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.PerfiosWebFragment;

/**
 * Injects PerfiosWebFragment; the fragment component implements it.
 */
public interface PerfiosWebFragmentInjector {
  void inject(PerfiosWebFragment fragment);
}
