package com.obdetra.android.ui.main.views.activities

import androidx.databinding.DataBindingUtil
import app.databinding.JourneyWelcomeBinding
import androidx.fragment.app.FragmentActivity
import app.util.ScreenId
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2
import com.obdetra.android.ui.main.views.fragments.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    /** The user follows an "incomplete application" link: after login the welcome screen asks to go on, and the CTA opens the details. */
    @Test
    fun anIncompleteApplicationResumesFromTheWelcomeScreen() {
        val permissions = AppFlow.logIn("9811100021").putExtra("SCREEN_ID", ScreenId.SCREEN_INCOMPLETE_JOURNEY.screenId)
        val permission = AppFlow.open(permissions)
        permission.findViewById<android.view.View>(R.id.btnSkip).performClick()
        val journey = AppFlow.open(AppFlow.nextScreen(permission)!!) as FragmentActivity
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) != null }
        val welcome = journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)
        assertTrue(welcome is WelcomeFragment)
        val cta = DataBindingUtil.getBinding<JourneyWelcomeBinding>(welcome!!.requireView())!!.btnCta
        assertEquals(journey.getString(R.string.cta_personal_details), cta.text.toString())
        cta.performClick()
        // The personal details form asks for the name, date of birth and employment type the stand-in lists.
        AppFlow.idleUntil { nameField(journey)?.isShown == true }
        assertTrue(nameField(journey)!!.isShown)
    }

    private fun nameField(journey: FragmentActivity): android.view.View? =
        (journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as? ApplicationProcessFragment2)
            ?.view?.findViewById(R.id.etFirstName)
}
