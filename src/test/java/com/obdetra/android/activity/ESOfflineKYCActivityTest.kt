package com.obdetra.android.activity

import com.obdetra.android.fragment.ESOfflineKycWelcomeFragment
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESOfflineKYCActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun aCustomerWithoutOfflineKycIsWelcomedToIt() {
        val screen = Robolectric.buildActivity(ESOfflineKYCActivity::class.java).setup().get()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycWelcomeFragment } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is ESOfflineKycWelcomeFragment })
    }
}
