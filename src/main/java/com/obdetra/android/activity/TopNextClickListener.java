/*
 * Keeps the journey, the offer letter flag and the office email as they were when the card was
 * bound, and passes all three to the home screen's handleJourney on each tap of the top next
 * control.
 */
package com.obdetra.android.activity;

import android.view.View;

import com.obdetra.android.bean.responsemodels.JourneyVo;

/** A tap on the journey card's top next continues the journey the card shows. */
class TopNextClickListener implements View.OnClickListener {

    private final ESHomeActivity activity;
    private final JourneyVo journeyVo;
    private final Boolean isOfferLetterSuccessful;
    private final String officeEmail;

    TopNextClickListener(ESHomeActivity activity, JourneyVo journeyVo, Boolean isOfferLetterSuccessful, String officeEmail) {
        this.activity = activity;
        this.journeyVo = journeyVo;
        this.isOfferLetterSuccessful = isOfferLetterSuccessful;
        this.officeEmail = officeEmail;
    }

    @Override
    public void onClick(View view) {
        // This is the same call the card-top listener makes, so either tap continues the same
        // journey step.
        activity.handleJourney(journeyVo, isOfferLetterSuccessful, officeEmail);
    }
}
