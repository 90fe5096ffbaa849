/*
 * Maps view hash codes to fragment class names by walking the fragments of a weakly held
 * FragmentManager and recursing into each child fragment manager. Only fragments whose root view
 * is a ViewGroup get an entry, and if the manager was collected the map is empty.
 */
package app.behavioral

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

internal class FragmentViewMapper(
    private val manager: WeakReference<FragmentManager>) : LabelMapSource {

    override fun getLabels(): Map<Int, String> {
        val labels = mutableMapOf<Int, String>()

        manager.get()?.fragments?.forEach { fragment ->
            collectFragmentViews(fragment, labels)
        }

        return labels
    }

    private fun collectFragmentViews(fragment: Fragment, labels: MutableMap<Int, String>) {
        fragment.view?.let { view: View ->
            if (view is ViewGroup) {
                labels[view.hashCode()] = fragment::class.java.name
            }
        }

        fragment.childFragmentManager.fragments.forEach {
            collectFragmentViews(it, labels)
        }
    }
}
