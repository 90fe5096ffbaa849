package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Closes the screen on top of the activity's back stack. */
fun FragmentActivity.popFragment() {
    supportFragmentManager.popBackStack()
}

/**
 * A size laid out for a 360dp-wide screen, scaled to this screen's width; used for the statement
 * pager's top padding.
 */
fun Fragment.scaleDimension(size: Int): Int =
    (size * resources.configuration.screenWidthDp / 360f).toInt()
