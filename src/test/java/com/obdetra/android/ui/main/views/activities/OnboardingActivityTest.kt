/*
 * Drives the intro carousel end to end under Robolectric. A splash screen is built and the screen
 * it starts is opened. The test pages through every entry of the onboarding_title array by tapping
 * Next, and on each page compares the shown title with that array entry. After the last page it
 * checks the Get started label and the hidden Skip button. It then checks that the final tap
 * starts LoginActivity and that the "ipbvlt" flag is set in PrefManager.
 */
package com.obdetra.android.ui.main.views.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimationOverlayBinding
import app.databinding.OnboardingActivityBinding
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class OnboardingActivityTest {

    /**
     * AppFlow.pointAppAtBackend runs once, before any test in the class builds an activity.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theUserPagesThroughTheCarouselAndGetsStartedOnTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val carousel = AppFlow.open(AppFlow.nextScreen(splash)!!)
        // The activity's layout is the first child of android.R.id.content, and its data binding
        // gives access to the pager and the buttons.
        val binding = DataBindingUtil.getBinding<OnboardingActivityBinding>(
            carousel.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so each page's
        // view holder is looked up there by adapter position.
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        val titles = carousel.resources.getStringArray(R.array.onboarding_title)

        for (page in titles.indices) {
            // Both conditions are needed because currentItem can change before the page's holder
            // is bound, and findViewHolderForAdapterPosition returns null until it is bound.
            AppFlow.idleUntil { binding.viewPager.currentItem == page && pages.findViewHolderForAdapterPosition(page) != null }
            val shown = DataBindingUtil.getBinding<AnimationOverlayBinding>(pages.findViewHolderForAdapterPosition(page)!!.itemView)!!
            assertEquals(titles[page], shown.titleText.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the user reads the page
            // There is no click on the last page, so with three titles Next is tapped twice in the
            // loop and the final tap is the Get started tap further down.
            if (page < titles.size - 1) binding.btnNext.performClick()
        }

        assertEquals(carousel.getString(R.string.cta_get_started), binding.btnNext.text.toString())
        assertEquals(View.GONE, binding.btnSkip.visibility)
        binding.btnNext.performClick()
        assertEquals(LoginActivity::class.java.name, AppFlow.nextScreen(carousel)?.component?.className)
        assertTrue(PrefManager.getBoolean("ipbvlt"))
    }
}
