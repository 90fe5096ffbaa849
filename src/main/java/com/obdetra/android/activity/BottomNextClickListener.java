/*
 * Forwards a tap on the card footer's action to ESHomeActivity.handleJourney with the values
 * captured at construction, the same call BottomCardClickListener makes for the card's bottom.
 */
package com.obdetra.android.activity;

import android.view.View;

import com.obdetra.android.bean.responsemodels.JourneyVo;

/** A tap on the journey card's footer action continues the journey the card shows. */
class BottomNextClickListener implements View.OnClickListener {

    private final ESHomeActivity activity;
    private final JourneyVo journeyVo;
    private final Boolean isOfferLetterSuccessful;
    private final String officeEmail;

    BottomNextClickListener(ESHomeActivity activity, JourneyVo journeyVo, Boolean isOfferLetterSuccessful, String officeEmail) {
        this.activity = activity;
        this.journeyVo = journeyVo;
        this.isOfferLetterSuccessful = isOfferLetterSuccessful;
        this.officeEmail = officeEmail;
    }

    @Override
    public void onClick(View view) {
        // The final fields are read here, so the listener keeps acting on the journey it was built
        // with until a new listener is set.
        activity.handleJourney(journeyVo, isOfferLetterSuccessful, officeEmail);
    }
}
