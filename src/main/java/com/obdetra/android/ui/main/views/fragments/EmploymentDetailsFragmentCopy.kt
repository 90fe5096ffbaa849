/*
 * Inflates the work address and salary layout, attaches a pincode watcher, and handles actions
 * from the acknowledgement dialog. AcknowledgementActionHandler clears the view model's show
 * trigger and then branches on the event and on the view model's response code to track events,
 * dismiss the dialog, go back, start JourneyActivity or WebViewActivity with journey extras,
 * continue the journey, or retry the request. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.databinding.WorkAddressSalaryBinding
import app.di.PrefManager
import app.util.AppInitializer
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity

class EmploymentDetailsFragment : BaseFragment() {

    private var _viewBinding: WorkAddressSalaryBinding? = null
    /**
     * The getter throws if used outside the view's lifetime, because _viewBinding is null before
     * onCreateView and after onDestroyView.
     */
    private val binding get() = _viewBinding!!
    private val viewModelOf: EmploymentDetailsFragmentVM by activityViewModels()
    /**
     * Read only when building a retry, where true sends "POSTPAN" as the block instead of the
     * journey type.
     */
    private var isSoftRejectFromVB: Boolean = false
    /**
     * Every dismiss first checks that the dialog was created and is visible, so an action can
     * arrive before the dialog is set without failing.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _viewBinding = WorkAddressSalaryBinding.inflate(inflater, container, false)
        setUpEditTextListeners()
        return binding.root
    }

    private fun setUpEditTextListeners() {
        with(binding) {
            pincodeEdit.addTextChangedListener(PincodeTextWatcher(this, this@EmploymentDetailsFragment))
        }
    }

    /**
     * Inner so it can reach the fragment's view model, dialog and navigation.
     */
    inner class AcknowledgementActionHandler : AcknowledgementActionListener {
        override fun onAction(action: AcknowledgementFragment.CtaEvent, payload: Any?) {
            // Cleared first so the observed trigger does not show the dialog again once the action
            // has been handled.
            viewModelOf.shouldShowAcknowledgement().value = null

            when (action) {
                // Close tracks the crossed-popup event for BS and BS_ITR journeys and the
                // happy-with-limit event for codes 2003 and 2058; codes 2003 and 2058 with a BS
                // journey track both. It then goes back with true.
                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                    when (viewModelOf.getJourneyType().value) {
                        "BS", "BS_ITR" -> {
                            val preapprovedJt = getString(R.string.event_preapproved_popup_crossed)
                            AppInitializer.trackEvent(preapprovedJt)
                        }
                    }
                    if (viewModelOf.getResponseCode() == 2003 || viewModelOf.getResponseCode() == 2058) {
                        val surrogatePopupILHWJt = getString(R.string.event_surrogate_popup_happy_with_limit)
                        AppInitializer.trackEvent(surrogatePopupILHWJt)
                    }
                    if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                        acknowledgementDialog.dismiss()
                    navigateBack(true)
                }

                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                    if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                        acknowledgementDialog.dismiss()
                    // For codes 2003 and 2058, later starts the BS limit-enhance journey and
                    // finishes this activity; any other code goes back.
                    if ((viewModelOf.getResponseCode() == 2003 || viewModelOf.getResponseCode() == 2058)) {
                        AppInitializer.trackEvent(getString(R.string.event_surrogate_popup_inclimit))
                        val mBundle = Bundle()
                        mBundle.putString("JOURNEY_TYPE", "LIMIT_ENHANCE_BS")
                        mBundle.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                        val intent =
                            Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(mBundle)
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        navigateBack(true)
                    }
                }

                // Branches are tried in order and the first matching response code wins. For
                // example, code 200 or 2002 with journey "KYC" starts JourneyActivity with
                // COMPLETE_YOUR_KYC and finishes this activity.
                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                    // 2001 only closes the dialog and leaves the user on this screen.
                    if (viewModelOf.getResponseCode() == 2001) {
                        if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                            acknowledgementDialog.dismiss()
                    } else if (viewModelOf.getResponseCode() == 200 || viewModelOf.getResponseCode() == 2002) {
                        if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                            acknowledgementDialog.dismiss()

                        when (viewModelOf.getJourneyType().value) {
                            "ITR" -> {
                                val mBundle = Bundle()
                                mBundle.putString("JOURNEY_TYPE", "COMPLETE_ITR")
                                mBundle.putString("WELCOME_SCREEN", "COMPLETE_ITR")
                                val intent =
                                    Intent(requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(mBundle)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                            "KYC" -> {
                                val mBundle = Bundle()
                                mBundle.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                                mBundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                                val intent =
                                    Intent(requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(mBundle)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                            "BS", "BS_ITR" -> {
                                val mBundle = Bundle()
                                mBundle.putString("JOURNEY_TYPE", "COMPLETE_BANK_STATEMENT")
                                mBundle.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                                val intent =
                                    Intent(requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(mBundle)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                            else -> {
                                navigateBack(true)
                            }
                        }

                    } else if (viewModelOf.getResponseCode() == 2003 || viewModelOf.getResponseCode() == 2058) {
                        AppInitializer.trackEvent(getString(R.string.event_surrogate_popup_happy_with_limit))
                        if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                            acknowledgementDialog.dismiss()
                        val mBundle = Bundle()
                        mBundle.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                        mBundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                        val intent =
                            Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(mBundle)
                        startActivity(intent)
                        requireActivity().finish()
                    } else if (viewModelOf.getResponseCode() == 1001 || viewModelOf.getResponseCode() == 1002 || viewModelOf.getResponseCode() == 1004 || viewModelOf.getResponseCode() == 2064 ||
                        (viewModelOf.getResponseCode() in ResponseCodeRanges.getServerErrorRange())
                    ) {
                        if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                            acknowledgementDialog.dismiss()
                        navigateBack(true)
                    } else if (viewModelOf.getResponseCode() == 2018) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("JOURNEY_TYPE", "ACCOUNT_READY_CIR")
                        intent.putExtra("activity_title", viewModelOf.getActivityTitle())
                        intent.putExtra("ds", viewModelOf.getDs())
                        // The SSO token placeholder is filled in from the stored preference
                        val path = viewModelOf.getWebUrl()?.replace(
                            "<SSO_TOKEN>", PrefManager.getString("ssoatv") ?: ""
                        )
                        intent.putExtra("web_url", path)
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(0, 0)
                        activity?.finish()

                    }
                    else if (viewModelOf.getResponseCode() == 1064) {
                        // 1064 continues the journey without dismissing the dialog here.
                        viewModelOf.continueJourney()
                    }
                    else {
                        if (::acknowledgementDialog.isInitialized && acknowledgementDialog.isVisible)
                            acknowledgementDialog.dismiss()
                        // Any other code closes the dialog, and retries only when the image CTA
                        // text contains "retry"; a null CTA does nothing more.
                        viewModelOf.getImageCta()?.let {
                            if (it.contains("retry")) {
                                viewModelOf.retryRequest(
                                    viewModelOf.getRetryPayload(),
                                    if (isSoftRejectFromVB) "POSTPAN" else viewModelOf.getJourneyType().value.toString()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Releasing the binding here keeps the destroyed view from being held while the fragment
     * itself lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    private fun onAddressChanged() {

    }

    private fun setCity(pincode: String?) {

    }

    /**
     * The focus check skips text set by code. Each keystroke posts its own check 100 ms later with
     * no cancellation, and each check reads the field when it runs, not when it was posted, so
     * several checks can pass the same 6-digit value to setCity.
     */
    class PincodeTextWatcher(
        private val binding: WorkAddressSalaryBinding,
        private val fragment: EmploymentDetailsFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!binding.pincodeEdit.hasFocus())
                return
            fragment.onAddressChanged()
            // Look up the city once a full 6-digit pincode has been entered
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding.pincodeEdit.text.isNotEmpty() && binding.pincodeEdit.text.length == 6) {
                    fragment.setCity(binding.pincodeEdit.text.toString())
                }
            }, 100)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
