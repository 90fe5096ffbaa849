package app.ui.hilt

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.GiftVoucherActivity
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
class VoucherFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun aNewCustomerHasNoGiftVouchersYet() {
        AppFlow.logIn("9876500611")
        // More > Gift vouchers opens the screen with a plain intent
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), GiftVoucherActivity::class.java)) as GiftVoucherActivity
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        val shimmer = fragment.requireView().findViewById<View>(R.id.shimmer_view_container)
        AppFlow.idleUntil { shimmer.visibility != View.VISIBLE }
        assertEquals(View.GONE, shimmer.visibility)
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.rv_tenure).adapter)
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment"))
    }
}
