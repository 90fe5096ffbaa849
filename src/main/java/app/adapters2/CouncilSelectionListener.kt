/*
 * Callback contract that hands the chosen council, as a CouncilMaster, to the listener.
 */
package app.adapters2

import com.obdetra.android.models.responses.CouncilMaster

interface CouncilSelectionListener {
    fun onCouncilSelected(council: CouncilMaster)
}
