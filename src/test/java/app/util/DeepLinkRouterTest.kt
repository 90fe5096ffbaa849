/*
 * Checks, under Robolectric, that starting the splash activity with a SCREEN_ID extra makes the
 * app's next screen the one that id names. The companion's @BeforeClass hook calls
 * AppFlow.pointAppAtBackend once for the class. The test logs in first. Each openPush call then
 * builds a fresh splash activity and passes it to AppFlow.nextScreen, and the test inspects the
 * returned Intent's target class and extras.
 */
package app.util

import android.content.Intent
import app.di.PrefManager
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.LoanStatementActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.Backend
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class DeepLinkRouterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** A signed-in user opens a push that carries a screen id: the app starts and goes straight there. */
    private fun openPush(screen: ScreenId): Intent? {
        // The extra carries the enum's screenId value, not the enum constant's name.
        val intent = Intent(Intent.ACTION_MAIN).putExtra("SCREEN_ID", screen.screenId)
        // setup() drives the activity through create, start and resume before get() returns it;
        // the result is nullable, so the assertions use safe calls and fail on a null Intent
        // rather than throwing.
        return AppFlow.nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get())
    }

    @Test
    fun aPushWithAScreenIdOpensThatScreenOnceTheAppStarts() {
        // Logging in must come before the pushes, because the credit score assertion reads the
        // "ssoatv" preference afterwards.
        AppFlow.logIn("9876540701")

        val statement = openPush(ScreenId.SCREEN_LOAN_STATEMENT)
        assertEquals(LoanStatementActivity::class.java.name, statement?.component?.className)
        // The JOURNEY_TYPE extra tells the statement screen it was reached as a deep link.
        assertEquals("JOURNEY_DEEP_LINK", statement?.getStringExtra("JOURNEY_TYPE"))

        // The credit score opens the page the server named at app start, for this customer (their SSO token).
        val score = openPush(ScreenId.SCREEN_CIR_JOURNEY)
        assertEquals(WebViewActivity::class.java.name, score?.component?.className)
        val token = PrefManager.getString("ssoatv")
        // The token is checked non-empty before the URL comparison, so a missing token cannot pass
        // as a URL ending in a bare "sso=".
        assertTrue(!token.isNullOrEmpty())
        // The expected URL is the backend base joined to the path and the token: for base B and
        // token T it is B + "pages/cir?sso=" + T.
        assertEquals(Backend.start() + "pages/cir?sso=" + token, score?.getStringExtra("web_url"))
    }
}
