package com.obdetra.android.fragment;

import android.view.View;

/** Taps on the surrogate sheet's card are taken here, so they do not reach the container behind it. */
final class PrimeCardClickListener implements View.OnClickListener {
    static final PrimeCardClickListener INSTANCE = new PrimeCardClickListener();

    private PrimeCardClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
