/*
 * Shows the result screen after a repayment, styled by a status string in the fragment arguments
 * and filled from an optional parcelable transaction response. onCreate registers observers on a
 * fragment-scoped referral view model and an activity-scoped NPS view model. onCreateView then
 * inflates the binding, applies the status branch and wires the copy and share buttons. For
 * success and processing, the branch requests NPS config and referral details; the observers later
 * toggle a shimmer, fill the referral card and open a rating sheet. The referral code shown in
 * that card is the text every copy and share button reads.
 */
package app.ui.hilt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.RepaymentStatusBinding
import app.galneza.NpsRatingBottomSheet
import app.util.AppLogger
import app.util.clearBackStack
import app.util.formatCurrency
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import app.util.shareReferralLink
import app.util.showToast
import com.obdetra.android.R
import com.obdetra.android.models.responses.RepaymentTransactionStatusResponse
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.NpsViewModel
import com.obdetra.android.viewmodels.ReferDetailsViewModel

class RepayStatusFragment : HiltRepayStatusFragment() {
    /**
     * Assigned in onCreateView. The observers registered in onCreate also read it, which works
     * because LiveData delivers to a fragment owner only once it is started, after the view
     * exists.
     */
    private lateinit var binding: RepaymentStatusBinding
    private val referViewModel: ReferDetailsViewModel by viewModels()
    /**
     * Shared with the host activity, so its config value can outlive this fragment; that is why it
     * is cleared before observing.
     */
    private val npsViewModel: NpsViewModel by activityViewModels()

