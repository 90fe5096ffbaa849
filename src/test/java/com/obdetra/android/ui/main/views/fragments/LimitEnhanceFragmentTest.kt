/*
 * A Robolectric test of the limit-enhancement questionnaire. LimitEnhanceActivity puts
 * LimitEnhanceFragment into its foreground frame, and the fragment's question pages sit in a
 * ViewPager2. The test answers three pages in order and reads the outcome from the title argument
 * of the acknowledgement dialog the fragment shows as a child. openLimitEnhance reassigns the
 * fragment field, so page and acknowledgement always read the screen opened most recently.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.LimitEnhanceActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class LimitEnhanceFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /**
     * Set by openLimitEnhance and read by page and acknowledgement, so a screen has to be opened
     * before either of them is called.
     */
    private lateinit var fragment: LimitEnhanceFragment

    private fun openLimitEnhance() {
        // The dashboard's upgrade-limit popup and the More menu open it with a plain intent
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), LimitEnhanceActivity::class.java)) as LimitEnhanceActivity
        // The cast runs without waiting, so the fragment must already be in the frame when
        // AppFlow.open returns.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as LimitEnhanceFragment
    }

    /** The question page at [index] once the pager holds it. */
    private fun page(index: Int): View {
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The holder's view is caught inside the wait, so the view that ended the wait is the one
        // returned.
        var view: View? = null
        AppFlow.idleUntil {
            // The first child of ViewPager2 is its RecyclerView, and a position that is not bound
            // yet gives null, so the wait goes on.
            view = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)?.itemView
            view != null
        }
        return view!!
    }

    /**
     * Returns null until the fragment shows its acknowledgement dialog under this tag.
     */
    private fun acknowledgement(): DialogFragment? =
        fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") as DialogFragment?

    @Test
    fun aSalaryRiseIsAnsweredAndTheAppAsksForTheBankStatement() {
        AppFlow.logIn("9876500571")
        openLimitEnhance()
        // Page 0 answers yes, page 1 gives a promotion as the reason, and page 2 takes an
        // increment of 20 and continues.
        page(0).findViewById<View>(R.id.btn_yes).performClick()
        page(1).findViewById<View>(R.id.btn_got_promotion).performClick()
        page(2).findViewById<EditText>(R.id.et_increment).setText("20")
        page(2).findViewById<View>(R.id.btn_continue).performClick()
        AppFlow.idleUntil { acknowledgement() != null }
        // The dialog's title argument is BANK_STATEMENT, which asks for a bank statement.
        assertEquals("BANK_STATEMENT", acknowledgement()!!.requireArguments().getString("title"))
        // the request is kept: the next visit finds it in process
        openLimitEnhance()
        // The second open replaces the fragment field with the new screen's fragment, so the
        // dialog found here belongs to the new screen.
        AppFlow.idleUntil { acknowledgement() != null }
        assertEquals("INPROCESS", acknowledgement()!!.requireArguments().getString("title"))
    }
}
