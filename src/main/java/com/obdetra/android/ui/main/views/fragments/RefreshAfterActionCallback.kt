package com.obdetra.android.ui.main.views.fragments

/**
 * Listener that re-routes the KYC journey with the current journey details
 * whenever any of its callbacks fires.
 *
 * @property fragment reference to the host [KycJourneyFragment] used to
 *   re-route the journey via [KycJourneyFragment.routeToNextKycStep]
 */
class RefreshAfterActionCallback(private val fragment: KycJourneyFragment) : KycStepFragment.AcknowledgementListener {

    /**
     * All three callbacks route the same way with true, so the pending step that fired does not
     * affect the routing.
     */
    override fun onBankDetailsPending() {
        fragment.routeToNextKycStep(fragment.viewModel.kycJourneyDetails, true)
    }

    override fun onPoiPending() {
        fragment.routeToNextKycStep(fragment.viewModel.kycJourneyDetails, true)
    }

    override fun onPermanentAddressPending() {
        fragment.routeToNextKycStep(fragment.viewModel.kycJourneyDetails, true)
    }
}
