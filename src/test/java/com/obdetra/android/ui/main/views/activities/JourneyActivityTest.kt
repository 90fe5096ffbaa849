package com.obdetra.android.ui.main.views.activities

import androidx.databinding.DataBindingUtil
import android.widget.EditText
import app.databinding.JourneyWelcomeBinding
import app.databinding.ToggleNameDobEmpPanBinding
import stub.backend.Journey
import androidx.fragment.app.FragmentActivity
import app.util.ScreenId
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2
import com.obdetra.android.ui.main.views.fragments.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
        val form = DataBindingUtil.getBinding<ToggleNameDobEmpPanBinding>(form(journey)!!.requireView())!!
        form.etFirstName.setText("Asha")
        form.etLastName.setText("Rao")
        form.btnSalaried.performClick()
        form.btnSubmit.performClick()
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("PanInputDialog")?.view != null }
        val pan = journey.supportFragmentManager.findFragmentByTag("PanInputDialog")!!.requireView()
        pan.findViewById<EditText>(R.id.etPan).setText("abcpe1234f")
        pan.findViewById<android.view.View>(R.id.btnConfirmPan).performClick()
        AppFlow.idleUntil { Journey.answer("9811100022", 4) != null }
        assertEquals("ABCPE1234F", Journey.answer("9811100022", 4)!!.get("pan").asString)
        assertEquals("Asha", Journey.answer("9811100022", 1)!!.get("firstName").asString)
        assertEquals("Salaried", Journey.answer("9811100022", 3)!!.get("empType").asString)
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
        cta.performClick()
        // The personal details form asks for the name, date of birth and employment type the stand-in lists.
        AppFlow.idleUntil { form(journey)?.view?.findViewById<android.view.View>(R.id.etFirstName)?.isShown == true }
        assertTrue(form(journey)!!.requireView().findViewById<android.view.View>(R.id.etFirstName).isShown)
        return journey
    }

    private fun form(journey: FragmentActivity): ApplicationProcessFragment2? =
        journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as? ApplicationProcessFragment2
}
