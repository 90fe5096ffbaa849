/*
 * Validates the bank details form and, if it passes, builds a BankDetail and hands it to the
 * callback. The validators are joined with short-circuit &&, so evaluation stops at the first one
 * that fails and later fields are not checked on that attempt.
 */
package app.adapters

import com.obdetra.android.R
import com.obdetra.android.models.responses.BankDetail
import app.databinding.KycBankDetailsBinding
import app.util.ViewUtils

/**
 * Validates the bank details form and submits it when every field is valid.
 */
class BankDetailsSubmitAction(
    private val binding: KycBankDetailsBinding,
    private val adapter: KycStepAdapter
) : () -> Unit {

    fun submitBankDetails() {
        ViewUtils.hideKeyboardFor(binding.btnSaveBankDetails.context, binding.root.rootView)
        // Set to true before validation and reset to false only on success, so it stays true after
        // a failed attempt.
        adapter.setBankDetailFirstLoadFlag(true)
        // The checks run in this order: bank name (English only), account number, confirmation
        // number, the two numbers match, then IFSC.
        if (ViewUtils.validateEnglishOnly(
                binding.edBankName,
                binding.edBankName.context.getString(R.string.error_bank)
            ) &&
            ViewUtils.validateNumericCode(
                binding.edAccountNumber,
                binding.edAccountNumber.context.getString(R.string.error_account)
            ) &&
            ViewUtils.validateNumericCode(
                binding.edConfirmAccountNumber,
                binding.edConfirmAccountNumber.context.getString(R.string.error_confirm_account)
            ) &&
            ViewUtils.validateConfirmAccount(
                binding.edAccountNumber,
                binding.edConfirmAccountNumber,
                binding.edConfirmAccountNumber.context.getString(R.string.error_compare_account_number)
            ) &&
            ViewUtils.validateIfsc(
                binding.edIfscCode,
                binding.edIfscCode.context.getString(R.string.error_ifsc_code)
            )
        ) {
            adapter.setBankDetailFirstLoadFlag(false)
            // Account number, bank name and IFSC come from the form. The three nulls fill values
            // this form does not collect, and the last argument copies the adapter's
            // address-editable flag.
            val bankDetail = BankDetail(
                binding.edAccountNumber.text.toString(),
                null,
                null,
                null,
                binding.edBankName.text.toString(),
                binding.edIfscCode.text.toString(),
                adapter.isAddressEditableFlag()
            )
            adapter.getCallback().saveBankDetails(bankDetail)
            adapter.setAddressDetailFlag(false)
        }
    }

    override fun invoke() {
        submitBankDetails()
    }
}
