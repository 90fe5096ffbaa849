package com.obdetra.android.activity;

/** The toolbar's back icon of {@link ESNewKycJourneyActivity}: the same as the back key. */
class BackButtonListener extends BackClickListener {

    BackButtonListener(ESNewKycJourneyActivity activity) {
        super(activity);
    }
}
