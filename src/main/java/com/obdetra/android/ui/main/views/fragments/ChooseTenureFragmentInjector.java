package com.obdetra.android.ui.main.views.fragments;

/**
 * Injects ChooseTenureFragment; the fragment component implements it.
 */
public interface ChooseTenureFragmentInjector {
    void inject(ChooseTenureFragment fragment);
}
