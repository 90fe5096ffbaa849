package core;

import com.obdetra.android.ui.main.views.fragments.BankStatementFragment;

/**
 * Injects BankStatementFragment; the fragment component implements it.
 */
public interface BankStatementFragmentInjector {
    void inject(BankStatementFragment fragment);
}
