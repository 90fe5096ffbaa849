/*
 * Checks that a fresh install started through the splash screen launches the S3FetchHelper
 * service, and that running that service turns BrandingConfig's useBranding off. @Before resets to
 * a new install for each test, and pointAppAtBackend is called inside the test, after that reset.
 * Robolectric does not run started services by itself. The test therefore captures the started
 * Intent from the application's shadow and replays it through buildIntentService.
 */
package co.belrabex.hypersnapsdk.helpers

import android.content.Intent
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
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
class S3FetchHelperTest {

    /**
     * Runs before each test, so the SDK setup starts from an empty install every time.
     */
    @Before
    fun newInstall() = AppFlow.newInstall()

    @Test
    fun onceTheKeysArriveTheSdkReadsItsClientConfigAndTurnsBrandingOff() {
        // Called after the @Before reset so the backend setting applies to this fresh install.
        AppFlow.pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // the start's MasterKeysWorker stores the app id (K1) and initialises the SDK, which starts the helper
        var started: Intent? = null
        // nextStartedService takes intents off the shadow's queue one by one. Intents for other
        // services are consumed and skipped, and the matching one is kept in started, which ends
        // the wait.
        AppFlow.idleUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == S3FetchHelper::class.java.name }?.also { started = it } != null }
        assertEquals(S3FetchHelper::class.java.name, started!!.component!!.className)
        // create() followed by startCommand(0, 1), with flags 0 and start id 1, runs the helper
        // with exactly the intent the app sent.
        Robolectric.buildIntentService(S3FetchHelper::class.java, started).create().startCommand(0, 1)
        AppFlow.idleUntil { !BrandingConfig.getInstance().useBranding }
        assertFalse(BrandingConfig.getInstance().useBranding)
    }
}
