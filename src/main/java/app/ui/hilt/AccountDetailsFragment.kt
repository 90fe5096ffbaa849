/*
 * Shows the repayment transfer details (payee name, bank name, virtual account number and IFSC
 * code) taken from the view model's repaymentData. It also lets the user copy the account number
 * or the IFSC code to the clipboard. The view model belongs to the host activity, so repaymentData
 * must already be filled in when the view is created.
 */
package app.ui.hilt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FragmentRepaymentTransferViaOtherAppBinding
import app.util.setDebouncedClickListener
import app.util.showToast
import com.obdetra.android.R
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel

class AccountDetailsFragment : BaseFragment() {
    private lateinit var binding: FragmentRepaymentTransferViaOtherAppBinding
    /**
     * This instance is shared with the host activity and its other fragments, so whatever
     * repaymentData holds when this is read is what gets displayed.
     */
    private val viewModel: RepaymentCustomerLevelViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRepaymentTransferViaOtherAppBinding.inflate(inflater, container, false)
        // The labels are set once, when the view is created, so later changes to repaymentData do
        // not refresh them.
        binding.textLabel15.text = viewModel.repaymentData.payee_Name
        binding.textLabel17.text = viewModel.repaymentData.es_bank_name
        binding.textLabel19.text = viewModel.repaymentData.virtualAccNum
        binding.textLabel21.text = viewModel.repaymentData.es_ifsc_code
        bindClickListeners()
        return binding.root
    }

    private fun bindClickListeners() = with(binding){
        imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        // Each copy button copies the value current at the time of the tap, not the text shown on
        // screen.
        ivCopy.setDebouncedClickListener {
            copy(viewModel.repaymentData.virtualAccNum)
        }
        ivIfscCopy.setDebouncedClickListener {
            copy(viewModel.repaymentData.es_ifsc_code)
        }
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "Coupon" and then confirms with a
     * toast; the context must be attached when this is called.
     */
    private fun copy(text: String) {
        val clip = ClipData.newPlainText("Coupon", text)
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        showToast(requireContext(), getString(R.string.toast_copied))
    }
}
