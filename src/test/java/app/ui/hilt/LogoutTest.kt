/*
 * Follows a signed-in user from the permissions screen to the dashboard and opens the More tab. It
 * taps the menu's last row and answers the confirmation sheet twice, first declining and then
 * confirming. AppFlow does the logging in, opens activities from recorded intents and waits on the
 * main looper. PrefManager values show whether the session survived each answer. The tall-screen
 * qualifier keeps every More row laid out, so RecyclerView has a view holder for the last
 * position.
 */
package app.ui.hilt

import android.os.Looper
import android.widget.Button
import java.util.concurrent.TimeUnit
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ConfirmationDialog
import app.databinding.BottomsheetSaveQuitBinding
import app.databinding.ItemMoreMenuBinding
import app.databinding.MoreFragmentBinding
import app.di.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.OnboardingActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class, qualifiers = "w411dp-h2000dp") // a tall phone: the whole More menu on screen
class LogoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theUserLogsOutFromTheMoreMenuAndTheAppStartsAgainSignedOut() {
        val mobile = "9876541001"
        // Login leads to the permissions screen, whose Skip button moves on.
        val permissions = AppFlow.open(AppFlow.logIn(mobile))
        permissions.findViewById<Button>(R.id.btnSkip).performClick()
        // The cast fails the test if the screen after permissions is not the dashboard.
        val dashboard = AppFlow.open(AppFlow.nextScreen(permissions)!!) as DashboardActivity

        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_more
        var more: MoreFragmentBinding? = null
        // The More fragment is found by DashboardFragment2's simple name as tag. The wait stores
        // its binding in more as a side effect and ends only once the list adapter has rows, so
        // the last index is computed from loaded data.
        AppFlow.idleUntil { (dashboard.supportFragmentManager.findFragmentByTag(DashboardFragment2::class.java.simpleName)?.view
            ?.let { DataBindingUtil.getBinding<MoreFragmentBinding>(it) }.also { more = it }?.rvMoreItems?.adapter?.itemCount ?: 0) > 0 }
        val list = more!!.rvMoreItems
        // With n rows the logout row is index n - 1; for 8 rows that is 7.
        val logout = list.adapter!!.itemCount - 1 // the last row
        list.scrollToPosition(logout)
        // scrollToPosition takes effect only at the next layout pass, hence the wait for a holder
        // at that index.
        AppFlow.idleUntil { list.findViewHolderForAdapterPosition(logout) != null }
        // The message gives attached rows, total rows and list height, to show why the row was not
        // laid out.
        assertNotNull("rows ${list.childCount} of ${list.adapter!!.itemCount}, height ${list.height}", list.findViewHolderForAdapterPosition(logout))
        val row = DataBindingUtil.getBinding<ItemMoreMenuBinding>(list.findViewHolderForAdapterPosition(logout)!!.itemView)!!
        assertEquals(dashboard.getString(R.string.logout), row.tvLabel.text.toString())
        val tag = ConfirmationDialog::class.java.simpleName
        // Each call waits a second, taps the row, and waits until the sheet tagged with
        // ConfirmationDialog's simple name has a view. It then returns that sheet's binding. The
        // same row binding is reused across both calls.
        val confirm = {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the row takes one tap a second
            row.clTop.performClick()
            AppFlow.idleUntil { dashboard.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            DataBindingUtil.getBinding<BottomsheetSaveQuitBinding>(dashboard.supportFragmentManager.findFragmentByTag(tag)!!.requireView())!!
        }
        // "No, stay" closes the question and keeps the session.
        val stay = confirm()
        assertEquals(dashboard.getString(R.string.no_stay), stay.saveButton.text.toString())
        stay.saveButton.performClick()
        // Waiting for the tag to go away confirms the sheet was dismissed, so the next confirm()
        // finds a fresh sheet and not the closing one.
        AppFlow.idleUntil { dashboard.supportFragmentManager.findFragmentByTag(tag) == null }
        assertNull(shadowOf(dashboard).nextStartedActivity)
        // fatv still being present is taken as the session being kept.
        assertNotNull(PrefManager.getString("fatv"))
        // "Yes, continue" logs out.
        val sure = confirm()
        assertEquals(dashboard.getString(R.string.yes_continue), sure.quitButton.text.toString())
        sure.quitButton.performClick()

        // Two starts are recorded: nextScreen takes the first, and the second is read directly
        // below.
        val next = AppFlow.nextScreen(dashboard)
        assertEquals(SplashScreenActivity::class.java.name, next?.component?.className)
        // The home tab, kept alive behind the More tab, restarts the app on the same answer.
        assertEquals(next?.component, shadowOf(dashboard).nextStartedActivity?.component)
        // After logout fatv is gone, while ipvlt reads true.
        assertNull(PrefManager.getString("fatv"))
        assertTrue(PrefManager.getBoolean("ipvlt"))
        // Started again, the app treats the user as signed out.
        assertEquals(OnboardingActivity::class.java.name, AppFlow.nextScreen(AppFlow.open(next!!))?.component?.className)
    }
}
