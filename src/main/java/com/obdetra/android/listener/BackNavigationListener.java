package com.obdetra.android.listener;

/**
 * The host-navigation interface under the name some ES* screens use: the same operations as
 * FragmentHost (progress, toolbar title, back stack).
 */
public interface BackNavigationListener extends FragmentHost {
}
