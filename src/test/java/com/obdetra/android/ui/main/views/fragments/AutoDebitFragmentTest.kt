/*
 * Walks the auto-debit journey, JourneyActivity opened with SETUP_AUTO_DEBIT, through its pager of
 * cards under Robolectric, and checks what stub.backend records for each mobile number. The
 * companion's helpers share one path: openAutoDebit logs in and passes the welcome CTA, and card
 * waits for a pager position and returns its binding. pickTheNachForm, tapChip and uploadPhoto
 * then act on those bindings. The tests cover mailing the NACH form, uploading a photo of the
 * signed form, net-banking and UPI mandates through BaseRazorpay's test payment id, and the close
 * button returning. Results are read from AutoDebit.customerData, S3.objects() and the
 * acknowledgement fragment.
 */
package com.obdetra.android.ui.main.views.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AutoDebitFragmentBinding
import app.databinding.BottomsheetEducationalInstantCashBinding
import app.bottomsheet.InstructionBottomSheet
import app.databinding.ChipTypeBinding
import app.databinding.DialogInstructionBinding
import app.databinding.ItemTextWithLinkTypeBinding
import app.databinding.JourneyWelcomeBinding
import app.databinding.NachOptionBinding
import app.databinding.PreferredModeBinding
import app.databinding.PreferredModeItemBinding
import app.databinding.PreferredOfflineMethodBinding
import app.databinding.PreferredOnlineMethodBinding
import app.databinding.VerifyUpiIdBinding
import app.ack.AcknowledgementFragment
import com.razorpay.BaseRazorpay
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
import org.robolectric.shadows.ShadowToast
import stub.backend.AutoDebit
import stub.backend.S3
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class AutoDebitFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()

        /** The auto-debit journey as JourneyNavigator opens it (SETUP_AUTO_DEBIT), past the welcome screen's CTA. */
        fun openAutoDebit(mobile: String): AppCompatActivity {
            // The intent that logIn returns is used only for its package name, so the journey
            // intent targets JourneyActivity in the app's own package.
            val permission = AppFlow.logIn(mobile)
            // JOURNEY_TYPE and WELCOME_SCREEN are both set to SETUP_AUTO_DEBIT, so the journey
            // opens on a welcome screen whose CTA the next lines tap to reach AutoDebitFragment.
            val journey = AppFlow.open(Intent().setClassName(permission.component!!.packageName, JourneyActivity::class.java.name)
                .putExtra("JOURNEY_TYPE", "SETUP_AUTO_DEBIT").putExtra("WELCOME_SCREEN", "SETUP_AUTO_DEBIT")) as AppCompatActivity
            // The welcome screen must already be the foreground fragment here, because foreground
            // throws through !! when frame_lay_foreground is empty.
            DataBindingUtil.getBinding<JourneyWelcomeBinding>(foreground(journey).requireView())!!.btnCta.performClick()
            AppFlow.idleUntil { foreground(journey) is AutoDebitFragment }
            return journey
        }

        /** Lays a list out on a phone-sized screen where Robolectric leaves a nested list unmeasured. */
        fun layOut(list: RecyclerView) {
            // An EXACTLY 1080 by 1920 measure forces a full pass, so the RecyclerView creates
            // holders for its visible items. Without it, findViewHolderForAdapterPosition returns
            // null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }

        /** Taps the chip labelled [label] in a list of chips. */
        fun tapChip(chips: RecyclerView, label: String) {
            // After layout every chip position must have a holder, so the !! fails the test if the
            // list outgrows the laid-out area. first throws NoSuchElementException when no chip
            // carries the label.
            layOut(chips)
            (0 until chips.adapter!!.itemCount).map { DataBindingUtil.getBinding<ChipTypeBinding>(chips.findViewHolderForAdapterPosition(it)!!.itemView)!!.btnChip }
                .first { it.text == label }.performClick()
        }

        /** Whether a text view under [view] shows [text]. */
        fun shows(view: View, text: String): Boolean = (view as? android.widget.TextView)?.text?.toString() == text ||
            (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).any { shows(group.getChildAt(it), text) } } == true

        /**
         * Throws if no fragment sits in frame_lay_foreground, and callers rely on that to fail
         * early.
         */
        fun foreground(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!

        /**
         * On the upload card: taps "upload", the instruction sheet's CTA, and picks a photo holding
         * [content] in the system's photo picker.
         */
        fun uploadPhoto(fragment: AutoDebitFragment, position: Int, content: String) {
            // Tapping upload on the card opens InstructionBottomSheet. Its close button is what
            // leads to the picker started for a result, which the last line answers.
            card<PreferredOfflineMethodBinding>(fragment, position).viewMainClickUploadNach.performClick()
            val activity = fragment.requireActivity()
            // The sheet is added asynchronously, so the fragment list is polled instead of being
            // read once.
            AppFlow.idleUntil { activity.supportFragmentManager.fragments.any { it is InstructionBottomSheet } }
            val sheet = activity.supportFragmentManager.fragments.first { it is InstructionBottomSheet }
            DataBindingUtil.getBinding<DialogInstructionBinding>(sheet.requireView())!!.closeButton.performClick()
            // The picked photo is a text file in the cache dir, and its text is what stored() is
            // later compared with.
            val photo = java.io.File(activity.cacheDir, "signed.jpg").apply { writeText(content) }
            // receiveResult answers the activity's last startActivityForResult with RESULT_OK and
            // the file's Uri, the way a picker would.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }

        /** On the payment-mode card: picks the NACH form mode, which opens the card asking whether the form is signed. */
        fun pickTheNachForm(fragment: AutoDebitFragment) {
            // Card 0 holds the payment modes. In its list, position 1 is the NACH form mode and
            // position 0 is the online mode, as the tests below use them.
            val modes = card<PreferredModeBinding>(fragment, 0).recycler
            layOut(modes)
            DataBindingUtil.getBinding<ItemTextWithLinkTypeBinding>(modes.findViewHolderForAdapterPosition(1)!!.itemView)!!.container.performClick()
        }

        /** What S3 holds under the key [saved] in the document bucket. */
        fun stored(saved: Any?): String? = S3.objects()["esdoc/$saved"]?.let { String(it) }

        /** The binding of the auto-debit card at [position], once the pager shows it. */
        fun <T : ViewDataBinding> card(fragment: AutoDebitFragment, position: Int): T {
            // ViewPager2 keeps its cards in an internal RecyclerView, its first child, so each
            // card is found by adapter position.
            val pages = DataBindingUtil.getBinding<AutoDebitFragmentBinding>(fragment.requireView())!!.viewPager.getChildAt(0) as RecyclerView
            // Because of this wait, card also serves as a wait for a new card to appear, for
            // example position 1 after a mode is picked.
            AppFlow.idleUntil { pages.findViewHolderForAdapterPosition(position) != null }
            // T is not reified, so a wrong binding type fails with a ClassCastException at the
            // call site rather than here.
            return DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(position)!!.itemView)!!
        }
    }

    /** Once the NACH status is in, the loading shimmer ends and the close button shows again (it stayed hidden for good). */
    @Test
    fun theDismissButtonComesBackOnceTheNachStatusLoads() {
        val fragment = foreground(openAutoDebit("9876505355")) as AutoDebitFragment
        card<PreferredModeBinding>(fragment, 0) // the status is in: the payment modes show
        val binding = DataBindingUtil.getBinding<AutoDebitFragmentBinding>(fragment.requireView())!!

        assertEquals(View.VISIBLE, binding.ivDismiss.visibility)
        assertEquals(View.GONE, binding.shimmer.shimmerContainer.visibility)
    }

    @Test
    fun userPicksTheNachFormAndGetsItByEmail() {
        val mobile = "9876500351"
        val fragment = foreground(openAutoDebit(mobile)) as AutoDebitFragment
        pickTheNachForm(fragment)
        // btnYes on the NACH option card is the path that mails the form, and the toast text comes
        // from statement_sent_email.
        card<NachOptionBinding>(fragment, 1).btnYes.performClick()
        val sent = fragment.getString(R.string.statement_sent_email)
        AppFlow.idleUntil { ShadowToast.showedToast(sent) }

        assertTrue(ShadowToast.showedToast(sent))
        // customerData returns what the backend recorded for this mobile, and after the mail path
        // it holds FORM_SENT and MAILED.
        val stored = AutoDebit.customerData(mobile)
        assertEquals("FORM_SENT", stored["nachStatus"])
        assertEquals("MAILED", stored["nachMailed"])
    }

    @Test
    fun userUploadsThePhotoOfTheSignedNachForm() {
        val mobile = "9876500354"
        val fragment = foreground(openAutoDebit(mobile)) as AutoDebitFragment
        pickTheNachForm(fragment)
        card<NachOptionBinding>(fragment, 1).btnNo.performClick() // the form was downloaded and signed before
        uploadPhoto(fragment, 2, "signed NACH form")
        // The status change follows the upload asynchronously, so it is polled until it turns
        // UNDER_REVIEW.
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["nachStatus"] == "UNDER_REVIEW" }

        assertEquals("UNDER_REVIEW", AutoDebit.customerData(mobile)["nachStatus"])
        // nachUpload holds the object key, and stored() reads esdoc/<key> from S3.objects() to
        // compare it with the photo's text.
        assertEquals("signed NACH form", stored(AutoDebit.customerData(mobile)["nachUpload"]))
    }

    /** Having had the form mailed, the user picks the NACH form again, says it is signed already and uploads it (picking it again crashed). */
    @Test
    fun userWhoHadTheFormMailedUploadsItSignedInstead() {
        val mobile = "9876500355"
        val fragment = foreground(openAutoDebit(mobile)) as AutoDebitFragment
        pickTheNachForm(fragment)
        card<NachOptionBinding>(fragment, 1).btnYes.performClick()
        AppFlow.idleUntil { ShadowToast.showedToast(fragment.getString(R.string.statement_sent_email)) }
        // Setting currentItem to 0 returns to the payment-mode card so the NACH form can be picked
        // a second time. card then waits again for positions 1 and 2.
        DataBindingUtil.getBinding<AutoDebitFragmentBinding>(fragment.requireView())!!.viewPager.currentItem = 0
        pickTheNachForm(fragment)
        card<NachOptionBinding>(fragment, 1).btnNo.performClick()
        uploadPhoto(fragment, 2, "signed NACH form")
        AppFlow.idleUntil { AutoDebit.customerData(mobile)["nachStatus"] == "UNDER_REVIEW" }

        assertEquals("UNDER_REVIEW", AutoDebit.customerData(mobile)["nachStatus"])
    }

    @Test
    fun userSetsUpAnEMandateByNetBanking() {
        val mobile = "9876500352"
        val journey = openAutoDebit(mobile)
        val fragment = foreground(journey) as AutoDebitFragment
        val modes = card<PreferredModeBinding>(fragment, 0).recycler
        layOut(modes)
        val online = modes.findViewHolderForAdapterPosition(0)!!.itemView // its sub-header under the title, the note below the points
        // The sub-header text is paired with whether the note ends with the warning, so one
        // assertEquals checks both.
        assertEquals(fragment.getString(R.string.online_nach_sub_header) to true,
            online.findViewById<android.widget.TextView>(R.id.tvSubHeader).text.toString() to online.findViewById<android.widget.TextView>(R.id.tvNote).text.endsWith("DO NOT refresh or press back button"))
        // Tapping contentLayout of the online mode at position 0 brings card 1, which lists the
        // online methods as chips.
        DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(0)!!.itemView)!!.contentLayout.performClick()
        tapChip(card<PreferredOnlineMethodBinding>(fragment, 1).methodsList, fragment.getString(R.string.net_banking))
        // Picking net banking raises a sheet tagged InfoBottomSheet, and its
        // btnCompleteApplication starts the mandate.
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("InfoBottomSheet") != null }
        val sheet = journey.supportFragmentManager.findFragmentByTag("InfoBottomSheet")!!
        BaseRazorpay.setTestPaymentId("pay_NB352") // the customer completes the mandate on the bank's page
        // The finally clears the test payment id even when the wait fails, so a failed wait does
        // not leave it set for later tests.
        try {
            DataBindingUtil.getBinding<BottomsheetEducationalInstantCashBinding>(sheet.requireView())!!.btnCompleteApplication.performClick()
            AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") != null }
        } finally {
            BaseRazorpay.setTestPaymentId(null)
        }

        val ack = journey.supportFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") as AcknowledgementFragment
        // shows walks the acknowledgement's view tree looking for a TextView with the
        // all_step_done text.
        assertTrue(shows(ack.requireView(), fragment.getString(R.string.all_step_done)))
        assertEquals("netbanking", AutoDebit.customerData(mobile)["nachAuthType"])
        // Only the "order_" prefix is checked, because the backend assigns the rest of the order
        // id.
        assertTrue((AutoDebit.customerData(mobile)["nachOrder"] as String).startsWith("order_"))
    }

    @Test
    fun userSetsUpUpiAutopayWithTheirUpiId() {
        val mobile = "9876500353"
        // Google Pay is installed and handles UPI mandates.
        val gpay = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.google.android.apps.nbu.paisa.user"; name = "Upi" }
            nonLocalizedLabel = "Google Pay"
        }
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("upi://mandate")), gpay)
        val journey = openAutoDebit(mobile)
        val fragment = foreground(journey) as AutoDebitFragment
        val modes = card<PreferredModeBinding>(fragment, 0).recycler
        layOut(modes)
        DataBindingUtil.getBinding<PreferredModeItemBinding>(modes.findViewHolderForAdapterPosition(0)!!.itemView)!!.contentLayout.performClick()
        tapChip(card<PreferredOnlineMethodBinding>(fragment, 1).methodsList, fragment.getString(R.string.upi_autopay))
        // Card 2 appears only after UPI autopay is picked, and card waits for it.
        val upi = card<VerifyUpiIdBinding>(fragment, 2)
        upi.etUpi.setText("ravi.kumar@okaxis")
        // Typing a UPI id enables the verify button. The check comes before the tap because
        // performClick on a disabled button does nothing, and the test would then fail only later,
        // on the wait.
        assertTrue(upi.btnVerifyUpi.isEnabled)
        BaseRazorpay.setTestPaymentId("pay_UPI353") // the customer approves the mandate in Google Pay
        try {
            upi.btnVerifyUpi.performClick()
            AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") != null }
        } finally {
            BaseRazorpay.setTestPaymentId(null)
        }

        val ack = journey.supportFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") as AcknowledgementFragment
        assertTrue(shows(ack.requireView(), fragment.getString(R.string.all_step_done)))
        // The id typed in is what the backend keeps as nachUpiId, together with nachAuthType set
        // to upi.
        assertEquals("ravi.kumar@okaxis", AutoDebit.customerData(mobile)["nachUpiId"])
        assertEquals("upi", AutoDebit.customerData(mobile)["nachAuthType"])
    }
}
