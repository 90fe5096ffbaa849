/*
 * Shows the instruction bottom sheet on the adapter's child fragment manager, built by its factory
 * with the fixed argument 8.
 */
package app.adapters

import app.bottomsheet.InstructionBottomSheet

/**
 * Launches the instruction bottom sheet.
 */
class InfoDialogLauncher(
    private val adapter: KycStepAdapter
) : () -> Unit {

    fun showInfoDialog() {
        val dialog = InstructionBottomSheet.newInstance(8)
        dialog.show(adapter.getChildFragmentManager(), dialog.tag)
    }

    override fun invoke() {
        showInfoDialog()
    }
}
