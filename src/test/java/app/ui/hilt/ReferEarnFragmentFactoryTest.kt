/*
 * Covers the refer-and-earn screens: the user's own referral code, one change of that code, coming
 * back from the how-it-works page, and a second user applying the code so that the first sees it
 * in the history. openReferEarn starts ReferEarnActivity with a plain intent. It then waits until
 * ReferEarnFragmentFactory in frame_lay_foreground shows a non-empty code, so each test begins
 * with the code loaded. The history test switches between two logins and restores the fatv
 * preference to act as the first user again.
 */
package app.ui.hilt

import android.content.Intent
import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ApplyRefererCodeSheet
import app.databinding.DialogApplyReferCodeBinding
import app.databinding.FragmentEditReferralCodeBinding
import app.databinding.FragmentReferEarnBinding
import app.databinding.ReferralHistoryBinding
import app.databinding.ReferralHistoryItemBinding
import app.galneza.StatusBottomSheet
import app.ui.ReferHistoryFragment
import app.di.PrefManager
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
class ReferEarnFragmentFactoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** Opens Refer & Earn as the More menu does and waits for the screen with the user's code. */
    private fun openReferEarn(): Pair<ReferEarnActivity, FragmentReferEarnBinding> {
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), ReferEarnActivity::class.java)) as ReferEarnActivity
        // screen is set inside the wait, so the fragment that met the condition is the one whose
        // binding is returned.
        var screen: Fragment? = null
        AppFlow.idleUntil {
            screen = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)
            (screen as? ReferEarnFragmentFactory)?.view?.let {
                DataBindingUtil.getBinding<FragmentReferEarnBinding>(it)?.etReferralCode?.text?.isNotEmpty()
            } == true
        }
        // The binding type is inferred from the declared Pair return type.
        return activity to DataBindingUtil.getBinding(screen!!.requireView())!!
    }

    @Test
    fun theUserSeesTheirCodeAndChangesItOnce() {
        AppFlow.logIn("9876500591")
        val (activity, binding) = openReferEarn()
        // The default code is a fixed four-letter prefix followed by the stored cid; for cid 123
        // it is that prefix then 123.
        assertEquals("FIBE" + PrefManager.getString("cid"), binding.etReferralCode.text.toString())
        assertEquals("Know more", binding.txtKnowMore.text.toString())

        binding.imgEditReferral.performClick()
        // The edit icon swaps ReferEarnFragment, the edit form, into the same container.
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is ReferEarnFragment }
        val edit = DataBindingUtil.getBinding<FragmentEditReferralCodeBinding>(
            activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!.requireView())!!
        // Three characters, below the four named in the error text, so this first save is refused.
        edit.edittextReferralCode.setText("ME1")
        edit.btnSaveReferralCode.performClick()
        AppFlow.idleUntil { edit.referralCodeLayout.error != null }
        assertEquals("Use 4 to 12 letters and digits.", edit.referralCodeLayout.error.toString())
        edit.edittextReferralCode.setText("MYCODE591")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the button takes one tap a second
        edit.btnSaveReferralCode.performClick()
        // Runs the click's posted work now so the loader can show before the wait starts.
        // Otherwise the wait could pass on the button's visibility from before the click.
        shadowOf(Looper.getMainLooper()).idle()
        AppFlow.idleUntil { edit.btnSaveReferralCode.visibility == View.VISIBLE } // the save's loader is gone

        // the next visit shows the new code, no longer editable
        val (_, again) = openReferEarn()
        assertEquals("MYCODE591", again.etReferralCode.text.toString())
        assertEquals(View.GONE, again.imgEditReferral.visibility)
    }

    @Test
    fun theCodeIsShownAgainOnComingBackFromHowItWorks() {
        AppFlow.logIn("9876500594")
        val (activity, binding) = openReferEarn()
        // Read before leaving, so the code shown on return can be compared with it.
        val code = binding.etReferralCode.text.toString()

        binding.txtHowItWorks.performClick()
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is ReferEarnFragment2 }
        // Back is sent through the dispatcher as a user press would be, and the wait then needs
        // ReferEarnFragmentFactory back in the container.
        activity.onBackPressedDispatcher.onBackPressed()
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is ReferEarnFragmentFactory }
        // Lets work posted as the view came back run before the field is read.
        shadowOf(Looper.getMainLooper()).idle()

        val again = DataBindingUtil.getBinding<FragmentReferEarnBinding>(
            activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!.requireView())!!
        assertEquals(code, again.etReferralCode.text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // a tall phone: the history's rows below its header on screen
    fun theHistoryShowsTheFriendsWhoJoinedWithTheCode() {
        AppFlow.logIn("9876500592")
        val code = openReferEarn().second.etReferralCode.text.toString()
        // Kept because logging the friend in replaces it.
        val referrer = PrefManager.getString("fatv") // the referrer's phone

        // A friend opens the invite link on their phone and applies the code.
        AppFlow.logIn("9876500593")
        // The code travels as the REFERRAL_CODE extra, which brings up the apply sheet.
        val invite = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), ReferEarnActivity::class.java).putExtra("REFERRAL_CODE", code)) as ReferEarnActivity
        // Walks the fragment tree depth-first, since the apply and status sheets may sit under a
        // child fragment manager and not the activity's own.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        AppFlow.idleUntil { all(invite.supportFragmentManager).any { it is ApplyRefererCodeSheet && it.view != null } }
        DataBindingUtil.getBinding<DialogApplyReferCodeBinding>(all(invite.supportFragmentManager).first { it is ApplyRefererCodeSheet }.requireView())!!
            .btnContinue.performClick()
        AppFlow.idleUntil { all(invite.supportFragmentManager).any { it is StatusBottomSheet } }
        // The status sheet's status argument reading 200 is taken as the code being accepted.
        assertEquals("200", all(invite.supportFragmentManager).filterIsInstance<StatusBottomSheet>().first().requireArguments().getString("status"))

        // Back on the referrer's phone, the history shows the friend.
        PrefManager.putString("fatv", referrer)
        // With fatv restored, reopening loads the referrer's screen again.
        val (activity, screen) = openReferEarn()
        screen.txtReferralHistory.performClick()
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is ReferHistoryFragment }
        val history = DataBindingUtil.getBinding<ReferralHistoryBinding>(activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!.requireView())!!
        // Waiting for a holder at row 0 covers both the history load and its layout.
        AppFlow.idleUntil { history.rvHistory.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<ReferralHistoryItemBinding>(history.rvHistory.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("Joined with your code", row.titleText.text.toString())
        assertEquals("1", row.subtitleText.text.toString())
        assertEquals("100", history.tvFourth.text.toString())
    }
}
