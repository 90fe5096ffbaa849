/*
 * Opens the source picker sheet with a new PickerCallback over this adapter, so the user's choice
 * becomes a document request.
 */
package app.adapters

import app.bottomsheet.SourcePickerSheet

internal class ShowPickerDialogAction(private val adapter: KycStepAdapter) : () -> Unit {
    override fun invoke() {
        val sheet = SourcePickerSheet.newInstance(PickerCallback(adapter))
        sheet.show(adapter.childFragmentManager, sheet.tag)
    }
}
