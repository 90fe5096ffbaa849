/*
 * Starts the app. onCreate attaches the LiveData observers first, then asks SplashViewModel to
 * clear the session, start the key work, make the certificate and app-click calls and post the
 * delayed proceed. Each app-click response is saved to preferences before handleAppClickResult
 * runs. Navigation happens only in the onboarding-screens and social-login observers; each passes
 * on the incoming SCREEN_ID and REFERRAL_CODE extras and then finishes this activity. Failures
 * arrive either as a non-empty error message or as loading turning false, and both open a single
 * non-cancelable dialog through showError.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ack.AcknowledgementFragment
import app.di.PrefManager
import app.util.DeepLinkRouter
import com.obdetra.android.R
import com.obdetra.android.viewmodels.SplashViewModel
import listeners.AcknowledgementActionListener

/**
 * The launcher: fetches the server certificate, sends the app click and, once both the call and
 * the splash delay are done, opens the intro carousel, the login screen or the deep-link target.
 */
class SplashScreenActivity : SplashScreenActivityHiltBase() {

    private val viewModel: SplashViewModel by viewModels()

    private var acknowledgementDialog: AcknowledgementFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_essplash_new)
        observeViewModel()
        // Schedules the app-start work (install referrer, analytics instance id).
        viewModel.clearSession()
        viewModel.startMasterKeysWork()
        viewModel.callCertificateAndAppClick()
        viewModel.postDelayedProceed()
    }

    /**
     * With no extras, or no SCREEN_ID key, this gives 0. That 0 is still forwarded to onboarding,
     * login or the deep-link router.
     */
    private fun screenId(): Int = intent.extras?.getInt("SCREEN_ID") ?: 0

    /**
     * A missing extra becomes an empty string, so the putExtra calls below never receive null.
     */
    private fun referralCode(): String = intent.extras?.getString("REFERRAL_CODE") ?: ""

    private fun observeViewModel() {
        viewModel.appClickResponseLiveData.observe(this) { response ->
            response ?: return@observe
            // The offers and credit-score pages read their URLs from these preferences.
            PrefManager.putString("ofpbul", response.offerSectionURL)
            PrefManager.putString("cpul", response.cirSectionURL)
            viewModel.handleAppClickResult()
        }

        viewModel.onboardingScreensLiveData.observe(this) { screens ->
            screens ?: return@observe
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.putParcelableArrayListExtra("OnboardingList", screens)
            intent.putExtra("SCREEN_ID", screenId())
            intent.putExtra("REFERRAL_CODE", referralCode())
            startActivity(intent)
            finish()
        }

        viewModel.socialLoginNeededLiveData.observe(this) { socialLoginNeeded ->
            socialLoginNeeded ?: return@observe
            if (socialLoginNeeded) {
                // LoginActivity opens the social-login flow when this flag is set.
                PrefManager.putBoolean("isSLN", true)
                val intent = Intent(this, LoginActivity::class.java)
                // WELCOME_SCREEN is "WS_REFER_CODE" only when the view model reports that the
                // referral screen was shown. Otherwise it is an empty string.
                intent.putExtra("WELCOME_SCREEN", if (viewModel.getReferralScreenShown()) "WS_REFER_CODE" else "")
                intent.putExtra("SCREEN_ID", screenId())
                intent.putExtra("REFERRAL_CODE", referralCode())
                startActivity(intent)
            } else {
                DeepLinkRouter.routeDeepLink(this, screenId(), referralCode(), true, false)
            }
            // Runs after either branch, so the splash screen never stays on the back stack once a
            // destination is chosen.
            finish()
        }

        viewModel.errorMessageLiveData.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                // This path has no error code (0) and no subtitle. The message itself becomes the
                // title.
                showError(AcknowledgementFragment.ScreenType.SCREEN_FAILURE, 0, message, null, getString(R.string.cta_retry))
            }
        }

        // false is posted once the failure fields (503) are set on the view model.
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading == false) {
                showError(viewModel.screenType, viewModel.errorCode, viewModel.errorMessage, viewModel.errorDescription, viewModel.retryText)
            }
        }
    }

    private fun showError(type: AcknowledgementFragment.ScreenType, code: Int, title: String?, subtitle: String?, cta: String?) {
        // Dismisses a dialog that is still showing, so repeated failures replace the dialog rather
        // than stacking several.
        acknowledgementDialog?.takeIf { it.isAdded }?.dismiss()
        val dialog = AcknowledgementFragment.create(
            type, code, title, subtitle, cta,
            blobType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT,
            listener = object : AcknowledgementActionListener {
                override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                    acknowledgementDialog?.takeIf { it.isAdded }?.dismiss()
                    // Continue retries the start-up calls; any other CTA closes the app.
                    if (action == AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK) {
                        // Retry repeats only the certificate and app-click calls. The session
                        // clear, the key work and the delayed proceed from onCreate are not run
                        // again.
                        viewModel.callCertificateAndAppClick()
                    } else {
                        finish()
                    }
                }
            }
        )
        // Not cancelable, so back or an outside tap cannot close it. The user must choose retry or
        // close.
        dialog.isCancelable = false
        acknowledgementDialog = dialog
        dialog.show(supportFragmentManager, "acknowledgement__Dialog_Fragment")
    }
}
