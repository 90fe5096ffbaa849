package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.clearBackStack
import app.util.replaceFragment

/**
 * Shows the fragment in the container in place of the current one. With clearBackStack every
 * entry is popped first; with addToBackStack the change gets its own back-stack entry.
 */
fun FragmentActivity.pushFragment(
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    clearBackStack: Boolean = false
) {
    if (clearBackStack) clearBackStack()
    replaceFragment(containerId, fragment, addToBackStack = addToBackStack)
}
