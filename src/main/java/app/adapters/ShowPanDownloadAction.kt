/*
 * Opens the document guide dialog for the E_PAN_DOWNLOAD guide in the adapter's child fragment
 * manager, under the dialog's own tag.
 */
package app.adapters

import app.bottomsheet.DocumentGuideDialog

internal class ShowPanDownloadAction(private val adapter: KycStepAdapter) : () -> Unit {
    override fun invoke() {
        DocumentGuideDialog.newInstance(DocumentGuideDialog.GuideType.E_PAN_DOWNLOAD).also { dialog ->
            dialog.show(adapter.childFragmentManager, dialog.tag)
        }
    }
}
