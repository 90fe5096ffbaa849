/*
 * Starts the bank KYC journey activity as a first-jobber journey with the offer letter marked as
 * submitted and an office e-mail extra. It then taps "Next" and checks that the work e-mail
 * fragment's field holds that e-mail. The class-level hook points the app at the backend once
 * before the test.
 */
package com.obdetra.android.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.obdetra.android.R
import com.obdetra.android.fragment.ESFirstJobberVerifyEmailFragment
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.JourneyType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESBankKYCJourneyActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** A first jobber whose offer letter is in taps "Next" on the steps: the work e-mail step opens with the office e-mail. */
    @Test
    fun aFirstJobberWithTheOfferLetterInGoesOnToTheWorkEmail() {
        // The journey type is passed as the enum's numericType rather than the enum itself; the
        // extra keys are used exactly as spelled here.
        val intent = Intent(RuntimeEnvironment.getApplication(), ESBankKYCJourneyActivity::class.java)
            .putExtra("JOURNEY_TYPE", JourneyType.FIRST_JOBBER_JOURNEY.numericType).putExtra("request_type", "")
            .putExtra("isOfferLetterSubmmited", true).putExtra("officeEmail", "asha@acmetools.in")
        val screen = Robolectric.buildActivity(ESBankKYCJourneyActivity::class.java, intent).setup().get()
        // Idling the main looper lets work posted during setup finish before the click, so the
        // button's handler sees a fully started screen.
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.button_next).performClick()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESFirstJobberVerifyEmailFragment } }
        // single fails if there are zero or several such fragments, so the test also requires
        // exactly one work e-mail step.
        val email = screen.supportFragmentManager.fragments.single { it is ESFirstJobberVerifyEmailFragment }.requireView()
        // The field must hold the officeEmail extra unchanged, which shows the value travels from
        // the intent into this fragment.
        assertEquals("asha@acmetools.in", email.findViewById<EditText>(R.id.edt_work_email).text.toString())
    }
}
