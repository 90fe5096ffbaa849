/*
 * Holds the prefixed log tag shared by the constraint tracker.
 */
package app.constraints

import androidx.work.Logger

object TrackerTag {
    val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
