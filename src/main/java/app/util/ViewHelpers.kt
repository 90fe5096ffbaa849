package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Names callers use for helpers that stand elsewhere in app.util under other names
 * (hideKeyboard, replaceFragment with isAdd, showToast).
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

@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, @ColorRes color: Int) = activity.setStatusBarColor(color)

fun replaceFragment(
    activity: FragmentActivity,
    containerId: Int,
    fragment: Fragment,
    isAdd: Boolean,
    addToBackStack: Boolean = false,
    animate: Boolean = false
) = activity.replaceFragment(containerId, fragment, isAdd, addToBackStack = addToBackStack, animate = animate)

// The view and text helpers called with their receiver as the first argument.
fun showToast(context: Context, message: Any) = context.showToast(message)

fun openPlayStore(context: Context) = context.openPlayStore()

fun Context.copyToClipboard(text: CharSequence) = copyToClipboard(str = text)

// Called by name (allowAdd nullable): positional calls keep UiExtensionsKt's (isAdd, isAddToBackStack) form.
fun FragmentActivity.replaceFragment(container: Int, fragment: Fragment, allowStateLoss: Boolean, allowAdd: Boolean?) =
    replaceFragment(container, fragment, allowAdd == true, false, allowStateLoss)

/**
 * The form the screens call with frameLayId: the new screen replaces the one in that frame,
 * with the fade when shouldAnimate (there is no slide transition, so slideAnimate adds none).
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    frameLayId: Int,
    addToBackStack: Boolean = false,
    shouldAnimate: Boolean = false,
    slideAnimate: Boolean = false
) = replaceFragment(frameLayId, fragment, addToBackStack = addToBackStack, animate = shouldAnimate)


fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun makeInvisible(view: View) = view.makeInvisible()

fun setTextColorRes(view: android.widget.TextView, @ColorRes color: Int) = view.setTextColorRes(color)

fun maskExceptLast4(value: String) = value.maskExceptLast4()

fun maskAllExceptLast4(value: String) = value.maskAllExceptLast4()
fun formatIndianNumber(number: String) = number.formatIndianNumber()

fun View.onDebouncedClick(action: () -> Unit) = setDebouncedClickListener(listener = action)

fun View.setMarginsFromDimens(marginEndVal: Int) = setMarginsFromDimens(right = marginEndVal)

fun View.setOnSafeClickListener(action: () -> Unit) = setDebouncedClickListener(listener = action)

fun ImageView.animateRotate(rotateAngle: Float) = animateRotate(this, rotateAngle)

fun androidx.appcompat.widget.AppCompatImageView.setImageRes(@androidx.annotation.DrawableRes imgRes: Int) = setImageRes(this, imgRes)

fun androidx.constraintlayout.widget.Group.hideGroup() {
    visibility = View.GONE
}

fun androidx.constraintlayout.widget.Group.showGroup() {
    visibility = View.VISIBLE
}

@JvmName("clearBackStackOf")
fun clearBackStack(activity: FragmentActivity) = activity.clearBackStack()

/** The routing form with the activity first; the new screen replaces the current one, or is added over it with isAdd. */
@JvmName("replaceFragmentIn")
fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, isSlideAnim: Boolean, isAdd: Boolean) =
    activity.replaceFragment(containerId, fragment, isAdd, false)

@JvmName("isDigitsOnlyOf")
fun isDigitsOnly(value: CharSequence) = value.toString().isDigitsOnly()
/** The referral invite (OneLink text and image) for a code, under the names the refer screens call. */
fun shareText(activity: Activity?, referralCode: String) = shareReferralLink(activity, referralCode)

fun Activity?.shareReferral(referralCode: String) = shareReferralLink(this, referralCode)

fun View.setSafeClickListener(action: () -> Unit) = setDebouncedClickListener(listener = action)

fun View.setOnSafeClick(action: () -> Unit) = setDebouncedClickListener(listener = action)

fun View.setOnClickWithDelay(action: () -> Unit) = setDebouncedClickListener(listener = action)

fun showView(view: View) = view.showView()

fun hideView(view: View) = view.hideView()

fun enableView(view: View) = view.enableView()

fun disableView(view: View) = view.disableView()

fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

/** Pixels for a dp value at the system density. */
fun dpToPx(value: Int): Int = value.dpToPx()

fun View.onClick(action: () -> Unit) = setDebouncedClickListener(listener = action)

/** Reformats this date text; "" when it does not parse. */
fun String.convertDateFormat(inputFormat: String, outputFormat: String): String =
    reformatDate(this, inputFormat, outputFormat)

/** Amount formatting under the name the binding adapters call. */
object DisplayFormatUtils {
    fun formatCurrency(amount: Double): String = amount.formatCurrency()
}

/** Whether the whole text is a dd-MM-yyyy date. */
fun matchesDashDate(value: String): Boolean = value.containsDateDdMmYyyy()
fun formatRupees(amount: String) = amount.formatRupees()

fun androidx.appcompat.widget.AppCompatImageView.setProductImage(type: String?) = setProductImage(this, type)
