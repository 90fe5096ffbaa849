package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Names callers use for helpers that stand elsewhere in app.util under other names
 * (hideKeyboard, replaceFragment with isAdd, showToast, setStatusBarColor2).
 */
fun Context.hideKeyboardFor(view: View) = hideKeyboard(view)

@JvmName("hideKeyboardForView")
fun hideKeyboardFor(context: Context, view: View) = context.hideKeyboard(view)

fun Fragment.hideFragmentKeyboard() = hideKeyboard()

@JvmName("hideKeyboardOfFragment")
fun hideFragmentKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun FragmentActivity.addFragment(
    containerId: Int,
    fragment: Fragment,
    isAddToBackStack: Boolean,
    isAllowingStateLoss: Boolean = false
) = replaceFragment(containerId, fragment, true, isAddToBackStack, isAllowingStateLoss)

fun Activity.showMessage(message: String) = showToast(message)

fun Activity.setStatusBarColor(@ColorRes color: Int) = setStatusBarColor2(color)

@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, @ColorRes color: Int) = activity.setStatusBarColor2(color)

// The view and text helpers called with their receiver as the first argument.
fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun makeInvisible(view: View) = view.makeInvisible()

fun setTextColorRes(view: android.widget.TextView, @ColorRes color: Int) = view.setTextColorRes(color)

fun maskExceptLast4(value: String) = value.maskExceptLast4()

fun maskAllExceptLast4(value: String) = value.maskAllExceptLast4()

fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

/** Reformats this date text; "" when it does not parse. */
fun String.convertDateFormat(inputFormat: String, outputFormat: String): String =
    reformatDate(this, inputFormat, outputFormat)

/** Amount formatting under the name the binding adapters call. */
object DisplayFormatUtils {
    fun formatCurrency(amount: Double): String = amount.formatCurrency()
}

/** Whether the whole text is a dd-MM-yyyy date. */
fun matchesDashDate(value: String): Boolean = value.containsDateDdMmYyyy()
