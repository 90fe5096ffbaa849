/*
 * Takes the auto-debit journey to its exit survey and checks what happens there. leaveAutoDebit
 * opens the journey for a mobile number and waits until the pager has an adapter and the view
 * model holds the survey reasons. It then taps close and returns the dialog found by its tag,
 * together with that dialog's binding. One test picks a reason and submits, expecting a thank-you
 * sheet and the answer stored in the stub backend. The other presses back and expects the survey
 * to stay. Each test uses its own mobile number, and stored answers are read back by that number.
 */
package app.galneza

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AutoDebitFragmentBinding
import app.databinding.BottomSheetReferStatusBinding
import app.databinding.BottomsheetGalneZaReasonBinding
import app.databinding.LogoLabelBinding
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.AutoDebitFragmentTest
import com.obdetra.android.viewmodels.GalneZaViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.AutoDebit
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class GalneZaDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /** Leaves the auto-debit journey by its close button and returns the exit survey that opens. */
    private fun leaveAutoDebit(mobile: String): Pair<GalneZaDialog, BottomsheetGalneZaReasonBinding> {
        val journey = AutoDebitFragmentTest.openAutoDebit(mobile)
        val fragment = AutoDebitFragmentTest.foreground(journey)
        // Waits for the pager's adapter so the journey's screen is built before its close button
        // is used.
        AppFlow.idleUntil { DataBindingUtil.getBinding<AutoDebitFragmentBinding>(fragment.requireView())!!.viewPager.adapter != null }
        // Without the reasons yet, close asks "save and quit?" instead of opening the survey.
        AppFlow.idleUntil { ViewModelProvider(fragment)[GalneZaViewModel::class.java].galneZaReasons != null }
        DataBindingUtil.getBinding<AutoDebitFragmentBinding>(fragment.requireView())!!.ivDismiss.performClick()
        // The dialog fragment can be found by its tag before its view exists, so the wait is on
        // the view and not just on the fragment.
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("GalneZaDialog")?.view != null }
        val survey = journey.supportFragmentManager.findFragmentByTag("GalneZaDialog") as GalneZaDialog
        return survey to DataBindingUtil.getBinding(survey.requireView())!!
    }

    @Test
    fun userGivesAReasonForLeaving() {
        val (survey, sheet) = leaveAutoDebit("9876500371")
        // Exact 1080 by 1920 specs size the list, so that measure and layout make RecyclerView
        // create holders for its visible rows.
        sheet.reasonsRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        sheet.reasonsRecycler.layout(0, 0, 1080, 1920) // Robolectric does not lay dialog windows out
        // Position 1 is the second reason. Its label is checked before it is tapped, so the stored
        // code can be matched to a known reason.
        val reason = DataBindingUtil.getBinding<LogoLabelBinding>(sheet.reasonsRecycler.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("I don't need it now", reason.tvTitle.text.toString())
        // Tapping the title chooses the reason that submit then sends.
        reason.tvTitle.performClick()
        sheet.btnSubmitFeedback.performClick()
        val fm = survey.requireActivity().supportFragmentManager
        // Waits until a StatusBottomSheet has a view in the activity's fragment manager, not the
        // survey's own child fragment manager.
        AppFlow.idleUntil { fm.fragments.any { it is StatusBottomSheet && it.view != null } }

        val status = fm.fragments.first { it is StatusBottomSheet }
        assertEquals("Thank you", DataBindingUtil.getBinding<BottomSheetReferStatusBinding>(status.requireView())!!.titleText.text.toString())
        // The chosen label is stored as the code NOT_NEEDED, under a key that names the auto-debit
        // survey.
        assertEquals("NOT_NEEDED", AutoDebit.customerData("9876500371")["exitSurvey.AUTO_DEBIT"])
    }

    @Test
    fun backLeavesTheExitSurveyOpen() {
        val (survey, _) = leaveAutoDebit("9876500372")
        // Back goes straight to the dialog, and idling the main looper runs any posted dismissal
        // before the check.
        survey.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The survey must still be attached and its dialog still showing, so back alone does not
        // close it.
        assertTrue(survey.isAdded && survey.requireDialog().isShowing)
    }
}
