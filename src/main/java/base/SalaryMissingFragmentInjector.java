package base;

import com.obdetra.android.ui.main.views.fragments.SalaryMissingFragment;

/**
 * Injects SalaryMissingFragment; the fragment component implements it.
 */
public interface SalaryMissingFragmentInjector {
    void inject(SalaryMissingFragment fragment);
}
