/*
 * Extension helpers for view visibility, enabled state, text appearance and styled spans, plus a
 * way to chain a row of EditTexts so that focus moves as they fill or empty. The ViewUtils object
 * exposes these and other app.util helpers as plain functions that take the view as their first
 * argument.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.obdetra.android.R
import app.listener.ActionCallback

fun View.showView() {
    this.visibility = View.VISIBLE
}

fun View.invisibleView() {
    this.visibility = View.INVISIBLE
}

/**
 * GONE frees the view's layout space, while INVISIBLE in invisibleView keeps it.
 */
fun View.hideView() {
    this.visibility = View.GONE
}

/**
 * Sets both flags, so the view neither reacts as enabled nor takes clicks.
 */
fun View.disableView() {
    this.isEnabled = false
    this.isClickable = false
}

fun View.enableView() {
    this.isEnabled = true
    this.isClickable = true
}

/**
 * Applies the whole text appearance style, so any colour or font in that style changes too, not
 * just the size.
 */
fun TextView.setTextSize(@StyleRes res: Int) {
    TextViewCompat.setTextAppearance(this, res)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, color))
}

/**
 * start and end index into value, with end exclusive, and must lie within it or setSpan throws.
 * For example, value "Read T&C" with start 5 and end 8 styles "T&C".
 */
fun TextView.setClickableText(
    value: String,
    start: Int,
    end: Int,
    color: Int = R.color.teal,
    clickable: Boolean? = false,
    bold: Boolean? = false,
    callback: ActionCallback? = null
) {

    val span = SpannableStringBuilder()
    span.apply {
        append(value)
        if (clickable == true) {
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    callback?.onAction()
                }

                // Draws the link in the given colour resource with an underline, in place of the
                // default link look.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, color)
                    ds.isUnderlineText = true
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // When bold is null or false, no bold span is added.
        bold?.let {
            if (bold) {
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        }
    }
    // SpannedString keeps an unchangeable copy of the built text.
    this.text = SpannedString(span)
    // Taps reach ClickableSpan.onClick only with LinkMovementMethod set, which is why it is
    // applied just for clickable text.
    if (clickable == true) this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * setClickableText in bold under the argument names the how-it-works rows use: the styled range
 * runs from boldTextEnd to boldTextStart; underLineText makes it a link that calls actionCallback.
 */
fun TextView.applyTextStyle(
    value: String,
    boldTextEnd: Int,
    boldTextStart: Int,
    underLineText: Boolean = false,
    actionCallback: ActionCallback? = null
) = setClickableText(value, boldTextEnd, boldTextStart, clickable = underLineText, bold = true, callback = actionCallback)

/**
 * Position is found by comparing ids rather than i, so the fields need distinct ids, and at least
 * two of them for etList[i + 1] to exist. With four fields, typing into the second moves focus to
 * the third, and clearing the fourth moves it back to the third.
 */
fun linkEditTexts(vararg etList: EditText) {
    etList.forEachIndexed { i, e ->
        e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                val text = s.toString()
                AppLogger.logDebug(message = "id ${e.id} text is $text")
                if (e.id == etList[0].id) {
                    if (text.isNotEmpty()) {
                        etList[i + 1].requestFocus()
                    } else {
                        // For the first field i is 0, so this test fails and clearing it leaves
                        // focus where it is.
                        if ((i - 1) > 0) etList[i - 1].requestFocus()
                    }
                } else if (e.id == etList[etList.size - 1].id) {
                    // Filling the last field moves focus nowhere.
                    if (text.isEmpty()) etList[i - 1].requestFocus()
                } else {
                    if (text.isNotEmpty()) etList[i + 1].requestFocus()
                    else etList[i - 1].requestFocus()
                }
                return
            }
        })
    }
}

/**
 * The view helpers of app.util under the ViewUtils.name(view, ...) form that some callers use.
 */
object ViewUtils {
    fun show(view: View) = view.show()
    fun hide(view: View) = view.hide()
    fun showView(view: View) = view.showView()
    fun hideView(view: View) = view.hideView()
    fun invisibleView(view: View) = view.invisibleView()
    fun makeInvisible(view: View) = view.makeInvisible()
    fun enableView(view: View) = view.enableView()
    fun setTextColorRes(view: TextView, @ColorRes color: Int) = view.setTextColorRes(color)
    fun setTextSize(view: TextView, @StyleRes res: Int) = view.setTextSize(res)
    /**
     * Only the colour is passed on, so the span is a plain non-bold colour, never a link.
     */
    fun setClickableText(view: TextView, value: String, start: Int, end: Int, color: Int = R.color.teal) =
        view.setClickableText(value, start, end, color)
    /**
     * The spread operator hands the same array on to the top-level function.
     */
    fun linkEditTexts(vararg etList: EditText) = app.util.linkEditTexts(*etList)
    fun showToast(context: Context, message: Any) = context.showToast(message)
    fun hideKeyboardFor(context: Context, view: View) = context.hideKeyboard(view)
    fun formatCurrency(amount: Double): String = amount.formatCurrency()
    fun dpToPx(value: Int): Int = value.dpToPx()
    fun validateNumericCode(editText: TextInputEditText, errorMessage: String) =
        editText.validateNumericCode(errorMessage)
    fun validateEnglishOnly(editText: TextInputEditText, errorMessage: String) =
        editText.validateEnglishOnly(errorMessage)
    fun validateIfsc(editText: TextInputEditText, errorMessage: String) = editText.validateIfscCode(errorMessage)
    fun validateConfirmAccount(accountNo: TextInputEditText, confirmAccountNo: TextInputEditText, errorMessage: String) =
        app.util.validateConfirmAccount(accountNo, confirmAccountNo, errorMessage)
    /** Checks the document id against the selected document type. */
    fun validatePanField(editText: TextInputEditText, docType: String) = editText.validatePoaNumber(docType)
}
