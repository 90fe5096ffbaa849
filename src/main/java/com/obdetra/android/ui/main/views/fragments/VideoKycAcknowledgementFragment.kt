/*
 * Shows a full-screen acknowledgement dialog for the video KYC journey, in a success or neutral
 * layout chosen from the arguments that newInstance builds. The main button either starts a call
 * or acknowledges one. To start one, it asks for media permissions, then has VideoKYCViewModel
 * fetch a call link, or it uses a link passed in; the link opens in a custom tab. The view model's
 * loading, ctaEnabled and videoUrl LiveData are observed from onCreate, so the observers are not
 * tied to the view. videoCallStarted is saved across recreation and makes onResume send the user
 * to DashboardActivity after the call tab. A secondary text button hands pending steps to an
 * AcknowledgementListener.
 */
package com.obdetra.android.ui.main.views.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.context.AppContextHolder
import app.ui.hilt.HiltVideoKycAcknowledgementFragment
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.VideoKYCViewModel
import app.databinding.JourneyAcknowledgementBinding
import app.ack.AcknowledgementFragment
import app.ack.ProgressDialogFragment
import listeners.AcknowledgementActionListener
import androidx.activity.result.contract.ActivityResultContracts
import toast.ToastUtils
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.PermissionHelper
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show

/**
 * Acknowledgement screen for video KYC journey - success and neutral modes.
 */
class VideoKycAcknowledgementFragment : HiltVideoKycAcknowledgementFragment() {

    /**
     * Scoped to this fragment by viewModels(), so its LiveData values survive configuration
     * changes; observeVideoLink relies on that to skip a URL the model still holds.
     */
    private val videoKycViewModel: VideoKYCViewModel by viewModels()

    private lateinit var binding: JourneyAcknowledgementBinding
    /**
     * Set only by newInstance and not stored in arguments, so it stays null when the system
     * recreates the fragment; the secondary CTA then falls back to the dashboard.
     */
    private var listener: AcknowledgementListener? = null
    /**
     * True from the moment a custom tab launch is attempted until that launch throws; onResume
     * reads it to leave for the dashboard after the call, and onSaveInstanceState keeps it across
     * recreation.
     */
    private var videoCallStarted = false
    /**
     * Reassigned on every non-null ctaEnabled emission; the listener inside reads it, and its
     * events can only arrive after it has been assigned and shown.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Callbacks for the secondary CTA, one for each pending-step code the secondaryCta argument
     * can carry.
     */
    interface AcknowledgementListener {
        fun onPoiPending()
        fun onPermanentAddressPending()
        fun onBankDetailsPending()
    }

