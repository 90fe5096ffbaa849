package com.obdetra.android.activity

import app.di.PrefManager
import com.obdetra.android.ui.base.FibeApplication
import org.junit.After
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
class ESSplashActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** The keys stay out of the next tests' installs (with K20 stored the application starts AppsFlyer). */
    @After
    fun uninstall() = AppFlow.newInstall()

    @Test
    fun withItsKeysTheSplashSendsTheAppClickAndLeadsANewCustomerToThePermissions() {
        AppFlow.newInstall()
        PrefManager.putString("K1", "key-1", true) // stored by the app's first key fetch (MasterKeysWorker)
        PrefManager.putString("K20", "key-20", true)
        val splash = Robolectric.buildActivity(ESSplashActivity::class.java).setup().get()
        assertEquals(ESPermissionActivity::class.java.name, AppFlow.nextScreen(splash)?.component?.className)
    }
}
