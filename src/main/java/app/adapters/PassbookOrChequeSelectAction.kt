/*
 * Starts photo capture for a passbook or a cheque leaf by comparing the adapter's penny drop doc
 * name with the localized chip labels.
 */
package app.adapters

import com.obdetra.android.R
import app.util.KycDocPhotoType

/**
 * Handles passbook/cheque leaf document selection.
 */
class PassbookOrChequeSelectAction(
    private val adapter: KycStepAdapter
) : () -> Unit {

    fun selectPassbookOrCheque() {
        // If the name matches neither label, no photo is requested.
        if (adapter.getPennyDropDocNameValue() == adapter.getContextValue()?.getString(R.string.chip_bank_passbook)) {
            adapter.getCallback().capturePhoto(0, KycDocPhotoType.PASSBOOK)
        } else if (adapter.getPennyDropDocNameValue() == adapter.getContextValue()?.getString(R.string.chip_cheque_leaf)) {
            adapter.getCallback().capturePhoto(0, KycDocPhotoType.CHEQUEBOOK)
        }
    }

    override fun invoke() {
        selectPassbookOrCheque()
    }
}
