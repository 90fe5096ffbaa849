/*
 * Handles a mode picked from the bottom sheet for the step at position. A new mode discards every
 * step after position and reports the choice. Picking the current mode again reports it only when
 * this is the last step, and otherwise scrolls to it.
 */
package app.adapters

import app.adapters2.BottomSheetAdapter
import app.util.AppLogger

/**
 * Handles a mode picked from the bottom sheet, marking the selection as in progress first.
 */
class AccountTypeSelectedListener(
    private val adapter: KycStepAdapter,
    private val position: Int
) : BottomSheetAdapter.ModePickListener {

    override fun onModePicked(type: String) {
        // Set before anything else. Apart from this line, the flow matches
        // DocumentTypeSelectedListener.
        adapter.setSelectionInProgress(true)
        if (type != adapter.getSelectedModeValue()) {
            if (adapter.getKycScreenTypes().size > 1) {
                // For example, with 4 steps and position 1, subList(2, 4) is cleared, removing
                // steps 2 and 3 from the backing list.
                adapter.getKycScreenTypes().subList(position + 1, adapter.getKycScreenTypes().size).clear()
                adapter.refreshSteps()
            }
            adapter.setSelectedDocNumberValue(type)
            adapter.setSelectedDocTypeValue("")
            adapter.setFirstLoadFlag(false)
            adapter.getCallback().onModeSelected(type)
        } else {
            if (position + 1 == adapter.getKycScreenTypes().size) {
                adapter.getCallback().onModeSelected(type)
            } else {
                adapter.scrollToStepIfNeeded(position)
            }
            AppLogger.logDebug(message = "list size ${adapter.getKycScreenTypes().size}")
            AppLogger.logDebug(message = "adapter position size $position")
        }
    }
}
