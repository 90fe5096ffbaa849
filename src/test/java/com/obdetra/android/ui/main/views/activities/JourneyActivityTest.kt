package com.obdetra.android.ui.main.views.activities

import androidx.databinding.DataBindingUtil
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.databinding.JourneyWelcomeBinding
import app.databinding.ToggleNameDobEmpPanBinding
import app.databinding.BottomsheetBureauAddressesBinding
import app.databinding.BottomsheetSelfEmpMasterBinding
import app.databinding.SingleTextItemBinding
import com.google.gson.JsonParser
import stub.backend.Backend
import stub.backend.Journey
import androidx.fragment.app.FragmentActivity
import app.util.ScreenId
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.AddressFragment
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2
import com.obdetra.android.ui.main.views.fragments.EmploymentDetailsFragment
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment
import stub.backend.Documents
import stub.backend.Login
import app.databinding.WorkEmailItemBinding
import androidx.databinding.ViewDataBinding
import app.databinding.VerifyWorkEmailItemBinding
import app.databinding.PreferredModeBinding
import app.databinding.OfflineUploadStatementBinding
import stub.backend.S3
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.obdetra.android.ui.main.views.fragments.VoiceBotFragment
import com.obdetra.android.viewmodels.VoiceBotViewModel
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import app.galneza.VoiceInputSheet
import android.os.Looper
import app.databinding.PreferredModeItemBinding
import app.databinding.ImageTextLayoutBinding
import app.databinding.SelectBankLayoutBinding
import com.obdetra.android.ui.main.views.fragments.BankStatementFragment
import com.obdetra.android.ui.main.views.fragments.ItrDocumentFragment
import com.obdetra.android.ui.main.views.fragments.PerfiosWebFragment
import android.content.Intent
import android.webkit.WebView
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.Income
import com.obdetra.android.ui.main.views.fragments.SoftRejectionFragment
import com.obdetra.android.ui.main.views.fragments.TimelineFragment
import android.widget.TextView
import com.obdetra.android.ui.main.views.fragments.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class JourneyActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

    /** The user follows an "incomplete application" link: after login the welcome screen asks to go on, and the CTA opens the details. */
    @Test
    fun anIncompleteApplicationResumesFromTheWelcomeScreen() {
        openPersonalDetails("9811100021")
    }

    /** The user gives name, date of birth (the offered one), employment type and PAN; the answers reach the server. */
    @Test
    fun personalDetailsAndPanAreSaved() {
        val journey = openPersonalDetails("9811100022")
        // The consent block shows its one box only for a confirmation after a soft reject: none here.
        assertEquals(emptyList<CheckBox>(), AppFlow.shown(form(journey)!!.requireView(), CheckBox::class.java))
        givePersonalDetails("9811100022", journey, "btnSalaried")
        assertEquals("ABCPE1234F", Journey.answer("9811100022", 4)!!.get("pan").asString)
        assertEquals("Asha", Journey.answer("9811100022", 1)!!.get("firstName").asString)
        assertEquals("Salaried", Journey.answer("9811100022", 3)!!.get("empType").asString)
    }

    /** Marital status, office address and salary (confirmed on the salary sheet) lead on to the residential address. */
    @Test
    fun employmentSalaryAndOfficeAddressLeadToTheResidentialAddress() {
        val journey = openEmploymentDetails("9811100024", "btnSalaried")
        giveEmployment(journey, "560001")
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")?.view != null }
        val salary = journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")!!.requireView()
        // The sheet's only button and input are its own (50000 needs no consent box).
        assertEquals(listOf(salary.findViewById<Button>(R.id.btnConfirmSalary)), AppFlow.shown(salary, Button::class.java))
        assertEquals(listOf(salary.findViewById<EditText>(R.id.etSalary)), AppFlow.shown(salary, EditText::class.java))
        salary.findViewById<android.view.View>(R.id.btnConfirmSalary).performClick()
        AppFlow.idleUntil { step(journey) is AddressFragment && step(journey)!!.view != null }
        assertTrue(step(journey)!!.requireView().findViewById<android.view.View>(R.id.etFlatNo).isShown)
        assertEquals(emptyList<CheckBox>(), AppFlow.shown(step(journey)!!.requireView(), CheckBox::class.java))
        // The bureau's addresses for the customer are offered (the office address given is on record); the one picked fills the form.
        val sheet = { journey.supportFragmentManager.findFragmentByTag("BureauAddressDialog")?.view }
        AppFlow.idleUntil { sheet() != null }
        val bureau = DataBindingUtil.getBinding<BottomsheetBureauAddressesBinding>(sheet()!!)!!.includeBureauAddresses
        assertEquals("4 Park Road, Indiranagar, Bengaluru, 560001", bureau.tvAddress1.text.toString())
        bureau.rbAddressOne.performClick()
        pastDebounce()
        bureau.btnConfirmAddress.performClick()
        val view = step(journey)!!.requireView()
        AppFlow.idleUntil { view.findViewById<EditText>(R.id.etCity).text.toString() == "Bengaluru" }
        assertEquals("4 Park Road", view.findViewById<EditText>(R.id.etFlatNo).text.toString())
        assertEquals("560001", view.findViewById<EditText>(R.id.etPincode).text.toString())
    }

    /** A salary sheet that Android restores, with the screen's callback gone, closes instead of crashing. */
    @Test
    fun aSalarySheetRestoredByTheSystemCloses() {
        val journey = openEmploymentDetails("9811100038", "btnSalaried")
        giveEmployment(journey, "560001")
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")?.view != null }
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(journey, it) }
        val restored = Robolectric.buildActivity(JourneyActivity::class.java, journey.intent).setup(saved).get()
        AppFlow.idleUntil { step(restored)?.view != null }
        assertNull(restored.supportFragmentManager.findFragmentByTag("SalaryInputSheet"))
    }

    /** An office pincode the server cannot place shows the server's reason and the salary sheet does not open. */
    @Test
    fun anUnknownOfficePincodeIsRefused() {
        val journey = openEmploymentDetails("9811100025", "btnSalaried")
        giveEmployment(journey, "012345")
        val banner = step(journey)!!.requireView().findViewById<android.view.View>(R.id.addressValidationErrorMsg)
        AppFlow.idleUntil { banner.isShown }
        assertEquals("We could not find the pincode 12345.", banner.findViewById<TextView>(R.id.tvErrorMsg).text.toString())
        assertNull(journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet"))
    }

    /** A company name of numbers alone is refused on its field, with a message that says so, and the salary sheet does not open. */
    @Test
    fun aCompanyNameOfNumbersOnlyIsRefused() {
        val journey = openEmploymentDetails("9811100087", "btnSalaried")
        giveEmployment(journey, "560001", company = "12345")
        val field = step(journey)!!.requireView().findViewById<EditText>(R.id.etCompanyName).parent.parent as com.google.android.material.textfield.TextInputLayout
        assertEquals("Only numbers are not allowed.", field.error?.toString())
        assertNull(journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet"))
    }

    /** The residential address and residence type are saved with the post-PAN answers. */
    @Test
    fun residentialAddressIsSaved() {
        val journey = openResidentialAddress("9811100026", "btnSalaried")
        assertEquals("Rented", Journey.answer("9811100026", 10)!!.get("residentialType").asString)
        assertEquals(560034, Journey.answer("9811100026", 9)!!.get("pin").asInt)
        assertEquals(50000, Journey.answer("9811100026", 7)!!.get("salary").asInt)
        assertTrue(step(journey) is AddressFragment)
        // The acknowledgement names the bank statement next; its CTA opens that step.
        AppFlow.idleUntil { acknowledgement(journey)?.view != null }
        pastDebounce()
        acknowledgement(journey)!!.requireView().findViewById<android.view.View>(R.id.btnContinueCta).performClick()
        assertEquals("COMPLETE_BANK_STATEMENT", AppFlow.nextScreen(journey)?.getStringExtra("JOURNEY_TYPE"))
    }

    /** A redo after a rejection: the post-PAN answers come back filled in; the salary changed and confirmed is saved with them. */
    @Test
    fun aRedoAfterARejectionIsSaved() {
        val mobile = "9811100036"
        AppFlow.logIn(mobile)
        // The application given before the rejection.
        val earlier = mapOf(3 to """{"empType":"Salaried"}""", 5 to """{"maritalStatus":"Single"}""", 7 to """{"salary":50000}""",
            8 to """{"employersName":"Acme Tools","addressLine1":"4 Park Road","landmark":"Indiranagar","city":"Bengaluru","pin":560001}""",
            9 to """{"addressLine1":"Flat 3B","addressLine2":"12 Lake View Road","landmark":"Koramangala","city":"Bengaluru","pin":560034}""",
            10 to """{"residentialType":"Rented"}""")
        earlier.forEach { (id, answer) -> Journey.answers(mobile)[id] = JsonParser.parseString(answer).asJsonObject }
        val journey = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), JourneyActivity::class.java)
            .putExtra("JOURNEY_TYPE", "REDO").putExtra("WELCOME_SCREEN", "WS_REDO_COMPLETE_PROFILE")) as FragmentActivity
        AppFlow.idleUntil { step(journey)?.view != null }
        pastDebounce()
        DataBindingUtil.getBinding<JourneyWelcomeBinding>(step(journey)!!.requireView())!!.btnCta.performClick()
        AppFlow.idleUntil { step(journey) is EmploymentDetailsFragment && step(journey)!!.view?.findViewById<EditText>(R.id.etSalary)?.text.toString() == "50000" }
        step(journey)!!.requireView().findViewById<EditText>(R.id.etSalary).setText("65000")
        pastDebounce()
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")?.view != null }
        journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")!!.requireView()
            .findViewById<android.view.View>(R.id.btnConfirmSalary).performClick()
        AppFlow.idleUntil { step(journey) is AddressFragment && step(journey)!!.view?.findViewById<EditText>(R.id.etFlatNo)?.text.toString() == "Flat 3B" }
        pastDebounce()
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppFlow.idleUntil { Journey.answer(mobile, 7)!!.get("salary").asInt == 65000 }

        assertEquals(65000, Journey.answer(mobile, 7)!!.get("salary").asInt)
        assertEquals("Flat 3B", Journey.answer(mobile, 9)!!.get("addressLine1").asString)
    }

    /** A registration type picker that Android restores, with the screen's listener gone, closes instead of crashing. */
    @Test
    fun aReasonPickerRestoredByTheSystemCloses() {
        val journey = openResidentialAddress("9811100461", "btnSelfEmp")
        AppFlow.idleUntil { step(journey) is TimelineFragment && step(journey)!!.view?.findViewById<android.view.View>(R.id.etBusinessNature)?.isShown == true }
        pastDebounce()
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.etBusinessType).performClick()
        AppFlow.idleUntil { step(journey)!!.childFragmentManager.findFragmentByTag("ReasonPickerDialog")?.view != null }
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(journey, it) }
        val restored = Robolectric.buildActivity(JourneyActivity::class.java, journey.intent).setup(saved).get()
        AppFlow.idleUntil { step(restored)?.view != null }
        assertNull(step(restored)!!.childFragmentManager.findFragmentByTag("ReasonPickerDialog"))
    }

    /** A self-employed customer is then asked about the business; the answers are saved. */
    @Test
    fun selfEmployedBusinessDetailsAreSaved() {
        val journey = openResidentialAddress("9811100027", "btnSelfEmp")
        AppFlow.idleUntil { step(journey) is TimelineFragment && step(journey)!!.view?.findViewById<android.view.View>(R.id.etBusinessNature)?.isShown == true }
        val view = step(journey)!!.requireView()
        // The registration type is picked from the stand-in's list.
        pastDebounce()
        view.findViewById<android.view.View>(R.id.etBusinessType).performClick()
        val picker = { step(journey)!!.childFragmentManager.findFragmentByTag("ReasonPickerDialog")?.view }
        AppFlow.idleUntil { picker() != null }
        val types = DataBindingUtil.getBinding<BottomsheetSelfEmpMasterBinding>(picker()!!)!!.list
        com.obdetra.android.ui.main.views.fragments.AutoDebitFragmentTest.layOut(types)
        pastDebounce()
        (0 until types.adapter!!.itemCount).map { DataBindingUtil.getBinding<SingleTextItemBinding>(types.findViewHolderForAdapterPosition(it)!!.itemView)!!.tvTitle }
            .first { it.text.toString() == "Proprietorship" }.performClick()
        AppFlow.idleUntil { picker() == null }
        view.findViewById<EditText>(R.id.etBusinessPan).setText("ABCPE1234F")
        view.findViewById<EditText>(R.id.etSalary).setText("1200000")
        view.findViewById<EditText>(R.id.etBusinessYear).setText("2015")
        view.findViewById<EditText>(R.id.etBusinessNature).setText("Bakery")
        view.findViewById<android.view.View>(R.id.btnOwned).performClick()
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppFlow.idleUntil { Journey.answer("9811100027", 19) != null }
        assertEquals("1200000", Journey.answer("9811100027", 16)!!.get("selfEmpBusinessRevenue").asString)
        assertEquals("Bakery", Journey.answer("9811100027", 19)!!.get("otherType").asString)
        assertEquals("Owned", Journey.answer("9811100027", 20)!!.get("selfEmpOwnershipType").asString)
        assertEquals("Self-employed", Journey.answer("9811100027", 3)!!.get("empType").asString)
        assertEquals(1, Journey.answer("9811100027", 14)!!.get("selfEmpRegType").asInt)
    }

    /** A doctor is asked for the registration (each missing field told by its own message), then confirms the employment details; the registration is saved. */
    @Test
    fun doctorsRegistrationIsSaved() {
        val journey = openResidentialAddress("9811100028", "btnDoctor")
        AppFlow.idleUntil { step(journey) is SoftRejectionFragment && step(journey)!!.view?.findViewById<android.view.View>(R.id.etRegNum)?.isShown == true }
        val view = step(journey)!!.requireView()
        fun error(id: Int) = (view.findViewById<EditText>(id).parent.parent as com.google.android.material.textfield.TextInputLayout).error
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        assertEquals(journey.getString(R.string.error_reg_num), error(R.id.etRegNum))
        view.findViewById<EditText>(R.id.etRegNum).setText("KMC 45678")
        pastDebounce()
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        assertEquals(journey.getString(R.string.error_reg_year), error(R.id.etRegYear))
        pastDebounce()
        view.findViewById<EditText>(R.id.etRegYear).setText("2012")
        view.findViewById<EditText>(R.id.etCouncilName).setText("Karnataka Medical Council")
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        // The employment details come back filled in for confirmation.
        AppFlow.idleUntil { step(journey) is EmploymentDetailsFragment && step(journey)!!.view?.findViewById<EditText>(R.id.etSalary)?.text?.isNotEmpty() == true }
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")?.view != null }
        journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")!!.requireView()
            .findViewById<android.view.View>(R.id.btnConfirmSalary).performClick()
        AppFlow.idleUntil { Journey.answer("9811100028", 11) != null }
        assertEquals("KMC 45678", Journey.answer("9811100028", 11)!!.get("doctorRegNum").asString)
        assertEquals("Karnataka Medical Council", Journey.answer("9811100028", 13)!!.get("medicalCouncilName").asString)
    }

    /** The ITR step: the user picks the online way, the partner's page opens and its return verifies the ITR. */
    @Test
    fun itrIsVerifiedOnline() {
        val journey = openIncomeStep("9811100030", "COMPLETE_ITR")
        // The first way offered is the online one.
        AppFlow.idleUntil { step(journey) is ItrDocumentFragment && step(journey)!!.view?.findViewById<ViewGroup>(R.id.rvOptions)?.childCount ?: 0 > 0 }
        step(journey)!!.requireView().findViewById<ViewGroup>(R.id.rvOptions).getChildAt(0).performClick()
        AppFlow.idleUntil { (step(journey) as? PerfiosWebFragment)?.view != null && Income.openTransaction("9811100030") != null }
        val web = step(journey)!!.requireView().findViewById<WebView>(R.id.webView)
        AppFlow.idleUntil { shadowOf(web).lastLoadedUrl != null }
        val txnId = Income.openTransaction("9811100030")
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("perfios/itr_online_txn?txnId=$txnId"))
        // The partner's page hands the user back to the app's callback address.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://portal.lender.example/extrnlprod/perfios?clientTransactionId=$txnId&status=success")
        AppFlow.idleUntil { Income.verified("9811100030", "ITR_ONLINE_TXN") }
        assertTrue(Income.verified("9811100030", "ITR_ONLINE_TXN"))
    }

    /** The user switches the details form to the voice assistant and answers each question aloud; the answers reach the server. */
    @Test
    fun applicationIsAnsweredByVoice() {
        answerByVoice("9811100033", "ABCPE1234F") { Journey.answer("9811100033", 4) != null }
        assertEquals("ABCPE1234F", Journey.answer("9811100033", 4)!!.get("pan").asString)
        assertEquals("Rao", Journey.answer("9811100033", 1)!!.get("lastName").asString)
        assertEquals("560034", Journey.answer("9811100033", 9)!!.get("pin").asString)
    }

    /** A PAN the bot takes (ten letters and digits) but the server refuses: the user sees and hears the refusal, and nothing is saved. */
    @Test
    fun aVoicePanTheServerRefusesIsToldToTheUser() {
        val bot = answerByVoice("9811100035", "ABCDE12345") { it.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") != null }
        val refusal = bot.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView()
        assertTrue(shows(refusal, "Details not clear"))
        assertEquals("Please give your full name and a valid PAN.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertNull(Journey.answer("9811100035", 4))
    }

    /** The answers are met by the gateway's own 503 page, which has no message: the user is told of the outage instead of a crash. */
    @Test
    fun voiceAnswersMetByAnOutageAreToldToTheUser() {
        Backend.outage("voicebot/voicebotquestions", "{\"message\":\"Service Unavailable\"}")
        try {
            val bot = answerByVoice("9811100039", "ABCPE1234F") { it.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") != null }
            assertTrue(shows(bot.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView(), bot.getString(R.string.okay_got_it_exclamation)))
        } finally {
            Backend.outage("voicebot/voicebotquestions", null)
        }
    }

    /** The name the user says is read back, and the bot waits for "Correct or Incorrect" before it moves on. */
    @Test
    fun aSpokenNameIsReadBackForConfirmation() {
        val pending = { bot: VoiceBotFragment -> ViewModelProvider(bot)[VoiceBotViewModel::class.java].getPendingMessage() }
        val bot = answerByVoice("9811100037", "ABCPE1234F") { pending(it)?.startsWith("Hi, ") == true }
        assertEquals("Hi, Asha Rao! Did I got your name right? Please answer \"Correct or Incorrect\"", pending(bot))
    }

    /** The bank statement step: the user picks a bank from the grid and net banking; the bank's page opens and its return verifies the statement. */
    @Test
    fun bankStatementIsSharedByNetBanking() {
        val journey = openIncomeStep("9811100029", "COMPLETE_BANK_STATEMENT")
        AppFlow.idleUntil { step(journey) is BankStatementFragment && banks(journey)?.childCount ?: 0 > 0 }
        val hdfc = DataBindingUtil.getBinding<ImageTextLayoutBinding>(banks(journey)!!.getChildAt(0))!!
        assertEquals("HDFC", hdfc.text.text.toString())
        hdfc.itemContainer.performClick()
        pages(journey).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SelectBankLayoutBinding }.bankSelector.performClick()
        // The bank's ways: online (recommended) first.
        AppFlow.idleUntil { pages(journey).any { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? PreferredModeBinding)?.recycler?.childCount ?: 0 > 0 } }
        val online = pages(journey).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PreferredModeBinding }.recycler.getChildAt(0)
        DataBindingUtil.getBinding<PreferredModeItemBinding>(online)!!.contentLayout.performClick()
        // The bank's page opens (posted the transaction's payload), then hands the user back with the session's token.
        AppFlow.idleUntil { (step(journey) as? PerfiosWebFragment)?.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).webViewClient } != null }
        val web = step(journey)!!.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://portal.lender.example/extrnlprod/perfios?${Income.resumeToken("9811100029")}/success")
        AppFlow.idleUntil { Income.verified("9811100029", "BS_ONLINE_TXN") }
        assertTrue(Income.verified("9811100029", "BS_ONLINE_TXN"))
    }

    /** The bank's other way: the user picks the statement's PDF, confirms it (no password asked); it is uploaded, saved and verified. */
    @Test
    fun bankStatementIsSharedAsPdf() {
        val journey = openIncomeStep("9811100034", "COMPLETE_BANK_STATEMENT")
        AppFlow.idleUntil { step(journey) is BankStatementFragment && banks(journey)?.childCount ?: 0 > 0 }
        DataBindingUtil.getBinding<ImageTextLayoutBinding>(banks(journey)!!.getChildAt(0))!!.itemContainer.performClick()
        pages(journey).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SelectBankLayoutBinding }.bankSelector.performClick()
        // The PDF way (second), then the statement in one file.
        for (way in 1 downTo 0) {
            AppFlow.idleUntil { pages(journey).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PreferredModeBinding }.size == 2 - way }
            val modes = pages(journey).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PreferredModeBinding }.last().recycler
            AppFlow.idleUntil { modes.adapter?.itemCount ?: 0 > way }
            com.obdetra.android.ui.main.views.fragments.AutoDebitFragmentTest.layOut(modes)
            DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(way)!!.itemView)!!.contentLayout.performClick()
        }
        AppFlow.idleUntil { pages(journey).any { DataBindingUtil.getBinding<ViewDataBinding>(it) is OfflineUploadStatementBinding } }
        val upload = { pages(journey).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? OfflineUploadStatementBinding } }
        AppFlow.idleUntil { app.di.PrefManager.getString("K31", true) != null } // the upload's pool, stored by the start's key fetch
        upload().uploadView1.performClick()
        val pdf = java.io.File(journey.cacheDir, "statement.pdf").apply { writeText("%PDF-1.4 HDFC statement, 3 months") }
        shadowOf(journey).receiveResult(shadowOf(journey).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(pdf)))
        AppFlow.idleUntil { upload().ivClose1.isShown }
        upload().btnConfirm.performClick()
        AppFlow.idleUntil { acknowledgement(journey) != null }
        assertTrue(Income.verified("9811100034", "BS_STATEMENT"))
        assertEquals(listOf("%PDF-1.4 HDFC statement, 3 months"), S3.objects().filterKeys { it.startsWith("esdoc/1/") }.values.map { String(it) })
    }

    /** A first jobber verifies the work e-mail with the OTP sent for it; the e-mail step is done and the offer letter is asked next. */
    @Test
    fun workEmailIsVerified() {
        val journey = openIncomeStep("9811100032", "FIRST_JOBBER", "PROVIDE_ADDITIONAL_DOCUMENTS")
        AppFlow.idleUntil { step(journey) is DocumentUploadFragment && step(journey)!!.view?.findViewById<TextView>(R.id.btnConfirm)?.text == "Verify work e-mail" }
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.btnConfirm).performClick()
        AppFlow.idleUntil { pages(journey).any { DataBindingUtil.getBinding<ViewDataBinding>(it) is WorkEmailItemBinding } }
        val email = pages(journey).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? WorkEmailItemBinding }
        email.emailInput.setText("asha@acmetools.in")
        email.btnGetOtp.performClick()
        AppFlow.idleUntil { Login.lastOtp("9811100032") != null && pages(journey).any { DataBindingUtil.getBinding<ViewDataBinding>(it) is VerifyWorkEmailItemBinding } }
        val otp = pages(journey).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? VerifyWorkEmailItemBinding }
        otp.emailInput.setText(Login.lastOtp("9811100032"))
        otp.btnSubmit.performClick()
        AppFlow.idleUntil { step(journey) is DocumentUploadFragment && step(journey)!!.view?.findViewById<TextView>(R.id.btnConfirm)?.text == "Upload offer letter" }
        assertEquals("Upload offer letter", step(journey)!!.requireView().findViewById<TextView>(R.id.btnConfirm).text.toString())
    }

    /** Documents asked by underwriting: the user gives the PAN number asked first; it is sent and the next document is offered. */
    @Test
    fun additionalDocumentIsSent() {
        val journey = giveTheAdditionalPan("9811100031", "abcpe1234f")
        AppFlow.idleUntil { Documents.sent("9811100031", "PAN_NUMBER") != null }
        assertEquals("ABCPE1234F", Documents.sent("9811100031", "PAN_NUMBER"))
        AppFlow.idleUntil { step(journey)!!.requireView().findViewById<TextView>(R.id.btnConfirm).text == "Enter password" }
        assertEquals("Enter password", step(journey)!!.requireView().findViewById<TextView>(R.id.btnConfirm).text.toString())
    }

    /** Opens the documents asked by underwriting and gives [pan] on the PAN number sheet asked first. */
    private fun giveTheAdditionalPan(mobile: String, pan: String): FragmentActivity {
        val journey = openIncomeStep(mobile, "UW_ADDITIONAL_DOCUMENTS", "PROVIDE_ADDITIONAL_DOCUMENTS")
        AppFlow.idleUntil { step(journey) is DocumentUploadFragment && step(journey)!!.view?.findViewById<TextView>(R.id.btnConfirm)?.text == "Enter PAN number" }
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.btnConfirm).performClick()
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SheetComponentV")?.view != null }
        val sheet = journey.supportFragmentManager.findFragmentByTag("SheetComponentV")!!.requireView() as ViewGroup
        sheet.touchables.filterIsInstance<EditText>().first().setText(pan)
        sheet.touchables.filterIsInstance<com.google.android.material.button.MaterialButton>().first().performClick()
        return journey
    }

    /** A PAN the server refuses is told to the user on the failure screen. */
    @Test
    fun aRefusedAdditionalPanIsToldToTheUser() {
        val journey = giveTheAdditionalPan("9811100053", "abcpe1234")
        AppFlow.idleUntil { acknowledgement(journey)?.view != null }
        assertTrue(acknowledgement(journey)?.view?.let { shows(it, "Invalid PAN") } == true)
        assertNull(Documents.sent("9811100053", "PAN_NUMBER"))
    }

    /** A PAN sheet that Android restores, with the screen's listener gone, closes instead of taking a PAN it would drop. */
    @Test
    fun anAdditionalPanSheetRestoredByTheSystemCloses() {
        val journey = openIncomeStep("9811100054", "UW_ADDITIONAL_DOCUMENTS", "PROVIDE_ADDITIONAL_DOCUMENTS")
        AppFlow.idleUntil { step(journey) is DocumentUploadFragment && step(journey)!!.view?.findViewById<TextView>(R.id.btnConfirm)?.text == "Enter PAN number" }
        step(journey)!!.requireView().findViewById<android.view.View>(R.id.btnConfirm).performClick()
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SheetComponentV")?.view != null }
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(journey, it) }
        val restored = Robolectric.buildActivity(JourneyActivity::class.java, journey.intent).setup(saved).get()
        AppFlow.idleUntil { step(restored)?.view != null }
        assertNull(restored.supportFragmentManager.findFragmentByTag("SheetComponentV"))
    }

    /** A one-letter first name is refused on the form: the field shows the error and nothing reaches the server. */
    @Test
    fun aShortNameIsRefused() {
        val journey = openPersonalDetails("9811100023")
        val form = DataBindingUtil.getBinding<ToggleNameDobEmpPanBinding>(form(journey)!!.requireView())!!
        form.etFirstName.setText("A")
        form.etLastName.setText("Rao")
        form.btnSalaried.performClick()
        form.btnSubmit.performClick()
        AppFlow.idleUntil { form.ilFirstName.error != null }
        assertEquals(journey.getString(R.string.error_name), form.ilFirstName.error.toString())
        assertNull(journey.supportFragmentManager.findFragmentByTag("PanInputDialog"))
        assertNull(Journey.answer("9811100023", 1))
    }

    /** Logs in, follows the incomplete-application link and taps the welcome CTA; returns the journey with the details form shown. */
    private fun openPersonalDetails(mobile: String): FragmentActivity {
        val permissions = AppFlow.logIn(mobile).putExtra("SCREEN_ID", ScreenId.SCREEN_INCOMPLETE_JOURNEY.screenId)
        val permission = AppFlow.open(permissions)
        permission.findViewById<android.view.View>(R.id.btnSkip).performClick()
        val journey = AppFlow.open(AppFlow.nextScreen(permission)!!) as FragmentActivity
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) != null }
        val welcome = journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)
        assertTrue(welcome is WelcomeFragment)
        val cta = DataBindingUtil.getBinding<JourneyWelcomeBinding>(welcome!!.requireView())!!.btnCta
        assertEquals(journey.getString(R.string.cta_personal_details), cta.text.toString())
        val answers = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
        androidx.lifecycle.ViewModelProvider(journey)[com.obdetra.android.viewmodels.ApplicationProcessViewModel::class.java].getQueAns().observeForever { answers.add(it) }
        pastDebounce()
        cta.performClick()
        // The personal details form asks for the name, date of birth and employment type the stand-in lists
        // (the form first opened hands over to the one that shows the questions, which fetches them again: the
        // second answer replaces the list, so what is typed before it would be lost).
        AppFlow.idleUntil { answers.size == 2 && form(journey)?.arguments?.getBoolean("isFromOptionMenu") == true && form(journey)?.view?.findViewById<android.view.View>(R.id.etFirstName)?.isShown == true }
        assertTrue(form(journey)!!.requireView().findViewById<android.view.View>(R.id.etFirstName).isShown)
        return journey
    }

    /** Gives the name, employment type [empButton] and PAN on the details form; returns once the answers are saved. */
    private fun givePersonalDetails(mobile: String, journey: FragmentActivity, empButton: String) {
        val form = form(journey)!!.requireView()
        form.findViewById<EditText>(R.id.etFirstName).setText("Asha")
        form.findViewById<EditText>(R.id.etLastName).setText("Rao")
        form.findViewById<android.view.View>(R.id::class.java.getField(empButton).getInt(null)).performClick()
        form.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("PanInputDialog")?.view != null }
        val pan = journey.supportFragmentManager.findFragmentByTag("PanInputDialog")!!.requireView()
        pan.findViewById<EditText>(R.id.etPan).setText("abcpe1234f")
        pan.findViewById<android.view.View>(R.id.btnConfirmPan).performClick()
        AppFlow.idleUntil { Journey.answer(mobile, 4) != null }
    }

    /** Personal details, then the acknowledgement's CTA: the journey opens the post-PAN step. */
    private fun openEmploymentDetails(mobile: String, empButton: String): FragmentActivity {
        val journey = openPersonalDetails(mobile)
        givePersonalDetails(mobile, journey, empButton)
        AppFlow.idleUntil { acknowledgement(journey)?.view != null }
        acknowledgement(journey)!!.requireView().findViewById<android.view.View>(R.id.btnContinueCta).performClick()
        AppFlow.idleUntil { step(journey) is EmploymentDetailsFragment && step(journey)!!.view?.findViewById<android.view.View>(R.id.etSalary)?.isShown == true }
        return journey
    }

    private fun giveEmployment(journey: FragmentActivity, pincode: String, company: String = "Acme Tools") {
        val view = step(journey)!!.requireView()
        view.findViewById<android.view.View>(R.id.btnSingle).performClick()
        view.findViewById<EditText>(R.id.etCompanyName).setText(company)
        view.findViewById<EditText>(R.id.etCompleteAddress).setText("4 Park Road")
        view.findViewById<EditText>(R.id.etOfficeArea).setText("Indiranagar")
        view.findViewById<EditText>(R.id.etWorkPincode).setText(pincode)
        view.findViewById<EditText>(R.id.etCity).setText("Bengaluru")
        view.findViewById<EditText>(R.id.etSalary).setText("50000")
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()
    }

    /** Employment step done, then the residential address given and saved; returns the journey. */
    private fun openResidentialAddress(mobile: String, empButton: String): FragmentActivity {
        val journey = openEmploymentDetails(mobile, empButton)
        giveEmployment(journey, "560001")
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")?.view != null }
        journey.supportFragmentManager.findFragmentByTag("SalaryInputSheet")!!.requireView()
            .findViewById<android.view.View>(R.id.btnConfirmSalary).performClick()
        AppFlow.idleUntil { step(journey) is AddressFragment && step(journey)!!.view?.findViewById<android.view.View>(R.id.etFlatNo)?.isShown == true }
        val view = step(journey)!!.requireView()
        view.findViewById<EditText>(R.id.etCompleteAddress).setText("12 Lake View Road")
        view.findViewById<EditText>(R.id.etFlatNo).setText("Flat 3B")
        view.findViewById<EditText>(R.id.etArea).setText("Koramangala")
        view.findViewById<EditText>(R.id.etPincode).setText("560034")
        view.findViewById<EditText>(R.id.etCity).setText("Bengaluru")
        view.findViewById<android.view.View>(R.id.btnRented).performClick()
        view.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppFlow.idleUntil { Journey.answer(mobile, 10) != null }
        return journey
    }

    /**
     * Opens the voice assistant from the details form and answers each question aloud with [pan] as the PAN (the
     * device speaks each line and hears each answer: the test plays both parts) until [done]; returns the bot.
     */
    private fun answerByVoice(mobile: String, pan: String, done: (VoiceBotFragment) -> Boolean): VoiceBotFragment {
        val journey = openPersonalDetails(mobile)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        DataBindingUtil.getBinding<ToggleNameDobEmpPanBinding>(form(journey)!!.requireView())!!.fabOption.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById<ListView>(android.R.id.list) ?: firstList(it as ViewGroup) }!!
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == "Voice assistant" }
        menu.performItemClick(menu.adapter.getView(item, null, menu), item, menu.adapter.getItemId(item))
        AppFlow.idleUntil { (step(journey) as? VoiceBotFragment)?.view != null }
        val bot = step(journey) as VoiceBotFragment
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle() // the instructions are read out to the end before the user taps Okay
        bot.requireView().findViewById<android.view.View>(R.id.btnOkay).performClick()
        val said = mapOf("fullName" to "Asha Rao", "dateOfBirth" to "16-12-1999", "pan" to pan, "salary" to "50000",
            "maritalStatus" to "Single", "employmentType" to "Salaried", "employersName" to "Acme Tools", "officePincode" to "560001",
            "officeAddress" to "4 Park Road Indiranagar", "residentialPincode" to "560034", "residentialAddress" to "12 Lake View Road Koramangala")
        val model = ViewModelProvider(bot)[VoiceBotViewModel::class.java]
        // Robolectric's TextToSpeech finishes each line by itself (onDone), so a question read out opens its sheet.
        val sheets = { journey.supportFragmentManager.fragments.filterIsInstance<VoiceInputSheet>() }
        for (turn in 1..80) {
            AppFlow.idleUntil { sheets().any { it.isResumed } || done(bot) }
            if (done(bot)) break
            val sheet = sheets().single()
            val question = model.getPendingMessage()!!
            val answer = if (question.contains("Correct or Incorrect")) "correct" else said.getValue(model.getMessages().first { it.message == question }.id!!)
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(answer)) })
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(sheet.isAdded)
        }
        return bot
    }

    /** Whether a text view under [view] shows [text]. */
    private fun shows(view: android.view.View, text: String): Boolean =
        view is TextView && view.text.toString() == text || view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    /** Logs in and opens the journey at [journeyType] the way the journey's screens do (welcome screen, then its CTA). */
    private fun openIncomeStep(mobile: String, journeyType: String, welcome: String = journeyType): FragmentActivity {
        AppFlow.logIn(mobile)
        val intent = Intent(RuntimeEnvironment.getApplication(), JourneyActivity::class.java)
            .putExtra("JOURNEY_TYPE", journeyType).putExtra("WELCOME_SCREEN", welcome)
        val journey = AppFlow.open(intent) as FragmentActivity
        AppFlow.idleUntil { step(journey)?.view != null }
        pastDebounce()
        DataBindingUtil.getBinding<JourneyWelcomeBinding>(step(journey)!!.requireView())!!.btnCta.performClick()
        return journey
    }

    /** The bank grid on the bank statement step's first page. */
    private fun banks(journey: FragmentActivity): ViewGroup? =
        pages(journey).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SelectBankLayoutBinding }?.recycler

    private fun firstList(group: ViewGroup): ListView? =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { it as? ListView ?: (it as? ViewGroup)?.let(::firstList) }

    /** The pages the step's pager has laid out. */
    private fun pages(journey: FragmentActivity): List<android.view.View> {
        val pager = step(journey)?.view?.findViewById<ViewGroup>(R.id.rvBankStatement) ?: return emptyList()
        val list = pager.getChildAt(0) as ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Lets the clock pass the app's one-second tap debounce (the test clock starts near zero, where a phone's never is). */
    private fun pastDebounce() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    private fun step(journey: FragmentActivity) = journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    private fun acknowledgement(journey: FragmentActivity) =
        step(journey)?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")

    private fun form(journey: FragmentActivity): ApplicationProcessFragment2? =
        journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as? ApplicationProcessFragment2
}
