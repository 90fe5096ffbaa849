package com.obdetra.android.ui.main.views.fragments

import app.listener.ActionCallback

/**
 * Second [ActionCallback] with the same behaviour as [JourneyRefreshListener].
 *
 * @property fragment the enclosing [KycJourneyFragment] whose ViewModel is called
 * @see com.obdetra.android.ui.main.views.fragments.KycJourneyFragment
 */
class JourneyRefreshListenerAlt(private val fragment: KycJourneyFragment) : ActionCallback {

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
