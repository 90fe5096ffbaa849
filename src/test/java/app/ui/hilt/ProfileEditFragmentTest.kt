/*
 * Exercises profile edits gated by an OTP sheet. The user taps an edit link on the profile screen,
 * proves the number with the code the backend recorded, edits on ProfileEditFragment and saves.
 * typeOtp waits until the sheet tagged OtpVerificationSheet has a view and a code exists for the
 * number, then types and submits that code. It runs once to open the editor, and again when a new
 * number has to be confirmed. Results are checked against the backend's records through
 * Profile.customerOf and Profile.bankOf, not on screen.
 */
package app.ui.hilt

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.EditProfileBinding
import app.databinding.MyProfileBinding
import app.databinding.OtpVerificationBinding
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.ProfileActivity
import com.obdetra.android.ui.main.views.fragments.ProfileEditFragment
import com.obdetra.android.viewmodels.MyProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.Login
import stub.backend.Profile
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ProfileEditFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** Types the OTP the stand-in sent to [mobile] into the OTP sheet the screen opened. */
    private fun typeOtp(activity: FragmentActivity, mobile: String) {
        // A lambda, so every call looks the sheet up again instead of holding one instance.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("OtpVerificationSheet") }
        AppFlow.idleUntil { sheet()?.view != null && Login.lastOtp(mobile) != null }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(sheet()!!.requireView())!!
        otp.edOtp.setText(Login.lastOtp(mobile))
        otp.btnSaveDetails.performClick()
    }

    @Test
    fun aNewMobileNumberProvedByItsOtpReplacesTheOldOne() {
        AppFlow.logIn("9876500564")
        val customerId = PrefManager.getString("cid")
        val profile = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)) as ProfileActivity
        // current re-reads the container on every call, since the edit step swaps a new fragment
        // into the same frame.
        val current = { profile.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        DataBindingUtil.getBinding<MyProfileBinding>(current()!!.requireView())!!.bankSection.txtEditMobileNumber.performClick()
        typeOtp(profile, "9876500564")
        // The safe cast yields null until the container holds ProfileEditFragment, so the wait
        // covers the swap after the OTP.
        AppFlow.idleUntil { (current() as? ProfileEditFragment)?.view != null }
        val edit = DataBindingUtil.getBinding<EditProfileBinding>(current()!!.requireView())!!
        // The field first shows the signed-in number; waiting for it keeps the new number from
        // being typed before the loaded data fills the field.
        AppFlow.idleUntil { edit.layoutEditPd.edMobileNumber.text.toString() == "9876500564" }
        edit.layoutEditPd.edMobileNumber.setText("9876500565")
        edit.btnSaveDetails.performClick()
        typeOtp(profile, "9876500565")
        // customerOf for the new number returning the original cid shows the number moved to the
        // same customer.
        AppFlow.idleUntil { Profile.customerOf("9876500565") != null }
        assertEquals(customerId, Profile.customerOf("9876500565"))
    }

    @Test
    fun newBankDetailsAreSaved() {
        AppFlow.logIn("9876500566")
        val profile = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)) as ProfileActivity
        val current = { profile.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        DataBindingUtil.getBinding<MyProfileBinding>(current()!!.requireView())!!.contactSection.txtEditBankDetail.performClick()
        typeOtp(profile, "9876500566")
        AppFlow.idleUntil { (current() as? ProfileEditFragment)?.view != null }
        val bank = DataBindingUtil.getBinding<EditProfileBinding>(current()!!.requireView())!!.layoutEditBd
        // Taken from the activity's store, so its viewEditProfileResponse can be watched. Text
        // typed before that response is applied could be replaced by the saved values.
        val form = ViewModelProvider(profile)[MyProfileViewModel::class.java]
        AppFlow.idleUntil { form.viewEditProfileResponse.value != null } // the saved account is filled in
        bank.edBankName.setText("HDFC Bank")
        bank.edAccountNumber.setText("123456789012")
        bank.edConfirmAccountNumber.setText("123456789012")
        bank.edIfscCode.setText("HDFC0001234")
        // The binding is fetched again in case the fragment's view was rebuilt during the waits.
        DataBindingUtil.getBinding<EditProfileBinding>(current()!!.requireView())!!.btnSaveDetails.performClick()
        AppFlow.idleUntil { Profile.bankOf("9876500566") != null }
        // bankOf returns the stored fields by name; the typed account number and bank name must
        // both come back.
        assertEquals("123456789012", Profile.bankOf("9876500566")?.get("accountNumber"))
        assertEquals("HDFC Bank", Profile.bankOf("9876500566")?.get("bankName"))
    }
}
