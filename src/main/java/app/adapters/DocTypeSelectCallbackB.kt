/*
 * Reacts to a mode picked for the step at position. A different mode trims every step after
 * position, resets the document selection and notifies the listener. The same mode re-notifies the
 * listener only for the last step, and otherwise scrolls back to this step.
 */
package app.adapters

import app.adapters2.BottomSheetAdapter
import app.util.AppLogger

class DocTypeSelectCallbackB(
    private val adapter: KycStepAdapter,
    private val position: Int
) : BottomSheetAdapter.ModePickListener {

    override fun onModePicked(type: String) {
        if (type != adapter.getSelectedModeValue()) {
            if (adapter.getKycScreenTypes().size > 1) {
                // Clearing the subList view removes those steps from the adapter's list itself.
                // For example, with size 3 and position 0, steps 1 and 2 are removed.
                adapter.getKycScreenTypes().subList(position + 1, adapter.getKycScreenTypes().size).clear()
                adapter.notifyDataSetChanged()
            }
            adapter.setSelectedDocNumberValue(type)
            adapter.setSelectedDocTypeValue("")
            adapter.setFirstLoadFlag(false)
            adapter.getListener().onModeSelected(type)
        } else {
            if (position + 1 == adapter.getKycScreenTypes().size) {
                adapter.getListener().onModeSelected(type)
            } else {
                adapter.scrollToStepIfNeeded(position)
            }
            AppLogger.logDebug(message = "list size " + adapter.getKycScreenTypes().size)
            AppLogger.logDebug(message = "adapter position size $position")
        }
    }
}
