/*
 * Maps the hash code of each fragment's root view to that fragment's class name, starting from a
 * weakly held FragmentManager and descending through every child fragment manager recursively.
 */
package app.behavioral

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class FragmentViewTracker(private val managerRef: WeakReference<FragmentManager>): LabelMapSource {

    override fun getLabels(): Map<Int, String> {
        val viewNames = mutableMapOf<Int, String>()
        // If the manager has been garbage collected, the reference gives null and an empty map is
        // returned.
        val manager = managerRef.get()
        manager?.fragments?.forEach { fragment ->
            collectFragmentNames(fragment, viewNames)
        }
        return viewNames
    }

    private fun collectFragmentNames(fragment: Fragment, views: MutableMap<Int, String>) {
        if(fragment.view is ViewGroup) {
            // Only roots that are ViewGroups are recorded, keyed by the view's hashCode value
            // rather than its id.
            views[fragment.view.hashCode()] = fragment::class.java.name
        }
        // Children are still visited when the parent's root is missing or not a ViewGroup.
        fragment.childFragmentManager.fragments.forEach {
            collectFragmentNames(it, views)
        }
    }
}
