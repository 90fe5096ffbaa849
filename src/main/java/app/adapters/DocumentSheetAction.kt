/*
 * Shows the instruction bottom sheet, created with argument 8, in the adapter's child fragment
 * manager.
 */
package app.adapters

import app.bottomsheet.InstructionBottomSheet

class DocumentSheetAction(private val adapter: KycStepAdapter) {

    fun showDocumentSheet() {
        val bottomSheet = InstructionBottomSheet.newInstance(8)
        bottomSheet.show(adapter.childFragmentManager, bottomSheet.tag)
    }
}
