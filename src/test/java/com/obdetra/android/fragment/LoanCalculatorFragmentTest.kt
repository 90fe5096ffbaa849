/*
 * Opens the loan calculator at ESMenuActivity's menu position 1. It checks the instalment shown at
 * the start and again after the amount slider moves.
 */
package com.obdetra.android.fragment

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import com.obdetra.android.R
import com.obdetra.android.activity.ESMenuActivity
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class LoanCalculatorFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theCalculatorShowsTheInstalmentOfTheProductThatCoversTheAmount() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESMenuActivity::class.java).putExtra("menu_position", 1)
        val menu = Robolectric.buildActivity(ESMenuActivity::class.java, intent).setup().get()
        val emi = menu.findViewById<TextView>(R.id.text_view_emi)
        // Waits until the first instalment has been computed, since the text is empty before that.
        AppFlow.idleUntil { emi.text.isNotEmpty() }
        assertEquals("1000", menu.findViewById<TextView>(R.id.text_view_amount).text.toString())
        assertEquals("3", menu.findViewById<TextView>(R.id.text_view_tenure).text.toString())
        // 1000 × 0.02 × 1.02³ / (1.02³ − 1) = 20.22 / 0.061208 ≈ 346.8.
        assertEquals("347", emi.text.toString()) // 1000 at 2 % a month over 3 months

        // Tenure and instalment are checked right after progress is set, with no idle, so the
        // slider's listener must update them synchronously.
        menu.findViewById<SeekBar>(R.id.seek_bar_amount).progress = 9000
        assertEquals("6", menu.findViewById<TextView>(R.id.text_view_tenure).text.toString())
        // 1785 fits 10,000 at 2 % a month over 6 months: 10000 × 0.02 × 1.02⁶ / (1.02⁶ − 1) ≈
        // 1785.3.
        assertEquals("1785", emi.text.toString())
    }
}
