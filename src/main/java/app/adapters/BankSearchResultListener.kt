/*
 * Receives the bank chosen in the search dialog and stores it on the adapter. It then fills the
 * bank-name field and clears errors in the bank details layout, so earlier validation messages
 * disappear.
 */
package app.adapters

import app.adapters2.BottomSheetAdapter
import com.obdetra.android.models.responses.BanksInfo
import app.databinding.KycBankDetailsBinding
import app.util.clearErrors

/**
 * Handles the bank picked in the bank search dialog.
 */
class BankSearchResultListener(
    private val adapter: KycStepAdapter,
    private val binding: KycBankDetailsBinding,
    private val holder: KycStepAdapter.BankDetailsHolder
) : BottomSheetAdapter.BankPickListener {

    override fun onBankPicked(banksInfo: BanksInfo) {
        adapter.banksInfo = banksInfo
        binding.edBankName.setText(banksInfo.bankName)
        clearErrors(holder.binding.clBankDetails)
    }
}
