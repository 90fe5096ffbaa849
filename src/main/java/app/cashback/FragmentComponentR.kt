/*
 * Shows a horizontal pager of marketing screens built from a JSON intent extra, and ends in a
 * swipe-to-confirm step that continues the card journey. The "data" argument set by newInstance
 * switches between a dashboard mode, which only goes back, and a normal mode that routes by
 * journeyStatus. In normal mode an APPROVED journey opens an OTP sheet, and the OTP result
 * triggers an enquiry on the view model. The view model's loading and success LiveData then drive
 * a loading sheet and a non-cancelable acknowledgement dialog, whose buttons route by status code.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment
import app.card.ui.MarketingScreenAdapter
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.databinding.LcmMarketingScreenBinding
import app.galneza.TitledSheet
import app.util.ResponseCodeRanges
import app.util.clearBackStack
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcActivateOnlineModeViewModel
import com.google.gson.Gson

class FragmentComponentR : HiltFragmentComponentR() {

    private lateinit var binding: LcmMarketingScreenBinding
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private lateinit var loadingScreen: TitledSheet

    private val viewModel by viewModels<CcActivateOnlineModeViewModel>()

    companion object {
        // Only the value "DASHBOARD" changes behaviour: it drops the last screen, makes Skip and
        // Next go back on the final page, and makes the swipe go back. Any other flag, including
        // the default "NORMAL", follows the journey flow.
        fun newInstance(flag: String = "NORMAL"): FragmentComponentR {
            val fragment = FragmentComponentR()
            val args = Bundle()
            args.putString("data", flag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the result can arrive once the OTP sheet finishes. Only a
        // non-null "otp" string starts the enquiry, and the OTP value itself is not passed on.
        setFragmentResultListener("otp_verification") { _, result ->
            val otp = result.getString("otp")
            if (otp != null) {
                viewModel.acpEnquiry(getCardSerialNumber())
            }
        }
        // Observers use the fragment itself as lifecycle owner, not the view's, so they are
        // attached once per fragment instance and survive view recreation.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupMarketingScreens reads binding, so it must run after this inflate.
        binding = LcmMarketingScreenBinding.inflate(inflater, container, false)
        activity?.let {
            setStatusBarColor(it, R.color.app_status_bar)
        }
        setupMarketingScreens()
        return binding.root
    }

    private fun observeViewModel() {
        // Null values are ignored. Each true creates a new sheet on the activity's fragment
        // manager, so the sheet is not a child of this fragment.
        viewModel.loading.observe(this) { isLoading ->
            isLoading ?: return@observe
            if (isLoading) {
                loadingScreen = TitledSheet.newInstance(getString(R.string.cc_activating_card_loading))
                loadingScreen.show(
                    requireActivity().supportFragmentManager,
                    TitledSheet::class.java.simpleName
                )
            } else if (::loadingScreen.isInitialized) {
                // loadingScreen is only assigned in the true branch, so a false value that
                // arrives first has nothing to dismiss.
                loadingScreen.dismissAllowingStateLoss()
            }
        }
        // Only an exact true builds the dialog; null and false are ignored. The texts and codes
        // are read from the view model at the moment the value fires.
        viewModel.successLiveData.observe(this) { success ->
            if (success == true) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenState,
                    viewModel.statusCode,
                    viewModel.statusMsg,
                    viewModel.statusDes,
                    viewModel.buttonText,
                    viewModel.detailText,
                    viewModel.errorType,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, extraData: Any?) {
                            // LiveData redelivers its last value when an observer becomes active
                            // again. Clearing it first keeps a stale true from rebuilding and
                            // reshowing the dialog.
                            viewModel.successLiveData.value = null
                            when (action) {
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    when {
                                        // Codes in the upstream-error range, the info range or
                                        // exactly 9999 go to onUnhandledStatus. Any other code
                                        // hands the dialog to getListener, and only 200 also
                                        // clears the back stack and opens the dashboard. For
                                        // example, 200 ends on CcDashboardFragment, while another
                                        // code outside both ranges only reaches getListener.
                                        viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange() ||
                                                viewModel.statusCode in ResponseCodeRanges.getInfoRange() ||
                                                viewModel.statusCode == 9999 -> {
                                            onUnhandledStatus()
                                        }
                                        else -> {
                                            getListener(acknowledgementDialog)
                                            if (viewModel.statusCode == 200) {
                                                activity?.clearBackStack()
                                                activity?.replaceFragment(
                                                    R.id.frame_lay_foreground,
                                                    CcDashboardFragment(),
                                                    false,
                                                    false
                                                )
                                            }
                                        }
                                    }
                                }
                                // Uses the same status split as the continue path, but never
                                // navigates to the dashboard.
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    when {
                                        viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange() ||
                                                viewModel.statusCode in ResponseCodeRanges.getInfoRange() ||
                                                viewModel.statusCode == 9999 -> {
                                            onUnhandledStatus()
                                        }
                                        else -> {
                                            getListener(acknowledgementDialog)
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                )
                // With cancelling off, back presses and outside taps do not close the dialog, so
                // only its CTA events lead anywhere.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    /**
     * Used only when a normal-mode swipe finds journeyStatus "CARD_ISSUED".
     */
    private fun replaceForegroundFragment() {
        activity?.replaceFragment(
            R.id.frame_lay_foreground,
            PanelComponent(),
            false,
            false
        )
    }

    private fun setupMarketingScreens() {
        binding.cardToolbar.setTitle(getString(R.string.cc_fibe_axis_bank_credit_card))
        activity?.intent?.hasExtra("screenData")
        // The parsed response supplies the screen list, the swipe button label and journeyStatus,
        // all used below.
        val screenData = activity?.intent?.getStringExtra("screenData")
        val data = Gson().fromJson(
            "$screenData",
            CcStatusDetailsResponse::class.java
        )
        data.marketingScreenDetails?.let { screenList ->
            // The dashboard flow drops the last marketing screen
            if (arguments?.getString("data") == "DASHBOARD") {
                // The list is changed in place, so every later screenList.size sees the shorter
                // list. For example, 4 screens become 3, and the last index becomes 2.
                screenList.removeAt(screenList.size - 1)
            }
            binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            val adapter = MarketingScreenAdapter(screenData = screenList)
            binding.pager.adapter = adapter
            binding.btnSkip.setDebouncedClickListener {
                if (arguments?.getString("data") == "DASHBOARD") {
                    // In dashboard mode, Skip on the last page goes back. Otherwise Skip jumps to
                    // the last index; for example, with 3 screens, page 0 jumps to page 2.
                    if (binding.pager.currentItem == binding.pager.adapter?.itemCount!! - 1) {
                        activity?.onBackPressed()
                        return@setDebouncedClickListener
                    }
                }
                binding.pager.setCurrentItem(screenList.size - 1)
            }
            binding.btnNext.setDebouncedClickListener {
                if (arguments?.getString("data") == "DASHBOARD") {
                    // Next mirrors Skip's dashboard check: on the last page it goes back instead
                    // of advancing.
                    if (binding.pager.currentItem == binding.pager.adapter?.itemCount!! - 1) {
                        activity?.onBackPressed()
                        return@setDebouncedClickListener
                    }
                }
                binding.pager.adapter?.itemCount
                // Advances one page. In normal mode Next is hidden on the last page, so it is not
                // pressed there.
                binding.pager.currentItem = binding.pager.currentItem + 1
            }
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (arguments?.getString("data") == "DASHBOARD") {
                        // Dashboard mode makes Skip invisible but still taking space on the last
                        // page, always shows Next and leaves Confirm alone. Normal mode shows
                        // Confirm only on the last page and hides Skip and Next there.
                        if (position == screenList.size - 1) {
                            binding.btnSkip.makeInvisible()
                        } else {
                            binding.btnSkip.show()
                        }
                        binding.btnNext.show()
                    } else {
                        if (position == screenList.size - 1) {
                            binding.btnConfirm.show()
                            binding.btnSkip.hide()
                            binding.btnNext.hide()
                        } else {
                            binding.btnConfirm.makeInvisible()
                            binding.btnSkip.show()
                            binding.btnNext.show()
                        }
                    }
                }
            })
        }
        // The label comes from the parsed response, and unlocking passes that same response to
        // handleSwipeUnlock.
        binding.btnConfirm.setLabel(data.swipeButton)
        binding.btnConfirm.setOnUnlockListener {
            handleSwipeUnlock(data, binding)
        }
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
    }

    private fun handleSwipeUnlock(data: CcStatusDetailsResponse, binding: LcmMarketingScreenBinding) {
        // Dashboard mode always goes back. Otherwise journeyStatus picks the path, and any status
        // other than "CARD_ISSUED" or "APPROVED" also goes back.
        if (arguments?.getString("data") == "DASHBOARD") {
            activity?.onBackPressed()
        } else {
            when (data.journeyStatus) {
                "CARD_ISSUED" -> {
                    replaceForegroundFragment()
                }
                "APPROVED" -> {
                    // The OTP result comes back through the "otp_verification" listener set in
                    // onCreate, which then starts the enquiry.
                    CcOtpVerificationBottomSheet
                        .newInstance("CC_LCM")
                        .show(
                            requireActivity().supportFragmentManager,
                            CcOtpVerificationBottomSheet::class.java.simpleName
                        )
                    // The slider is reset so the user can swipe again if the OTP sheet is closed
                    // without a result.
                    binding.btnConfirm.resetPosition()
                }
                else -> {
                    activity?.onBackPressed()
                }
            }
        }
    }
}
