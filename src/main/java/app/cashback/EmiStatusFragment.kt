/*
 * Shows the result of an EMI conversion from a "status" argument: only "success" gets the
 * completed layout, and any other value gets the failure layout. Amounts and tenure come from a
 * CcStatementViewModel scoped to the activity, so an earlier screen must have set
 * selectedTransaction, emiAmount, tenureMonths and processingFee. Binding runs in onViewCreated,
 * after onCreateView has inflated the layout. On success, both the toolbar logo and the main
 * button reset the conversion state and replace the foreground container with a new dashboard. On
 * failure, both go back.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.databinding.CcTransactionSuccessBinding
import app.util.formatCurrency
import app.util.hide
import app.util.replaceFragment
import app.util.setClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EmiStatusFragment : HiltEmiStatusFragment() {

    private lateinit var binding: CcTransactionSuccessBinding
    /**
     * activityViewModels gives every fragment of the same activity one shared instance, which is
     * how values set on earlier screens reach this one.
     */
    private val viewModel : CcStatementViewModel by activityViewModels()

    companion object{
        fun newInstance(status: String): EmiStatusFragment {
            val fragment = EmiStatusFragment()
            val args = Bundle()
            args.putString("status", status)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CcTransactionSuccessBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatus()
    }

    private fun bindStatus(){
        binding.cardToolbar.setTitle("EMI Status")
        binding.cardToolbar.ivToolbarLogo.setClickListener {
            // Status is read again from the arguments on each click rather than cached.
            if (arguments?.getString("status") == "success"){
                viewModel.resetEmiConversion()
                activity?.replaceFragment(R.id.frame_lay_foreground, CcDashboardFragment(),false,false,false)
            }
            else{
                activity?.onBackPressed()
            }
        }
        if (arguments?.getString("status") == "success"){

            // With no selected transaction, the success branch changes nothing, and the layout
            // keeps its inflated visibility and texts.
            viewModel.selectedTransaction?.let {
                binding.groupFailLayout.hide()
                binding.groupCompletedLayout.show()
                binding.txtSubHeader.show()
                binding.btnOkayGotIt.text = getString(R.string.cta_ok_got_it)
                binding.statusText.text = getString(R.string.successfully_converted_into_emis_of)
                binding.titleText.text = "${(viewModel.emiAmount ?: 0.0).formatCurrency()}/month"
                viewModel.tenureMonths?.let {
                    // toInt drops any fraction, so a tenure of 6.0 is shown as "6 Months".
                    binding.tenureText.text = "${it.toInt()} Months"
                }
                // The time shown is the moment of binding, not a value from the view model,
                // formatted with English month names and a 12-hour clock.
                val dateFormate = SimpleDateFormat("MMMM d,yyyy 'at' hh:mm aaa", Locale.ENGLISH)
                binding.amountText.text  = dateFormate.format(Date())

                // A missing EMI amount or tenure makes this product 0.
                var totalamount =  (viewModel.emiAmount ?: 0.0) * (viewModel.tenureMonths?.toInt() ?: 0)
                val convertAmount = viewModel.selectedTransaction?.transactionsDetails?.trxnAmount ?: 0.0
                val remainingAmount= totalamount - convertAmount
                // trxnAmount is subtracted above and added back here, so the shown total is
                // emiAmount × months + processingFee; for example 1000 × 6 = 6000, minus 5500
                // gives 500, and adding 5500 and a 199 fee gives 6199.
                binding.valueOne.text = ((remainingAmount + (it.transactionsDetails.trxnAmount ?: 0.0))+(viewModel.processingFee?:0.0)).formatCurrency()

            }
        } else {
            binding.groupFailLayout.show()
            binding.groupCompletedLayout.hide()
            binding.txtSubHeader.hide()
            binding.btnOkayGotIt.text = getString(R.string.try_again)
            viewModel.selectedTransaction?.let {
                // The failure title is the attempted transaction amount, and it is left as
                // inflated when no transaction is selected.
                binding.titleText.text = (it.transactionsDetails.trxnAmount ?: 0.0).formatCurrency()
            }
            binding.statusText.text = getString(R.string.cc_convert_emi_fail_title)

            binding.detailsContainer.setBackgroundResource(R.drawable.shape_rectangle_pink_light)
            binding.iconOne.setImageResource(R.drawable.ic_dash_error)
            binding.iconThree.setImageResource(R.drawable.ic_instant_cash_process_failed)
            binding.iconTwo.setImageResource(R.drawable.ic_tenure_untick)
            val dateFormate = SimpleDateFormat("MMMM d,yyyy 'at' hh:mm aaa", Locale.ENGLISH)
            binding.amountText.text  = dateFormate.format(Date())
            binding.dividerThree.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.stroke
                )
            )
        }
            // Routes exactly like the toolbar logo: success resets the conversion and opens the
            // dashboard, and any other status goes back.
            binding.btnOkayGotIt.setClickListener {
                if (arguments?.getString("status") == "success"){
                    viewModel.resetEmiConversion()
                   activity?.replaceFragment(R.id.frame_lay_foreground, CcDashboardFragment(),false,false,false)
                }
                else{
                    activity?.onBackPressed()
                }
            }

    }
}