    companion object {
        // Stores the status under "status" and the response under "data". A null response is
        // allowed, and bindRepaymentDetails then sets every transaction text to null.
        fun newInstance(
            status: String,
            response: RepaymentTransactionStatusResponse?
        ): RepayStatusFragment {
            return RepayStatusFragment().apply {
                arguments = Bundle().apply {
                    putString("status", status)
                    putParcelable("data", response)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }
    private fun observeViewModels() {
        // Null emissions are ignored. When loading turns false, the shimmer is stopped and hidden,
        // and the referral card is bound only if referralDetails is non-null.
        referViewModel.loading.observe(this){
            it?.let { isLoading ->
                if(isLoading){
                    binding.shimmerViewContainer.show()
                    binding.shimmerViewContainer.startShimmer()
                }
                else{
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.hide()

                  referViewModel.referralDetails?.apply {
                      bindReferralDetails()
                  }
                }
            }
        }
        // Reset any earlier NPS config before observing
        npsViewModel.npsConfigData.value = null
        // Without the reset above, observing would immediately redeliver a config left by an
        // earlier screen and reopen the rating sheet. The sheet opens only when both the config
        // and its npsConfigurationDetail are non-null.
        npsViewModel.npsConfigData.observe(this){npsdata ->
            npsdata?.apply {
                npsdata.npsConfigurationDetail?.apply {
                    // Shown on the activity's fragment manager, tagged with the sheet's simple
                    // class name.
                    NpsRatingBottomSheet().show(
                        requireActivity().supportFragmentManager,
                        NpsRatingBottomSheet::class.java.simpleName
                    )

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding = RepaymentStatusBinding.inflate(inflater, container, false)
        // Must run after inflation, since every branch writes to the binding.
        bindStatusUi()
        setupClickListeners()
        AppLogger.logDebug(message = "inside repay status fragment")
        return binding.root
    }
    private fun bindRepaymentDetails() {
        // Read fresh from the arguments on each call; a missing entry leaves data null and each
        // field empty.
        val data = arguments?.getParcelable<RepaymentTransactionStatusResponse>("data")
        binding.textSix.text=data?.transferredTo
        binding.textSixteen.text=data?.transactionId
        binding.textTwelve.text=data?.header
        binding.textEight.text=data?.subHeader
        binding.textTen.text=data?.paymentDate
        // Formatted only when amount is non-null; otherwise the text is set to null.
        binding.textEleven.text=data?.amount?.formatCurrency()
    }

    private fun setupClickListeners() {
        binding.imgBack.setDebouncedClickListener { activity?.onBackPressed() }

        binding.ivCopy.setDebouncedClickListener {
            // Copies whatever materialText currently shows. It holds the referral code only after
            // bindReferralDetails has run; before that it is the layout's own text.
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("Referer Code", binding.materialText.text.toString())
            clipboard.setPrimaryClip(clip)

            // Show a toast
            requireContext().showToast(getString(R.string.toast_copied))
        }

        // All four share buttons pass the same displayed code and differ only in the flag given to
        // shareReferralLink: gmail, sms, none, or useWhatsapp set to false.
        binding.ivEmail.setDebouncedClickListener {
            shareReferralLink(
                activity,
                referralCode = binding.materialText.text.toString(),
                gmail = true
            )
        }
        binding.ivChat.setDebouncedClickListener {
            shareReferralLink(
                activity,
                referralCode = binding.materialText.text.toString(),
                sms = true
            )
        }
        binding.ivWhatsApp.setDebouncedClickListener {
            shareReferralLink(
                activity,
                referralCode = binding.materialText.text.toString()
            )
        }
        binding.ivMore.setDebouncedClickListener {
            shareReferralLink(
                activity,
                referralCode = binding.materialText.text.toString(),
                useWhatsapp = false
            )
        }

    }

    /**
     * Reached only from the loading observer, so the referral card stays in its layout state until
     * a fetch finishes with details present.
     */
    private fun bindReferralDetails() {
        binding.textFive.text=referViewModel.referralDetails?.header
        binding.textOne.text=referViewModel.referralDetails?.subHeader
        binding.textTwo.text=referViewModel.referralDetails?.referralText
        binding.materialText.text=referViewModel.referralDetails?.referCode
        binding.cardReferEarn.show()
    }


    private fun bindStatusUi() {
        // A missing or unrecognised status matches no branch, leaving the layout defaults; only
        // the WhatsApp check below still runs.
        when (arguments?.getString("status")) {

            "REPAYMENT_SUCCESS" -> {
                npsViewModel.fetchNpsConfig("Repayment")
                // Success and processing clear the back stack, but failure keeps it, so its Try
                // again button can step back to the previous screen.
                activity?.clearBackStack()
                binding.secondContainer.setBackgroundResource(R.drawable.shape_rectangle_teal_light)
                binding.imageThree.setImageResource(R.drawable.ic_fibo_with_tick)
                binding.imageFive.setImageResource(R.drawable.ic_tenure_tick)
                binding.divider3.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.teal
                    )
                )
                binding.imageFour.setImageResource(R.drawable.ic_tenure_tick)
                // allocateSpin is called only on success, not for the processing status.
                referViewModel.allocateSpin()
                bindRepaymentDetails()
                binding.groupPaymentProcess.show()
                referViewModel.fetchReferralDetails()

                binding.textThirteen.text = getString(R.string.proccessing)
                binding.btnGotIt.text = getString(R.string.okay_got_it_exclamation)
                // Opens the dashboard and finishes the current activity instead of navigating
                // back.
                binding.btnGotIt.setDebouncedClickListener {
                    startActivity(Intent(requireActivity(),DashboardActivity::class.java))
                    requireActivity().finish()
                }
            }

            "REPAYMENT_FAILED" -> {
                binding.secondContainer.setBackgroundResource(R.drawable.shape_rectangle_pink_light)
                binding.imageThree.setImageResource(R.drawable.ic_fibo_with_cross)
                bindRepaymentDetails()
                binding.imageFive.setImageResource(R.drawable.ic_instant_cash_process_failed)
                binding.divider3.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.stroke
                    )
                )
                binding.textThirteen.text = getString(R.string.proccessing)
                // Failure hides the payment process group and does not fetch referral details, so
                // the referral card is never shown for this status.
                binding.groupPaymentProcess.hide()
                binding.imageFour.setImageResource(R.drawable.ic_tenure_untick)
                binding.btnGotIt.text = getString(R.string.try_again)
                binding.btnGotIt.setDebouncedClickListener { activity?.onBackPressed() }
            }

            "REPAYMENT_PROCESSING" -> {
                npsViewModel.fetchNpsConfig("Repayment")
                activity?.clearBackStack()
                binding.secondContainer.setBackgroundResource(R.drawable.shape_rectangle_orange_light)
                binding.imageThree.setImageResource(R.drawable.ic_instant_cash_pending)
                binding.imageFive.setImageResource(R.drawable.ic_instant_cash_process_pending)
                binding.divider3.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.stroke
                    )
                )
                binding.imageFour.setImageResource(R.drawable.ic_tenure_untick)
                binding.textThirteen.text = getString(R.string.proccessing)
                binding.btnGotIt.text = getString(R.string.okay_got_it_exclamation)
                bindRepaymentDetails()
                binding.groupPaymentProcess.show()
                referViewModel.fetchReferralDetails()
                binding.btnGotIt.setDebouncedClickListener {
                    startActivity(Intent(requireActivity(),DashboardActivity::class.java))
                    requireActivity().finish()
                }
            }
        }
        // Runs for every status, including unrecognised ones, hiding the WhatsApp share icon when
        // that package is not installed.
        if (!CommonUtility().isPackageInstalled(requireContext(), "com.whatsapp")) {
            binding.ivWhatsApp.hide()
        }
    }

}
