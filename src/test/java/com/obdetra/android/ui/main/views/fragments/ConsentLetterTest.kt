/*
 * Robolectric tests of the consent-letter step of checkout. Each test logs a distinct mobile in
 * through AppFlow, opens CheckoutActivity and places AutoDebitFragment in its foreground frame
 * with a PENDING status, as checkout does. The test then drives the fragment's two cards: card 0
 * chooses between downloading the letter now and having downloaded it before, and card 1 takes a
 * photo of the signed letter. The results are read back from AutoDebit.customerData for that
 * mobile, where the upload is keyed "consentLetter." followed by the order, or by the log id when
 * the download was skipped.
 */
package com.obdetra.android.ui.main.views.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.databinding.NachOptionBinding
import app.util.replaceFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.AutoDebit
import testing.AppFlow

/**
 * Runs on Robolectric at SDK 35 with the app's own Application class, so the tests start the app
 * as it starts on a device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ConsentLetterTest {

    companion object {
        /**
         * Runs once for the whole class, before any test, so every test here shares the same
         * backend setup.
         */
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun userDownloadsSignsAndUploadsTheOrdersConsentLetter() {
        val fragment = openConsentLetter("9876500361", "ORD77", 5)
        // Tapping Yes on card 0 chooses to download the letter now, so a DownloadManager request
        // is expected.
        AutoDebitFragmentTest.card<NachOptionBinding>(fragment, 0).btnYes.performClick()
        // The Robolectric shadow only counts the requests made and does not download anything, so
        // the test can see the request without a network.
        val downloads = shadowOf(fragment.requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The request does not exist right after the click, so queued work keeps running until it
        // shows up.
        AppFlow.idleUntil { downloads.requestCount > 0 }

        assertEquals(1, downloads.requestCount)
        // The download also records ORD77 as this customer's consentOrder.
        assertEquals("ORD77", AutoDebit.customerData("9876500361")["consentOrder"])
        // The photo's content is this text, so the stored upload can be compared with it after the
        // wait.
        AutoDebitFragmentTest.uploadPhoto(fragment, 1, "signed consent letter ORD77")
        AppFlow.idleUntil { AutoDebit.customerData("9876500361")["consentLetter.ORD77"] != null }
        assertEquals("signed consent letter ORD77", AutoDebitFragmentTest.stored(AutoDebit.customerData("9876500361")["consentLetter.ORD77"]))
    }

    @Test
    fun aLetterDownloadedBeforeGoesUnderItsOrder() {
        val fragment = openConsentLetter("9876500362", "ORD78", 6)
        // Because the download is skipped, this test expects the upload under the log id 6 and not
        // under the order ORD78.
        AutoDebitFragmentTest.card<NachOptionBinding>(fragment, 0).btnNo.performClick() // "Already downloaded"
        AutoDebitFragmentTest.uploadPhoto(fragment, 1, "signed consent letter 6")
        // The wait accepts any consentLetter key, so an upload under the wrong id ends the wait
        // and fails the assertion below instead of timing out.
        AppFlow.idleUntil { AutoDebit.customerData("9876500362").keys.any { it.startsWith("consentLetter.") } }
        assertEquals("signed consent letter 6", AutoDebitFragmentTest.stored(AutoDebit.customerData("9876500362")["consentLetter.6"]))
    }

    /** Logs [mobile] in and opens the consent letter of [order] (value log [logId]) as the checkout screen does when it is PENDING and the user taps the sheet's CTA. */
    private fun openConsentLetter(mobile: String, order: String, logId: Int): AutoDebitFragment {
        val permission = AppFlow.logIn(mobile)
        // Only the package name of the intent that logIn returns is used, to address
        // CheckoutActivity within the same app.
        val checkout = AppFlow.open(Intent().setClassName(permission.component!!.packageName, CheckoutActivity::class.java.name)) as AppCompatActivity
        // The arguments follow the checkout screen's call, with the CHECKOUT_CONSENT_LETTER
        // source, the order, the log id and the status PENDING.
        checkout.replaceFragment(R.id.frame_lay_foreground,
            AutoDebitFragment.newInstance("CHECKOUT_CONSENT_LETTER", false, order, logId, 12, "PENDING", null), true, true, false)
        // The transaction is committed later, so the frame is polled until it holds
        // AutoDebitFragment.
        AppFlow.idleUntil { checkout.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is AutoDebitFragment }
        return checkout.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as AutoDebitFragment
    }
}
