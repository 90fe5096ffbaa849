/*
 * Shared weakly keyed map from wake locks to their tag strings.
 */
package app.work

import android.os.PowerManager
import java.util.WeakHashMap

internal object WakeLockTags {
    val tags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
