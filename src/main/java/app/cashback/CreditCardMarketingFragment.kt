/*
 * Shows the credit card marketing screen and routes the user on from it. The screen has three
 * lists: fixed titles, fixed offer cards, and key details passed in through the arguments. It also
 * has a swipe button whose action depends on the journey status parsed from the host activity's
 * "screenData" JSON extra. Unlocking the button either opens an OTP bottom sheet, enables
 * notifications, swaps the page to ForegroundFragment, or leaves for the dashboard. An OTP result
 * posted under "otp_verification" leads to the same ForegroundFragment swap.
 */
package app.cashback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.card.ui.MarketingKeyAdapter
import app.card.ui.OffersAdapter
import app.card.ui.TextListAdapter
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.databinding.CcMarketingBinding
import app.util.clearBackStack
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setOnDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.request.CCMarketingScreenOffersRequest
import com.obdetra.android.credit_card.models.responses.CcMarketingKeyDetails
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.MarketingScreenViewModel
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.google.gson.Gson

class CreditCardMarketingFragment() : HiltCreditCardMarketingFragment() {
    private lateinit var binding: CcMarketingBinding
    private val viewModelLazy by viewModels<MarketingScreenViewModel>()
    private val viewModel: MarketingScreenViewModel get() = viewModelLazy
    /**
     * The embedded newlines split each title over two lines in listThree.
     */
    private val offerTitles = arrayListOf(
        "UPI\nEnabled",
        "Numberless\nCard",
        "Up to* 3% \nCashback",
    )
    /**
     * Each entry pairs a drawable with its caption for the OffersAdapter in listTwo.
     */
    private val offerItems = arrayListOf(
        CCMarketingScreenOffersRequest(
            R.drawable.ic_cc_offers_img_1,
            "Cashback on all other transactions*"
        ),
        CCMarketingScreenOffersRequest(
            R.drawable.ic_cc_offer_img_2,
            "4 domestic lounge access per year*"
        ),
        CCMarketingScreenOffersRequest(
            R.drawable.ic_cc_offers_img_3,
            "Exciting shopping offers on desired brands"
        ),
        CCMarketingScreenOffersRequest(
            R.drawable.ic_cc_offers_img_4,
            "1% fuel surcharge waiver**"
        ),
    )

    companion object {
        // The "keyDetails" key must match the one read in setupViews. A null list is stored as-is
        // and leaves listOne empty.
        fun newInstance(keyDetails: ArrayList<CcMarketingKeyDetails>?) =
            CreditCardMarketingFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("keyDetails", keyDetails)
                }
            }
    }

    private fun setupViews() {
        activity?.intent?.hasExtra("screenData")
        // The status data comes from the activity's intent, not from this fragment's arguments, so
        // every fragment in that activity sees the same status.
        val screenDataString = activity?.intent?.getStringExtra("screenData")
        val screenData =
            Gson().fromJson(screenDataString.toString(), CcStatusDetailsResponse::class.java)
        binding.listThree.adapter = TextListAdapter(offerTitles)
        binding.listTwo.adapter = OffersAdapter(offerItems)
        val keyDetails =
            arguments?.let {
                BundleCompat.getParcelableArrayList(it, "keyDetails", CcMarketingKeyDetails::class.java)
            }
        val adapterKeys = MarketingKeyAdapter()
        binding.listOne.adapter = adapterKeys
        // With no key details, listOne keeps an adapter but gets no list.
        if (keyDetails != null) adapterKeys.submitList(keyDetails)

        // The same swipeButton text labels btnContinue when that button replaces the swipe button.
        binding.btnConfirm.setLabel(screenData.swipeButton)
        binding.btnConfirm.setOnUnlockListener {
            onUnlockConfirmed(screenData, this, binding)
        }
        // With notifications already enabled, the swipe button is hidden and the plain continue
        // button is shown.
        if (screenData.journeyStatus == "NOTIFICATION_ENABLED") {
            makeInvisible(binding.btnConfirm)
            show(binding.btnContinue)
            binding.btnContinue.text = screenData.swipeButton
        }
        with(binding) {
            // Finishing the host activity after opening the dashboard means Back does not return
            // here.
            btnContinue.setOnDebouncedClickListener {
                startActivity(Intent(requireContext(), DashboardActivity::class.java))
                requireActivity().finish()
            }
            ivDismiss.setOnDebouncedClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Every branch ends with resetPosition, so the swipe button returns to its start and can be
     * swiped again.
     */
    private fun onUnlockConfirmed(
        screenData: CcStatusDetailsResponse,
        fragment: CreditCardMarketingFragment,
        binding: CcMarketingBinding
    ) {
        when (screenData.journeyStatus) {
            "USER_DETAILS_CONTEXT" -> {
                // The OTP entered in this sheet is handled by the "otp_verification" listener
                // registered in onCreate, not here.
                CcOtpVerificationBottomSheet.newInstance("CC_ONBOARDING")
                    .show(
                        fragment.requireActivity().supportFragmentManager,
                        CcOtpVerificationBottomSheet::class.java.simpleName
                    )
                binding.btnConfirm.resetPosition()
            }

            "WAITLIST" -> {
                // After the view model call, this branch leaves the view in the same state as a
                // NOTIFICATION_ENABLED start.
                viewModel.enableNotification()
                makeInvisible(binding.btnConfirm)
                show(binding.btnContinue)
                binding.btnConfirm.resetPosition()
            }

            "ELIGIBLE" -> {
                // requestGalneZa runs only when the host is a CreditCardActivity. Any exception it
                // throws is caught, so the navigation below still runs.
                if (activity is CreditCardActivity) {
                    try {
                        (activity as CreditCardActivity).requestGalneZa()
                    } catch (e: Exception) {
                    }
                }
                // Clearing the back stack first means ForegroundFragment is not stacked above old
                // entries.
                activity?.let { clearBackStack(it) }
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground, ForegroundFragment(), false, false
                    )
                }
                binding.btnConfirm.resetPosition()
            }

            else -> {
                // Any other status, including a null one, sends the user to the dashboard.
                fragment.startActivity(Intent(fragment.requireContext(), DashboardActivity::class.java))
                fragment.requireActivity().finish()
                binding.btnConfirm.resetPosition()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means the listener exists before the OTP sheet can post its
        // result. The listener acts only when the bundle carries a non-null "otp" string.
        setFragmentResultListener(
            "otp_verification"
        ) { _, bundle ->
            if (bundle.getString("otp") != null) {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground, ForegroundFragment(), false, false
                    )
                }
                // In this path the screen swap runs before requestGalneZa. The ELIGIBLE branch
                // uses the opposite order.
                try {
                    if (activity is CreditCardActivity) {
                        (activity as CreditCardActivity).requestGalneZa()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned before setupViews, which reads the lateinit field.
        binding = CcMarketingBinding.inflate(inflater, container, false)
        activity?.let { setStatusBarColor(it, R.color.app_status_bar) }
        setupViews()
        // Keeps the soft keyboard hidden while this screen is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return binding.root
    }
}
