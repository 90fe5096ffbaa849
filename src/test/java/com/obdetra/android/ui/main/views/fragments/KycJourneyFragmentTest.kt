/*
 * Robolectric tests of the KYC journey. Each test logs in a distinct mobile, seeds the statuses of
 * steps already finished into that customer's stub data, opens JourneyActivity for
 * COMPLETE_YOUR_KYC and taps past the welcome screen to KycJourneyFragment. The steps are pages of
 * a ViewPager2, and the seeded statuses decide which page comes first: with nothing seeded, page 0
 * picks the Aadhaar mode; with Aadhaar done, it picks the PAN mode; with Aadhaar and PAN done, it
 * is the bank form or, when the address is PENDING, the address form. The helpers fill a page's
 * views and let queued work run through AppFlow.idleUntil. The tests then check the Kyc, S3 and
 * AutoDebit stubs or the acknowledgement dialog.
 */
package com.obdetra.android.ui.main.views.fragments

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogKycDocPreviewBinding
import app.databinding.FragmentAboutUsDetailsBinding
import app.databinding.FragmentKycJourneyBinding
import app.databinding.JourneyWelcomeBinding
import app.databinding.KycBankDetailsBinding
import app.databinding.KycOfflineAadharBinding
import app.databinding.KycOfflineAadharOtpBinding
import app.databinding.KycPanUploadBinding
import app.databinding.PermanentAddressBinding
import app.databinding.PennyDropPreferredModeBinding
import app.databinding.PreferredModeItemBinding
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import stub.backend.AutoDebit
import stub.backend.Kyc
import stub.backend.S3
import testing.AppFlow

