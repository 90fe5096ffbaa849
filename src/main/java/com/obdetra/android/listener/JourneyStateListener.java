package com.obdetra.android.listener;

/** The KYC journey host as its screens see it: the FragmentHost forms under the journey's own name. */
public interface JourneyStateListener extends FragmentHost {
}
