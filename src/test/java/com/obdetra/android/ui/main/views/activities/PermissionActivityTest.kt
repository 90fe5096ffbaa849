/*
 * Logs a user in, opens the permission screen that follows, taps Agree and answers the recorded
 * system permission request as if every permission were granted. The test then expects
 * DashboardActivity to start, the "ipvlt" PrefManager flag to be set and the permission screen to
 * be finishing.
 */
package com.obdetra.android.ui.main.views.activities

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Button
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class PermissionActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theUserAgreesAnswersTheSystemPromptAndReachesTheDashboard() {
        val permissions = AppFlow.open(AppFlow.logIn("9876540401")) as PermissionActivity

        permissions.findViewById<Button>(R.id.btnAgree).performClick()
        // Robolectric records the request instead of showing a dialog, and its request code and
        // permission list are replayed into onRequestPermissionsResult below.
        val asked = shadowOf(permissions).lastRequestedPermission
        assertEquals(1004, asked.requestCode)
        assertTrue(Manifest.permission.READ_SMS in asked.requestedPermissions)
        // There is one PERMISSION_GRANTED for each requested permission, so the results array
        // lines up index by index with the names array.
        val answers = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers)

        val next = AppFlow.nextScreen(permissions)
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        assertTrue(PrefManager.getBoolean("ipvlt"))
        assertTrue(permissions.isFinishing)
    }
}
