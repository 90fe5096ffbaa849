/*
 * Shows the instruction bottom sheet built with 5 in the adapter's child fragment manager.
 */
package app.adapters

import app.bottomsheet.InstructionBottomSheet

internal class ShowInfoDialogAction(private val adapter: KycStepAdapter) : () -> Unit {
    override fun invoke() {
        val sheet = InstructionBottomSheet.newInstance(5)
        sheet.show(adapter.childFragmentManager, sheet.tag)
    }
}
