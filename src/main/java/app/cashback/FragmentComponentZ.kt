/*
 * Shows the details of the transaction selected in the activity-scoped view model, under a toolbar
 * title taken from the fragment's arguments. The EMI conversion views are shown or hidden
 * depending on the view model, and the dispute button's margin changes to match. Raising a dispute
 * opens a dialog keyed by the transaction's serial number. Converting to EMI clears any chosen
 * plan and swaps in the detail screen.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.creditcard.otp.TransactionIdDialog
import app.databinding.CreditCardStatementDetailsBinding
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.updateMargins
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel

class FragmentComponentZ : HiltFragmentComponentZ() {
    private lateinit var binding: CreditCardStatementDetailsBinding
    private val viewModel by activityViewModels<CcStatementViewModel>()

    /**
     * The title goes into the arguments bundle, so it survives fragment recreation; a null title
     * falls back to the default below.
     */
    companion object Factory {
        fun newInstance(title: String?): FragmentComponentZ {
            val fragment = FragmentComponentZ()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreditCardStatementDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses "Loan statement" when there are no arguments or the title is null.
        binding.cardToolbar.setTitle(arguments?.getString("title") ?: "Loan statement")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
        // With no image resource, the layout's own image is kept.
        viewModel.cardImageRes?.let { binding.cardImage.setImageResource(it) }
        // With no selected transaction, nothing is bound, no dispute listener is set and the EMI
        // views keep their layout visibility.
        viewModel.selectedTransaction?.let {
            binding.apply {
                transactions = it.transactionsDetails
                // Applies the bound transaction at once rather than on the next frame.
                executePendingBindings()
            }

            // EMI conversion options are only shown when the view model allows them
            if (viewModel.isEmiConversionAllowed()) {
                binding.txtEmiProvided.show()
                binding.txtConvertEmi.show()
                binding.btnConvertEmi.show()
                // The dispute button uses margin dp_8 when the EMI views are shown and dp_16 when
                // they are hidden.
                binding.btnRaiseDispute.updateMargins(R.dimen.dp_8)
            } else {
                binding.txtEmiProvided.hide()
                binding.txtConvertEmi.hide()
                binding.btnConvertEmi.hide()
                binding.btnRaiseDispute.updateMargins(R.dimen.dp_16)
            }

            binding.btnRaiseDispute.setDebouncedClickListener {
                // The dialog goes on the activity's fragment manager, so it is not tied to this
                // fragment's child fragments.
                TransactionIdDialog.newInstance(it.transactionsDetails.trxnSerNo).show(requireActivity().supportFragmentManager, TransactionIdDialog::class.java.simpleName)
            }

        }
        // This is set outside the selection block, so it is active even when no transaction is
        // selected. Any earlier plan choice is cleared before the detail screen opens.
        binding.btnConvertEmi.setDebouncedClickListener {
            viewModel.selectEmiPlan(null)
            activity?.replaceFragment(R.id.frame_lay_foreground, DetailComponent(), false, true)
        }
    }
}
