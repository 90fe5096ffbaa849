/*
 * Chooses a label map source for an activity once, during construction: a fragment-based tracker
 * for a FragmentActivity, and an empty source otherwise.
 */
package app.behavioral

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class ViewTrackerSelector(activity: Activity) {

    val tracker: LabelMapSource = createTracker(activity)
    /**
     * Starts as an empty map and can be replaced from outside.
     */
    var viewNames: Map<Int, String> = mapOf()

    // Fragment classes may be missing at runtime, so each attempt guards against NoClassDefFoundError
    private fun createTracker(activity: Activity): LabelMapSource {
        try {
            return (activity as? FragmentActivity)?.let {
                FragmentViewTracker(WeakReference(it.supportFragmentManager))
            } ?: EmptyLabelMapSource()
        }catch (e: NoClassDefFoundError) {
            try {
                return (activity as? FragmentActivity)?.let {
                    FragmentViewMapper(WeakReference(it.supportFragmentManager))
                } ?: EmptyLabelMapSource()
            }
            catch (e: NoClassDefFoundError) {
                return EmptyLabelMapSource()
            }
        }
    }
}
