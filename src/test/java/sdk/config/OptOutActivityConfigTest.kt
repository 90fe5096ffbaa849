/*
 * Checks that OptOutActivityConfig keeps DefaultOptOutActivities' names and adds the fully
 * qualified name of each given class, while a null set and getDefault both yield the defaults
 * alone.
 */
package sdk.config

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptOutActivityConfigTest {

    @Test
    fun givenActivitiesAreKeptBesideTheSdksOwn() {
        val config = OptOutActivityConfig(setOf(Activity::class.java))
        assertEquals(DefaultOptOutActivities.activityNames + "android.app.Activity", config.activityNames)

        assertEquals(DefaultOptOutActivities.activityNames, OptOutActivityConfig(null).activityNames)
        assertEquals(DefaultOptOutActivities.activityNames, OptOutActivityConfig.getDefault().activityNames)
    }
}
