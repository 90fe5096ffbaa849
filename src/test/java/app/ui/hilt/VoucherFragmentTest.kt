/*
 * Checks the gift-voucher screen for a new customer: loading ends with no list adapter and no
 * acknowledgement dialog. A voucher bought with coins on the engagement screen then becomes the
 * first row. tap and shownText come from DashboardActivityTest and find views by the text they
 * show. Rewards.balance reads the coin balance the backend holds, so the purchase is confirmed
 * before the voucher screen is reopened.
 */
package app.ui.hilt

import android.content.Intent
import android.view.View
import app.adapters.CouponAdapter
import app.util.formatCurrency
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.enagagement.views.activities.EngagementActivity
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.DashboardActivityTest.Companion.shownText
import com.obdetra.android.ui.main.views.activities.DashboardActivityTest.Companion.tap
import com.obdetra.android.ui.main.views.activities.GiftVoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.Rewards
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
    fun aNewCustomerHasNoGiftVouchersYetAndOneBoughtWithCoinsShows() {
        val mobile = "9876500611"
        AppFlow.logIn(mobile)
        // More > Gift vouchers opens the screen with a plain intent
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), GiftVoucherActivity::class.java)) as GiftVoucherActivity
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        val shimmer = fragment.requireView().findViewById<View>(R.id.shimmer_view_container)
        // Loading counts as over once the shimmer is not visible; the next assertion requires it
        // to be gone rather than invisible.
        AppFlow.idleUntil { shimmer.visibility != View.VISIBLE }
        assertEquals(View.GONE, shimmer.visibility)
        // A null adapter means no list was bound, which is the screen's state with no vouchers.
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.rv_tenure).adapter)
        // The acknowledgement dialog must not be among the fragment's child fragments under its
        // tag.
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment"))

        // An Amazon voucher bought with coins (Rewards > more coupons) is the screen's first row.
        val coupons = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), EngagementActivity::class.java).putExtra("JOURNEY_TYPE", "VIEW_MORE_COUPONS"))
        tap(coupons.window.decorView, "200")
        // The purchase is confirmed through the backend's balance, not through the screen.
        AppFlow.idleUntil { Rewards.balance(mobile) == 300 }
        // A fresh activity, so the list is loaded after the purchase.
        val again = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), GiftVoucherActivity::class.java)) as GiftVoucherActivity
        val list = again.findViewById<RecyclerView>(R.id.rv_tenure)
        AppFlow.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(shownText(row, "Amazon"))
        // Its pin, validity date and value each show, the value beside its own label
        val voucher = (list.adapter as CouponAdapter).currentList[0]
        assertNotNull(shownText(row, voucher.pin!!))
        assertNotNull(shownText(row, voucher.validDate))
        // shownText returns the view showing the formatted value; its id must differ from
        // tvCouponCodeLbl.
        assertNotEquals(R.id.tvCouponCodeLbl, shownText(row, formatCurrency(voucher.coupenValue))!!.id)
    }
}
