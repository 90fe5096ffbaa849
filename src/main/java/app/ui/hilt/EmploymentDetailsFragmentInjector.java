package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.EmploymentDetailsFragment;

/**
 * Injects EmploymentDetailsFragment; the fragment component implements it.
 */
public interface EmploymentDetailsFragmentInjector {
  void inject(EmploymentDetailsFragment fragment);
}
