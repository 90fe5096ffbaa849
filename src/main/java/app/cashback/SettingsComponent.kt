/*
 * A card-control settings screen: its confirm button opens an OTP bottom sheet, and a returned OTP
 * result makes the view model update the enquiry from the screen's toggles. The view model's
 * loading LiveData drives showLoading/hideLoading. When its dismissed LiveData turns true, a
 * non-cancelable acknowledgement dialog is built from the view model's status fields. Each dialog
 * action clears dismissed, then closes the settings or dismisses the dialog and goes back,
 * depending on the status code. Build the screen with newInstance so that the "code" argument
 * exists when the result listener runs.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.databinding.FragmentCcCardControlBinding
import listeners.AcknowledgementActionListener
import app.util.setDebouncedClickListener
import app.util.ResponseCodeRanges.successRange
import app.util.ResponseCodeRanges.upstreamErrorRange
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel

class SettingsComponent : HiltSettingsComponent() {

    /**
     * Scoped to this fragment, so the same instance serves loading, dismissed and the status
     * fields read when the dialog is built.
     */
    private val viewModel: CcEnquiryUpdateViewModel by viewModels()

    private lateinit var binding: FragmentCcCardControlBinding
    /**
     * Reassigned each time dismissed emits true; the action listener reads this field, so it
     * always dismisses the most recently shown dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false: the fragment manager attaches the returned root itself, and
        // container only supplies layout params.
        binding = FragmentCcCardControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.cardToolbar.setTitle(getString(R.string.cc_activate_screen_title))
        binding.btnConfirm.setDebouncedClickListener {
            // The sheet is shown on the activity's fragment manager; the OTP it yields is handled
            // by the "otp_verification" result listener registered in onCreate.
            CcOtpVerificationBottomSheet.newInstance("CC_LCM")
                .show(
                    requireActivity().supportFragmentManager,
                    CcOtpVerificationBottomSheet::class.java.simpleName
                )
        }
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Observed with the fragment as lifecycle owner; a null value is ignored and leaves the
        // loading state unchanged.
        viewModel.loading.observe(this) { loading ->
            loading?.let {
                if (it)
                    showLoading()
                else
                    hideLoading()
            }
        }
        // Only true shows the dialog; null and false do nothing.
        viewModel.dismissed.observe(this) { dismissed ->
            dismissed?.let {
                if (dismissed) {
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        viewModel.screenState,
                        viewModel.statusCode,
                        viewModel.statusMsg,
                        viewModel.statusDes,
                        viewModel.ctaText,
                        viewModel.errorAction,
                        viewModel.fiboState,
                        true,
                        object : AcknowledgementActionListener {
                            override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                                // Cleared first because LiveData redelivers its last value to new
                                // observers; a lingering true would show the dialog again.
                                viewModel.dismissed.value = null
                                when (action) {
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                        // upstreamErrorRange is checked before successRange, so a
                                        // code in both ranges calls closeSettings. Every other
                                        // code dismisses the dialog and then goes back.
                                        if (viewModel.statusCode in upstreamErrorRange) {
                                            closeSettings()
                                        } else if (viewModel.statusCode in successRange) {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    // Handled exactly like CLOSE_CLICK.
                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                        if (viewModel.statusCode in upstreamErrorRange) {
                                            closeSettings()
                                        } else if (viewModel.statusCode in successRange) {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    // Handled exactly like CLOSE_CLICK as well.
                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        if (viewModel.statusCode in upstreamErrorRange) {
                                            closeSettings()
                                        } else if (viewModel.statusCode in successRange) {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    )
                    // Back and outside touches cannot close the dialog, so it closes only through
                    // the CTA events handled above.
                    acknowledgementDialog.isCancelable = false
                    acknowledgementDialog.show(
                        childFragmentManager,
                        "acknowledgement__Dialog_Fragment"
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists. The callback reads binding only when a
        // result arrives, and it ignores results that have no "otp" string.
        setFragmentResultListener("otp_verification") { _, result ->
            val otp = result.getString("otp")
            otp?.let {
                // Each toggle is passed inverted and in the order second, first, fourth, third.
                // For example, a checked toggleSecond sends false as the first boolean.
                viewModel.updateDomesticEnquiry(
                    getCardSerialNumber(),
                    arguments?.getString("code"),
                    binding.toggleSecond.isChecked.not(),
                    binding.toggleFirst.isChecked.not(),
                    binding.toggleFourth.isChecked.not(),
                    binding.toggleThird.isChecked.not(),
                    isBlocking = true
                )
            }
        }
        // Called from onCreate, so the observers are registered once for each fragment instance
        // rather than each time a view is created.
        observeViewModel()
    }

    companion object {
        /**
         * A null code is stored as-is, so arguments?.getString("code") later yields null as well.
         */
        fun newInstance(code: String?) = SettingsComponent().apply {
            val bundle = Bundle()
            bundle.putString("code", code)
            arguments = bundle
        }
    }
}