/**
 * Runs on Robolectric at SDK 35 with the app's Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class KycJourneyFragmentTest {

    companion object {
        /**
         * The backend is set up once, before any test in the class runs.
         */
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /** The KYC journey as JourneyNavigator opens it (COMPLETE_YOUR_KYC), past the welcome screen's CTA. */
    private fun openKyc(mobile: String, earlierSteps: Map<String, String> = emptyMap()): KycJourneyFragment {
        // Only the package name of the intent that logIn returns is used, to address
        // JourneyActivity within the same app.
        val permission = AppFlow.logIn(mobile)
        // The seeded statuses are written before the activity opens, so the journey counts those
        // steps as done when it builds its pages.
        AutoDebit.customerData(mobile).putAll(earlierSteps)
        // The same key fills both extras: JOURNEY_TYPE picks the journey and WELCOME_SCREEN picks
        // the welcome page shown first.
        val journey = AppFlow.open(Intent().setClassName(permission.component!!.packageName, JourneyActivity::class.java.name)
            .putExtra("JOURNEY_TYPE", "COMPLETE_YOUR_KYC").putExtra("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")) as AppCompatActivity
        // This is a lambda because the fragment in the frame changes after the CTA tap, so each
        // call has to look it up again.
        val foreground = { journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!! }
        DataBindingUtil.getBinding<JourneyWelcomeBinding>(foreground().requireView())!!.btnCta.performClick()
        AppFlow.idleUntil { foreground() is KycJourneyFragment }
        return foreground() as KycJourneyFragment
    }

    /** The binding of the KYC step the pager shows at [position]. */
    private fun <T : ViewDataBinding> step(fragment: KycJourneyFragment, position: Int): T {
        // ViewPager2 holds its pages in a RecyclerView that is its first child, and the page
        // holders are read from that RecyclerView.
        val pages = DataBindingUtil.getBinding<FragmentKycJourneyBinding>(fragment.requireView())!!.viewPager.getChildAt(0) as RecyclerView
        // A page may not be bound yet, so the wait lasts until the holder at this position exists
        // and has a binding of type T.
        AppFlow.idleUntil { pages.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<T>(it.itemView) } != null }
        return DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /** Picks Aadhaar OTP, gives the Aadhaar number and the captcha's text; returns the OTP page the app moves to. */
    private fun aadhaarOtp(mobile: String, fragment: KycJourneyFragment): KycOfflineAadharOtpBinding {
        // The list is laid out first, because findViewHolderForAdapterPosition only returns
        // holders that have been laid out.
        val modes = step<PennyDropPreferredModeBinding>(fragment, 0).optionsList
        AutoDebitFragmentTest.layOut(modes)
        // Mode 0 on this page is Aadhaar OTP, and choosing it moves the pager to the Aadhaar form
        // at position 1.
        DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(0)!!.itemView)!!.contentLayout.performClick()
        val aadhaar = step<KycOfflineAadharBinding>(fragment, 1)
        // The form gets a captcha from the Kyc stub, and the test waits for that captcha so it can
        // type its text back.
        AppFlow.idleUntil { Kyc.captchaText(mobile) != null }
        // A 12-digit Aadhaar number.
        aadhaar.etNumber.setText("234567890123")
        // etName is the field that takes the captcha's text.
        aadhaar.etName.setText(Kyc.captchaText(mobile))
        // The terms checkbox sits in an included layout, which is why cbTerms appears twice.
        aadhaar.cbTerms.cbTerms.isChecked = true
        aadhaar.btnSubmit.performClick()
        // Once the Kyc stub has issued an OTP, the OTP page is at position 2.
        AppFlow.idleUntil { Kyc.lastOtp(mobile) != null }
        return step(fragment, 2)
    }

    private fun enterOtp(otp: KycOfflineAadharOtpBinding, code: String) {
        otp.otpInput.setText(code)
        // The OTP is sent by tapping the end icon of the Material text field, which is found by
        // Material's own id.
        otp.otpLayout.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    }

    /** The acknowledgement dialog the KYC screen shows, once shown: its title and message. */
    private fun acknowledgement(fragment: KycJourneyFragment): Pair<String, String> {
        // The dialog is a child fragment found by its tag, and its view stays null until the
        // dialog is shown.
        val dialog = { fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { dialog() != null }
        // tvQue holds the dialog's title and tvCaption holds its message.
        return dialog()!!.findViewById<TextView>(R.id.tvQue).text.toString() to dialog()!!.findViewById<TextView>(R.id.tvCaption).text.toString()
    }

    @Test
    fun userVerifiesAadhaarByOtp() {
        val mobile = "9876500321"
        // PAN and bank account were verified at an earlier visit: the Aadhaar OTP is the last step.
        val fragment = openKyc(mobile, mapOf("kyc.poiStatus" to "COMPLETED", "kyc.bankDetailsStatus" to "COMPLETED"))
        // The correct code is the last OTP the stub issued for this mobile.
        enterOtp(aadhaarOtp(mobile, fragment), Kyc.lastOtp(mobile)!!)
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.poaStatus"] == "COMPLETED" }

        assertEquals("COMPLETED", AutoDebit.customerData(mobile)["kyc.poaStatus"])
        // The screen moves on from the OTP page: every step is done, and the dialog says so.
        assertEquals(fragment.getString(R.string.kyc_congrats) to fragment.getString(R.string.kyc_done_message), acknowledgement(fragment))
    }

    @Test
    fun aWrongAadhaarOtpIsRefusedWithTheAttemptsLeft() {
        val mobile = "9876500328"
        val fragment = openKyc(mobile)
        // The test enters a six-digit code that always differs from the issued one: 111111 if the
        // stub issued 000000, otherwise 000000.
        enterOtp(aadhaarOtp(mobile, fragment), if (Kyc.lastOtp(mobile) == "000000") "111111" else "000000")

        // One wrong entry leaves 2 attempts, which the message reports, and the Aadhaar status
        // stays unset.
        assertEquals("Incorrect OTP" to "The OTP you entered is not correct. 2 attempts left.", acknowledgement(fragment))
        assertEquals(null, AutoDebit.customerData(mobile)["kyc.poaStatus"])
    }

    @Test
    fun userSharesAadhaarFromDigiLocker() {
        val mobile = "9876500322"
        val fragment = openKyc(mobile)
        val modes = step<PennyDropPreferredModeBinding>(fragment, 0).optionsList
        AutoDebitFragmentTest.layOut(modes)
        // Mode 1 is DigiLocker, and choosing it swaps DigiLockerFragment into the foreground
        // frame.
        DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(1)!!.itemView)!!.contentLayout.performClick()
        val activity = fragment.requireActivity() as AppCompatActivity
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is DigiLockerFragment }
        val digiLocker = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        // The DigiLocker view is bound by FragmentAboutUsDetailsBinding, and its WebView's client
        // is the code under test.
        val web = DataBindingUtil.getBinding<FragmentAboutUsDetailsBinding>(digiLocker.requireView())!!.webViewAboutUsDetails
        // DigiLocker, after the user signs in and allows access, redirects to the app's page with a code.
        web.webViewClient.onPageFinished(web, "https://portal.lender.example/kyc-journey?code=DL7731&state=x")
        // After reading the code from the URL, the app returns to the same KycJourneyFragment
        // instance, which the last assertion checks by identity.
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) == fragment }
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.poaStatus"] == "COMPLETED" }

        // The code query parameter of the redirect URL is stored as kyc.digiLockerCode.
        assertEquals("DL7731", AutoDebit.customerData(mobile)["kyc.digiLockerCode"])
        assertEquals("COMPLETED", AutoDebit.customerData(mobile)["kyc.poaStatus"])
        assertEquals(fragment, activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground))
    }

    @Test
    fun userGivesTheBankAccountAndItsIfscIsLookedUp() {
        val mobile = "9876500323"
        // Aadhaar and PAN were verified at an earlier visit.
        val bank = step<KycBankDetailsBinding>(openKyc(mobile, mapOf("kyc.poaStatus" to "COMPLETED", "kyc.poiStatus" to "COMPLETED")), 0)
        // Typing the IFSC starts a lookup, and the branch name that comes back is shown in
        // tvBankNameHint.
        bank.edIfscCode.setText("HDFC0000240")
        AppFlow.idleUntil { bank.tvBankNameHint.text.isNotEmpty() }
        assertEquals("Branch 240", bank.tvBankNameHint.text.toString())
        bank.edBankName.setText("HDFC Bank")
        bank.edAccountNumber.setText("50100123456789")
        // The account number and its confirmation are the same, so Save can send them.
        bank.edConfirmAccountNumber.setText("50100123456789")
        bank.btnSaveBankDetails.performClick()
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.bankDetailsStatus"] == "COMPLETED" }

        assertEquals("50100123456789", AutoDebit.customerData(mobile)["kyc.accountNumber"])
        assertEquals("HDFC0000240", AutoDebit.customerData(mobile)["kyc.ifsc"])
    }

    @Test
    fun userUploadsTheirEPan() {
        val mobile = "9876500324"
        // Only Aadhaar is done, so page 0 picks the PAN mode.
        val fragment = openKyc(mobile, mapOf("kyc.poaStatus" to "COMPLETED"))
        val modes = step<PennyDropPreferredModeBinding>(fragment, 0).optionsList
        AutoDebitFragmentTest.layOut(modes)
        // Mode 1 is the e-PAN upload, shown on page 1.
        DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(1)!!.itemView)!!.contentLayout.performClick()
        // The upload view starts the system document picker and waits for its result.
        step<KycPanUploadBinding>(fragment, 1).uploadView1.performClick()
        // The user picks the e-PAN PDF in the system's document picker.
        val pdf = java.io.File(fragment.requireContext().cacheDir, "e-pan.pdf").apply { writeText("%PDF-1.4 e-PAN of the customer") }
        val activity = fragment.requireActivity()
        // The result goes back to the last intent the app started for a result, carrying the PDF's
        // file URI as if the user had picked it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // The page is looked up again on each check, and the wait ends once tvUpload1 shows a name
        // ending in .pdf.
        AppFlow.idleUntil { step<KycPanUploadBinding>(fragment, 1).tvUpload1.text.endsWith(".pdf") }
        step<KycPanUploadBinding>(fragment, 1).btnConfirm.performClick()
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.poiStatus"] == "COMPLETED" }

        assertEquals("COMPLETED", AutoDebit.customerData(mobile)["kyc.poiStatus"])
        // Exactly one object under esdoc/ is expected in S3, and it must hold the PDF's bytes.
        assertEquals(listOf("%PDF-1.4 e-PAN of the customer"), S3.objects().filterKeys { it.startsWith("esdoc/") }.values.map { String(it) })
    }

    /**
     * Picks "click PAN", takes the card's photo on the capture screen (the card reading [reads]) and
     * lets DownloadManager fetch the OCR's copy of the image and announce it, as the platform does.
     * Returns the preview the app then shows.
     */
    private fun photographPan(mobile: String, reads: String): DialogKycDocPreviewBinding {
        // Only Aadhaar is done, so page 0 picks the PAN mode, and mode 0 there is photographing
        // the card.
        val fragment = openKyc(mobile, mapOf("kyc.poaStatus" to "COMPLETED"))
        val modes = step<PennyDropPreferredModeBinding>(fragment, 0).optionsList
        AutoDebitFragmentTest.layOut(modes)
        DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(0)!!.itemView)!!.contentLayout.performClick()
        step<KycPanUploadBinding>(fragment, 1).uploadView1.performClick()
        // The intent the app started next is opened as a real HVDocsActivity, which is the capture
        // screen.
        val capture = AppFlow.open(AppFlow.nextScreen(fragment.requireActivity())!!) as HVDocsActivity
        // The root view group of the capture screen holds an EditText for what the card reads and
        // a Capture button.
        val screen = capture.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        val views = (0 until screen.childCount).map { screen.getChildAt(it) }
        // single() fails unless the screen has exactly one EditText.
        views.filterIsInstance<android.widget.EditText>().single().setText(reads)
        views.filterIsInstance<android.widget.Button>().first { it.text == "Capture" }.performClick()
        val downloadManager = fragment.requireContext().getSystemService(DownloadManager::class.java)
        // Capturing ends with exactly one DownloadManager request.
        AppFlow.idleUntil { shadowOf(downloadManager).requestCount == 1 }
        // A query with no filter returns every request, so the first row's id is the id of that
        // one request.
        val id = downloadManager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val download = shadowOf(shadowOf(downloadManager).getRequest(id))
        // The shadow DownloadManager does not download anything, so the test fetches the request's
        // URI itself and writes the bytes to the request's destination.
        java.io.File(download.destination.path!!).writeBytes(java.net.URL(download.uri.toString()).readBytes())
        // The app is told the download finished through the platform's completion broadcast, which
        // carries the same id.
        fragment.requireContext().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val activity = fragment.requireActivity() as AppCompatActivity
        val preview = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        // The preview takes the place of the KYC fragment in the foreground frame.
        AppFlow.idleUntil { preview() is app.ui.loader.DocumentPreviewFragment }
        return DataBindingUtil.getBinding(preview()!!.requireView())!!
    }

    @Test
    fun userPhotographsTheirPanCard() {
        val mobile = "9876500326"
        // The card reads a name, a PAN number and a date, and submitting the preview uploads the
        // photo.
        photographPan(mobile, "name: RAVI KUMAR\npan_no: ABCPK1234F\ndate: 12-04-1990").btnSubmitPhoto.performClick()
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.poiStatus"] == "COMPLETED" }

        assertEquals("COMPLETED", AutoDebit.customerData(mobile)["kyc.poiStatus"])
        // The upload is matched by its text. ISO-8859-1 maps every byte to one char, so image
        // bytes around the text cannot break the search.
        assertEquals(1, S3.objects().values.count { String(it, Charsets.ISO_8859_1).contains("pan_no: ABCPK1234F") })
    }

    @Test
    fun aPanCardWhoseNumberCannotBeReadIsOnlyRetaken() {
        val mobile = "9876500327"
        // The pan_no line is empty, so the preview shows the hv_err_msg_12 text and its button
        // offers only a retake.
        val preview = photographPan(mobile, "name: RAVI KUMAR\npan_no: \ndate: 12-04-1990")

        assertEquals(preview.root.context.getString(R.string.hv_err_msg_12), preview.titleText.text.toString())
        assertEquals(preview.root.context.getString(R.string.cta_retake_photo), preview.btnSubmitPhoto.text.toString())
        assertEquals(null, AutoDebit.customerData(mobile)["kyc.poiStatus"])
    }

    /** A PAN photo sent as the user leaves the app is saved, and its preview closes when the user comes back. */
    @Test
    fun aPanCardSentAsTheUserLeavesTheAppClosesItsPreviewOnReturn() {
        val mobile = "9876500329"
        val preview = photographPan(mobile, "name: RAVI KUMAR\npan_no: ABCPK5678F\ndate: 12-04-1990")
        // FragmentManager.findFragment walks up from the preview's root to its fragment, and that
        // fragment gives the hosting activity.
        val activity = FragmentManager.findFragment<Fragment>(preview.root).requireActivity()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause, save state and stop follow the submit at once, so the upload finishes after the
        // state is saved, when a plain fragment commit is not allowed.
        preview.btnSubmitPhoto.performClick()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnSaveInstanceState(activity, Bundle())
        instrumentation.callActivityOnStop(activity)
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.poiStatus"] == "COMPLETED" }
        // Coming back runs restart, start and resume in the platform's order.
        instrumentation.callActivityOnRestart(activity)
        instrumentation.callActivityOnStart(activity)
        instrumentation.callActivityOnResume(activity)
        // onPostResume is not public, so it is called by reflection; FragmentActivity resumes its
        // fragments from it.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onPostResume")
        // The preview has closed and the KYC fragment is back in the frame.
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is KycJourneyFragment }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is KycJourneyFragment)
    }

    @Test
    fun userGivesTheirPermanentAddress() {
        val mobile = "9876500325"
        // With Aadhaar and PAN done and the address PENDING, the address form is page 0.
        val fragment = openKyc(mobile, mapOf("kyc.poaStatus" to "COMPLETED", "kyc.poiStatus" to "COMPLETED", "kyc.permanentAddressStatus" to "PENDING"))
        val address = step<PermanentAddressBinding>(fragment, 0)
        address.inputAddressLine1.setText("12 Lake Road")
        address.inputPincode.setText("999999") // not served: the form tells so and Submit saves nothing
        // This is a lambda so the page is looked up again each time the error is read.
        val pincodeError = { step<PermanentAddressBinding>(fragment, 0).inputLayoutPincode.error?.toString() }
        AppFlow.idleUntil { pincodeError() != null }
        assertEquals(address.root.context.getString(R.string.error_pincode), pincodeError())
        // Submitting with the bad pincode must not save anything, which the null kyc.address check
        // below confirms.
        step<PermanentAddressBinding>(fragment, 0).btnSubmit.performClick()
        // A pincode that is served fills the city from the lookup and clears the pincode error.
        step<PermanentAddressBinding>(fragment, 0).inputPincode.setText("560038")
        AppFlow.idleUntil { step<PermanentAddressBinding>(fragment, 0).inputCity.text.toString().isNotEmpty() }
        assertEquals("Bengaluru", step<PermanentAddressBinding>(fragment, 0).inputCity.text.toString())
        assertEquals(null, pincodeError())
        assertEquals(null, AutoDebit.customerData(mobile)["kyc.address"])
        step<PermanentAddressBinding>(fragment, 0).btnSubmit.performClick()
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["kyc.permanentAddressStatus"] == "COMPLETED" }

        assertEquals("COMPLETED", AutoDebit.customerData(mobile)["kyc.permanentAddressStatus"])
        val saved = AutoDebit.customerData(mobile)["kyc.address"] as String
        // The saved address is JSON holding the pincode as a number and the city and state as
        // strings, and the whole JSON is the failure message.
        assertTrue(saved, listOf("\"pincode\":560038", "\"city\":\"Bengaluru\"", "\"state\":\"Karnataka\"").all { saved.contains(it) })
    }
}