    /**
     * Registered in a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires; results go to onPermissionsResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root becomes the dialog's
        // content.
        binding = JourneyAcknowledgementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag so that returning from a call tab after recreation still routes to the
        // dashboard in onResume.
        videoCallStarted = savedInstanceState?.getBoolean(SAVED_VIDEO_CALL_STARTED) ?: false
        // The observers use the fragment itself as lifecycle owner rather than viewLifecycleOwner,
        // so they are registered once per fragment instance.
        observeLoading()
        observeAcknowledgementState()
        observeVideoLink()
    }

    private fun bindScreen() {
        val b = binding

        // Read once here to decide the final visibility of btnTextCta after both branches.
        val secondaryCta = arguments?.getString(KEY_SECONDARY_CTA)

        // Any screen type other than exactly SUCCESS, including null, takes the neutral branch.
        if (arguments?.getString(KEY_SCREEN_TYPE) == "SUCCESS") {
            b.clMain.setBackgroundResource(R.color.ack_bg_success)
            b.animationView.setAnimation("FiboWelcome.lottie")
            b.ivColorBand.show()
            b.ivColorBand.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_success_ack_screen)
            b.groupSpark.show()
            // Maps the secondary CTA code to its button label; an unknown code hides the button
            // here, but the check after the branch shows it again when the code is non-empty.
            if (arguments?.getString(KEY_SECONDARY_CTA) == "POI_PENDING") {
                b.btnTextCta.text = getString(R.string.cta_kyc_pan_document)
            } else if (arguments?.getString(KEY_SECONDARY_CTA) == "PERMANENT_ADDRESS_PENDING") {
                b.btnTextCta.text = getString(R.string.provide_address_detail)
            } else if (arguments?.getString(KEY_SECONDARY_CTA) == "BANK_DETAILS_PENDING") {
                b.btnTextCta.text = getString(R.string.provide_bank_detail)
            } else {
                b.btnTextCta.hide()
            }
            // A missing video link means the call still has to be requested, so the button offers
            // to start it; when a link is present the button only acknowledges and goes to the
            // dashboard.
            val buttonText2 = if (arguments?.getString(KEY_VIDEO_LINK) == null)
                getString(R.string.cta_start_video_call)
            else
                getString(R.string.cta_ok_got_it)

            b.btnContinueCta.text = buttonText2
            b.titleText.text = arguments?.getString(KEY_TITLE)
            b.labelText.text = arguments?.getString(KEY_SUB)
            b.btnContinueCta.setDebouncedClickListener {
                if (arguments?.getString(KEY_VIDEO_LINK) == null) {
                    // Permissions are requested first when any media permission is missing; the
                    // link request then continues from onPermissionsResult.
                    if (PermissionHelper.needsPermissionRequest(requireActivity(), PermissionHelper.mediaPermissions))
                        permissionLauncher.launch(PermissionHelper.mediaPermissions)
                    else
                        videoKycViewModel.getVideoLinkToStartCall(arguments?.getString(KEY_JOURNEY_TYPE))
                } else {
                    launchDashboard()
                }
            }
        } else {
            b.clMain.setBackgroundResource(R.color.ack_bg_neutral)
            b.ivColorBand.show()
            b.ivColorBand.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_neutral_ack_screen)
            b.groupSpark.show()
            b.animationView.setAnimation("fibo_neutral_clap.lottie")
            b.btnTextCta.text = getString(R.string.cta_upload_pan_kyc)
            // The title argument is formatted into schedule_time and used for both the title and
            // the main button label.
            b.titleText.text = String.format(getString(R.string.schedule_time), arguments?.getString(KEY_TITLE))
            b.labelText.text = arguments?.getString(KEY_SUB)
            b.btnContinueCta.text = String.format(getString(R.string.schedule_time), arguments?.getString(KEY_TITLE))
            // Enabled only when enableBtn was true; a missing arguments bundle counts as disabled.
            b.btnContinueCta.isEnabled = arguments?.getBoolean(KEY_ENABLE_BTN) == true
            b.btnContinueCta.setDebouncedClickListener {
                if (arguments?.getString(KEY_VIDEO_LINK) == null) {
                    if (PermissionHelper.needsPermissionRequest(requireActivity(), PermissionHelper.mediaPermissions))
                        permissionLauncher.launch(PermissionHelper.mediaPermissions)
                    else
                        videoKycViewModel.getVideoLinkToStartCall(arguments?.getString(KEY_JOURNEY_TYPE))
                } else {
                    // Opens the given link directly in the call tab; the !! relies on the null
                    // check just above.
                    launchVideoCallTab(arguments?.getString(KEY_VIDEO_LINK)!!)
                }
            }
        }

        // Runs after both branches, so a non-empty secondaryCta shows the text button even after
        // the success branch hid it, and an empty or null one hides it in the neutral branch too.
        if (!secondaryCta.isNullOrEmpty()) {
            b.btnTextCta.show()
        } else {
            b.btnTextCta.hide()
        }

        // Dismisses first, then goes to the dashboard when no listener exists, or calls the single
        // callback that matches the code; an unmatched code only dismisses.
        b.btnTextCta.setDebouncedClickListener {
            dismiss()
            if (listener == null) {
                launchDashboard()
                return@setDebouncedClickListener
            }
            if (arguments?.getString(KEY_SECONDARY_CTA) == "POI_PENDING") {
                listener?.onPoiPending()
            }
            if (arguments?.getString(KEY_SECONDARY_CTA) == "PERMANENT_ADDRESS_PENDING") {
                listener?.onPermanentAddressPending()
            }
            if (arguments?.getString(KEY_SECONDARY_CTA) == "BANK_DETAILS_PENDING") {
                listener?.onBankDetailsPending()
            }
        }
        b.ivDismiss.setDebouncedClickListener { launchDashboard() }

        b.clMain.show()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen each time the fragment starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the video call tab leads to the dashboard
        if (videoCallStarted) {
            // Because videoCallStarted is set before the tab opens, the first resume after the tab
            // closes lands on the dashboard.
            launchDashboard()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVED_VIDEO_CALL_STARTED, videoCallStarted)
        super.onSaveInstanceState(outState)
    }

    private fun observeLoading() {
        // Shows the progress dialog in the child fragment manager while loading, and dismisses it
        // with a delay otherwise.
        videoKycViewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                AppLogger.logDebug("inside observeLoading true kyc")
                ProgressDialogFragment.showProgress(childFragmentManager)
            } else {
                ProgressDialogFragment.dismissDelayed()
            }
        }
    }

    private fun observeAcknowledgementState() {
        // A null emission is ignored; each non-null value builds a fresh dialog from the view
        // model's status fields and shows it, so every emission shows a new dialog.
        videoKycViewModel.ctaEnabled.observe(this) { enabled ->
            if (enabled != null) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = videoKycViewModel.screenType,
                    statusCode = videoKycViewModel.statusCode,
                    title = videoKycViewModel.statusMsg,
                    description = videoKycViewModel.statusDes,
                    ctaText = videoKycViewModel.ctaText,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(
                            event: AcknowledgementFragment.CtaEvent,
                            actionData: Any?
                        ) {
                            when (event) {
                                // Retries the call-link request for the same journey type.
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    videoKycViewModel.getVideoLinkToStartCall(arguments?.getString(KEY_JOURNEY_TYPE))
                                }
                                // Closing abandons the call and leaves for the dashboard.
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    launchDashboard()
                                }
                                // Continue only dismisses and leaves this screen in place.
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                )
                // Not cancelable, so back presses and outside taps cannot close it; the user must
                // pick a CTA.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    private fun observeVideoLink() {
        // A URL already held by the retained view model was handled before recreation.
        var skipRetained = videoKycViewModel.videoUrl.value != null
        // Observing delivers the current value at once; the flag drops only that first delivery
        // when a URL was already held. Every later non-null URL opens the call tab. For example,
        // after a rotation with a URL held, the replayed URL is skipped instead of opening a
        // second tab.
        videoKycViewModel.videoUrl.observe(this) {
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            if (it != null) {
                launchVideoCallTab(it)
            }
        }
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Proceeds only when every requested permission was granted; a denial leaves the screen
        // unchanged with no message. An empty result map also counts as all granted.
        if (permissions.values.all { it }) {
            if (arguments?.getString(KEY_VIDEO_LINK) == null) {
                videoKycViewModel.getVideoLinkToStartCall(arguments?.getString(KEY_JOURNEY_TYPE))
            } else {
                launchVideoCallTab(arguments?.getString(KEY_VIDEO_LINK)!!)
            }
        }
    }

    private fun launchVideoCallTab(url: String) {

        // Builds a custom tab with the app theme toolbar colour, the page title shown and the dark
        // colour scheme.
        val builder = CustomTabsIntent.Builder()
        val colorParams = CustomTabColorSchemeParams.Builder()
        colorParams.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_theme_color))
        builder.setDefaultColorSchemeParams(colorParams.build())
        builder.setShowTitle(true)
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
        launchCustomTab(requireActivity(), builder.build(), url)
    }

    private fun launchCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, url: String) {
        try {
            // Set before launchUrl so the resume that follows the tab sees it; reset in the catch
            // when the launch throws, so the screen does not jump to the dashboard.
            videoCallStarted = true
            // Pins the intent to one browser package, so launchUrl throws
            // ActivityNotFoundException when that app is absent.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        } catch (e: Exception) {
            videoCallStarted = false
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
            // A missing browser app gets its own message and any other failure gets a generic
            // retry message; both cases are logged first.
            if (e is ActivityNotFoundException) {
                ToastUtils.showToast(AppContextHolder.getContext(), "Install chrome browser to proceed Video KYC")
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(), "Something went wrong, try again after sometime")
            }
        }
    }

    private fun launchDashboard() {
        // Starts DashboardActivity, then finishes the host activity with no transition animation,
        // so this screen does not remain behind the dashboard.
        activity?.let {
            it.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        }
        requireActivity().overridePendingTransition(0, 0)
        requireActivity().finish()
    }

    companion object {
        /**
         * Bundle keys written by newInstance and read throughout bindScreen and the click
         * handlers.
         */
        private const val KEY_SECONDARY_CTA = "secondaryCta"
        private const val KEY_ENABLE_BTN = "enableBtn"
        private const val KEY_JOURNEY_TYPE = "journeyType"
        private const val KEY_SCREEN_TYPE = "screenType"
        private const val KEY_TITLE = "title"
        private const val KEY_SUB = "subTitle"
        private const val KEY_VIDEO_LINK = "videoLink"
        /**
         * Key for videoCallStarted in the saved instance state, separate from the arguments
         * bundle.
         */
        private const val SAVED_VIDEO_CALL_STARTED = "startedVideoCall"

        fun newInstance(
            journeyType: String?,
            screenType: String,
            title: String?,
            subTitle: String?,
            videoLink: String?,
            secondaryCta: String,
            enableBtn: Boolean,
            listener: AcknowledgementListener
        ): VideoKycAcknowledgementFragment {
            // Every value except the listener goes into arguments so it survives recreation; the
            // listener is held only in a field.
            val f = VideoKycAcknowledgementFragment()
            f.listener = listener
            val args = Bundle().apply {
                putString(KEY_JOURNEY_TYPE, journeyType)
                putString(KEY_SCREEN_TYPE, screenType)
                putString(KEY_TITLE, title)
                putString(KEY_SUB, subTitle)
                putString(KEY_VIDEO_LINK, videoLink)
                putString(KEY_SECONDARY_CTA, secondaryCta)
                putBoolean(KEY_ENABLE_BTN, enableBtn)
            }
            f.arguments = args
            return f
        }
    }
}
