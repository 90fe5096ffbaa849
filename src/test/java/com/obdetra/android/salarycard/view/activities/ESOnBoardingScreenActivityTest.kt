package com.obdetra.android.salarycard.view.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.obdetra.android.R
import com.obdetra.android.salarycard.view.fragments.SecurityQuestionFragment
import com.obdetra.android.ui.base.FibeApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ESOnBoardingScreenActivityTest {

    /** The home screen opens the salary card's stories for a journey at INITIATE with the card's KYC type. */
    @Test
    fun aFullKycSalaryCardGoesFromTheStoriesToItsSecurityQuestions() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESOnBoardingScreenActivity::class.java)
            .putExtra("param1", "INITIATE").putExtra("param2", "FULL_KYC").putExtra("param3", 5000.0)
        val stories = Robolectric.buildActivity(ESOnBoardingScreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the user watches the first story
        stories.findViewById<View>(R.id.skipButton).performClick()
        val next = AppFlow.nextScreen(stories)!!
        assertEquals("SECURITY_QUESTION", next.getStringExtra("param1"))
        val card = AppFlow.open(next) as ESSalaryCardActivity
        assertTrue(card.supportFragmentManager.fragments.single() is SecurityQuestionFragment)
    }

    /** The stories turn the pages as they run, to the last one; a tap on their left side turns back to the page before. */
    @Test
    fun theStoriesTurnThePagesForwardAndBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESOnBoardingScreenActivity::class.java)
            .putExtra("param1", "INITIATE").putExtra("param2", "FULL_KYC").putExtra("param3", 5000.0)
        val stories = Robolectric.buildActivity(ESOnBoardingScreenActivity::class.java, intent).setup().get()
        val pages = stories.findViewById<ViewPager>(R.id.viewPager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)) // the user watches the five stories
        assertEquals(4, pages.currentItem)
        stories.findViewById<View>(R.id.reverseView).performClick()
        assertEquals(3, pages.currentItem)
    }
}
