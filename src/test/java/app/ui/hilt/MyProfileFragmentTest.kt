/*
 * Logs a customer in, opens the profile activity directly and checks that the profile fragment
 * shows the customer id login stored in preferences. The wait compares against the stored cid
 * because the field is filled only after the profile data arrives.
 */
package app.ui.hilt

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.databinding.MyProfileBinding
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class MyProfileFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun myProfileShowsTheSignedInCustomer() {
        AppFlow.logIn("9876500561")
        // More's profile header opens the screen with a plain intent
        val profile = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)) as ProfileActivity
        // !! fails the test if no fragment is attached to frame_lay_foreground after setup.
        val fragment = profile.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        val binding = DataBindingUtil.getBinding<MyProfileBinding>(fragment.requireView())!!
        val customerId = PrefManager.getString("cid")
        // If cid were null the condition could never hold, so the wait would time out and the
        // assertion below would report the mismatch.
        AppFlow.idleUntil { binding.txtCustomerId.text.toString() == customerId }
        assertEquals(customerId, binding.txtCustomerId.text.toString())
        assertEquals("Mobile number", binding.root.findViewById<android.widget.TextView>(R.id.txt_mobile_number_title).text.toString())
        // The view bound as emailText must read the customer id label.
        assertEquals("Customer ID", binding.emailText.text.toString())
    }
}
