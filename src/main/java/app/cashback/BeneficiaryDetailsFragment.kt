/*
 * Shows a beneficiary's bank details and an optional repayment amount card. newInstance packs a
 * JSON string and two amounts into the arguments, and onCreateView inflates the layout and then
 * calls bindDetails. bindDetails parses that JSON with Gson, fills the labels and wires the back
 * and copy icons, and copies go through copyToClipboard.
 */
package app.cashback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentCcRepaymentTransferViaOtherAppBinding
import app.util.formatCurrency
import app.util.hide
import app.util.setClickListener
import app.util.show
import app.util.showToast
import com.obdetra.android.fragment.BaseFragment
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.BenficiaryAccountDetails
import com.google.gson.Gson

class BeneficiaryDetailsFragment : BaseFragment() {

    private lateinit var binding  : FragmentCcRepaymentTransferViaOtherAppBinding

    companion object{
        /**
         * "data" must be JSON that Gson can map to BenficiaryAccountDetails; bindDetails reads all
         * three values back under these same keys.
         */
        fun newInstance(data : String, amount: Double, minAmt: Double): BeneficiaryDetailsFragment {
            val fragment = BeneficiaryDetailsFragment()
            val args = Bundle()
            args.putString("data",data)
            args.putDouble("amount", amount)
            args.putDouble("minAmt", minAmt)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCcRepaymentTransferViaOtherAppBinding.inflate(inflater, container, false)

        bindDetails()

        return binding.root
    }

    private fun bindDetails(){
        val binding = binding
        val beneficiaryDetails = Gson().fromJson(arguments?.getString("data"),BenficiaryAccountDetails::class.java   )

        // Bundle.getDouble returns 0.0 for an absent key, so these are null only when there are no
        // arguments at all; an amount of zero hides the amount card.
        val amount = arguments?.getDouble("amount")
        val minAmt = arguments?.getDouble("minAmt")

        if (amount!= null &&  amount.toDouble() != 0.000) {
            binding.cvRepaymentAmount.show()
            // Stripping "-" from the formatted text shows a negative amount as its magnitude, so
            // an amount of -2500 appears without the minus sign.
            binding.textLabel12.text = amount.formatCurrency().replace("-","")


            // A nonzero minimum due selects total-due wording with the minimum inserted into
            // cc_min_amt_due; a zero or absent minimum selects outstanding and prepay wording
            // instead.
            if (minAmt!= null &&  minAmt.toDouble() != 0.000){
                binding.textLabel9.text = getString(R.string.cc_total_amt_due)
                binding.textLabel11.text =
                   String.format(getString(R.string.cc_min_amt_due),minAmt.formatCurrency().replace("-",""))

            }
            else{
                binding.textLabel9.text = getString(R.string.cc_current_outstanding_lbl)
                binding.textLabel11.text = getString(R.string.cc_prepay_msg)
            }
        }
        else{
            binding.cvRepaymentAmount.hide()
        }
        binding.textValue5.text = beneficiaryDetails.benificiaryName
        binding.textValue7.text = beneficiaryDetails.accountNumber
        binding.textValue9.text = beneficiaryDetails.ifscCode
        binding.textValue11.text = beneficiaryDetails.bankName
        binding.textValue13.text = beneficiaryDetails.branchName

        binding.imgBack.setClickListener {  activity?.onBackPressed() }
        // Both copy lambdas capture the object parsed once above, so each tap copies those values
        // without parsing again.
        binding.ivCopy.setClickListener { copyToClipboard(beneficiaryDetails.accountNumber) }
        binding.ivIfscCopy.setClickListener {copyToClipboard(beneficiaryDetails.ifscCode)  }

    }


    private fun copyToClipboard(text: String?) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries the text under the label "Coupon", and a toast confirms each copy.
        val clipData = ClipData.newPlainText("Coupon", text)
        clipboardManager.setPrimaryClip(clipData)
        requireContext().showToast("Copied")
    }
}
