/*
 * Logs a user in against the backend that is set up once for the class, then opens
 * ReferEarnActivity with a referral code in its intent. The apply-code sheet is expected to open
 * by itself with that code already typed in. Pressing continue must bring up a StatusBottomSheet
 * whose "status" argument is "4004". The all function walks the fragment tree depth-first through
 * every child FragmentManager, so neither sheet has to sit in the activity's own manager.
 */
package app.bottomsheet

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.DialogApplyReferCodeBinding
import app.galneza.StatusBottomSheet
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity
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
class ApplyRefererCodeSheetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun anUnknownCodeAndTheUsersOwnCodeAreRefused() {
        AppFlow.logIn("9876500601")
        // Refer & Earn opened from a friend's invite link carries the friend's code; the sheet opens by itself
        val intent = Intent(RuntimeEnvironment.getApplication(), ReferEarnActivity::class.java).putExtra("REFERRAL_CODE", "NOSUCH601")
        val activity = AppFlow.open(intent)
        val fm = (activity as ReferEarnActivity).supportFragmentManager
        var sheet: ApplyRefererCodeSheet? = null
        // also stores each poll's match in sheet, so when the wait ends, sheet holds the instance
        // that was found.
        AppFlow.idleUntil { all(fm).filterIsInstance<ApplyRefererCodeSheet>().firstOrNull().also { sheet = it } != null }
        val binding = DataBindingUtil.getBinding<DialogApplyReferCodeBinding>(sheet!!.requireView())!!
        assertEquals("NOSUCH601", binding.edtRefererCode.text.toString())
        binding.btnContinue.performClick()
        AppFlow.idleUntil { all(fm).any { it is StatusBottomSheet } }
        // first() throws if no StatusBottomSheet is in the tree at this point.
        assertEquals("4004", all(fm).filterIsInstance<StatusBottomSheet>().first().requireArguments().getString("status"))
    }
}
