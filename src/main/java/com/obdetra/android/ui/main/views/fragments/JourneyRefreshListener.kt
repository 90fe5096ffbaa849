package com.obdetra.android.ui.main.views.fragments

import app.listener.ActionCallback

/**
 * [ActionCallback] that has the host fragment's [KycJourneyFragment.viewModel] call the
 * penny drop service for the journey passed in the fragment's arguments.
 *
 * @property fragment the enclosing [KycJourneyFragment] whose ViewModel is called
 */
class JourneyRefreshListener(private val fragment: KycJourneyFragment) : ActionCallback {

    /**
     * Calls the ViewModel's penny drop service with the "journey" argument of the fragment.
     */
    override fun onAction() {
        // A null arguments bundle or a missing "journey" key passes null to the service call
        // instead of failing here.
        val vm = fragment.viewModel
        vm.callPennyDropService(fragment.arguments?.getString("journey"))
    }
}
