package com.obdetra.android.f;

import com.obdetra.android.listener.FragmentHost;

/** The KYC journey host as its screens see it: the FragmentHost forms under the journey's own name. */
public interface JourneyStateListener extends FragmentHost {
}
