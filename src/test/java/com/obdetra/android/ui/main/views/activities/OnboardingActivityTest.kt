package com.obdetra.android.ui.main.views.activities

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AnimationOverlayBinding
import app.databinding.OnboardingActivityBinding
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class OnboardingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theUserPagesThroughTheCarouselAndGetsStartedOnTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val carousel = AppFlow.open(AppFlow.nextScreen(splash)!!)
        val binding = DataBindingUtil.getBinding<OnboardingActivityBinding>(
            carousel.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val titles = carousel.resources.getStringArray(R.array.onboarding_title)

        val seen = mutableListOf<String>()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { seen += "sel$position" }
            override fun onPageScrollStateChanged(state: Int) { seen += "st$state" }
        })
        for (page in titles.indices) {
            val pages = binding.viewPager.getChildAt(0) as RecyclerView
            AppFlow.idleUntil { binding.viewPager.currentItem == page && pages.findViewHolderForAdapterPosition(page) != null }
            seen += "p$page:${binding.viewPager.currentItem}:${binding.btnNext.text}:${binding.viewPager.width}"
            org.junit.Assert.assertNotNull(seen.toString(), pages.findViewHolderForAdapterPosition(page))
            val shown = DataBindingUtil.getBinding<AnimationOverlayBinding>(pages.findViewHolderForAdapterPosition(page)!!.itemView)!!
            assertEquals(titles[page], shown.titleText.text.toString())
            if (page < titles.size - 1) binding.btnNext.performClick()
        }

        assertEquals(seen.toString(), carousel.getString(R.string.cta_get_started), binding.btnNext.text.toString())
        assertEquals(View.GONE, binding.btnSkip.visibility)
        binding.btnNext.performClick()
        assertEquals(LoginActivity::class.java.name, AppFlow.nextScreen(carousel)?.component?.className)
    }
}
