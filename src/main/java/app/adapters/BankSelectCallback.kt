/*
 * Receives the bank picked in the search dialog and stores it on the adapter. It then shows the
 * bank's name in the holder and calls disableInputs on the input card.
 */
package app.adapters

import app.adapters2.BottomSheetAdapter
import app.util.disableInputs
import com.obdetra.android.models.responses.BanksInfo

class BankSelectCallback(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.PennyDropBankStatementHolder
) : BottomSheetAdapter.BankPickListener {

    override fun onBankPicked(banksInfo: BanksInfo) {
        adapter.setBanksInfo(banksInfo)
        holder.binding.bankName.text = banksInfo.bankName
        holder.binding.cvInput.disableInputs()
    }
}
