package utils

import android.app.Activity
import android.view.View
import app.util.hideKeyboard
import app.util.setDebouncedClickListener

/** Click handling that ignores repeated taps; see app.util.setDebouncedClickListener. */
fun View.clickWithDebounce(action: () -> Unit) = setDebouncedClickListener(listener = action)

fun Activity.hideSoftKeyboard() = hideKeyboard()
