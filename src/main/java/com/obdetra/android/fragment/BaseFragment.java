package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's fragments (the Hilt bases, the Kotlin screens and the ES* screens of
 * this package). app.cashback.BaseFragment builds on it for the card screens.
 */
public abstract class BaseFragment extends Fragment {
}
