/*
 * Handles a document type picked from the bottom sheet for the step at position. A different type
 * truncates the step list after position, stores the type, clears the doc type value and reports
 * the choice. Picking the current type again re-reports it only on the last step, and otherwise
 * scrolls to that step.
 */
package app.adapters

import app.adapters2.BottomSheetAdapter
import app.util.AppLogger

/**
 * Handles document type selection for KYC verification.
 */
class DocumentTypeSelectedListener(
    private val adapter: KycStepAdapter,
    private val position: Int
) : BottomSheetAdapter.ModePickListener {

    override fun onModePicked(type: String) {
        if (type != adapter.getSelectedModeValue()) {
            if (adapter.getKycScreenTypes().size > 1) {
                // Clearing the subList view removes those elements from the backing list itself.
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
