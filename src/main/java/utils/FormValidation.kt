package utils

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * True when the field holds any non-blank text. Otherwise the enclosing TextInputLayout shows the
 * message; a valid field clears it.
 */
fun TextInputEditText.validateNotEmpty(errorMessage: String): Boolean {
    val isValid = !text.isNullOrBlank()
    val textInputLayout = parent.parent as TextInputLayout
    textInputLayout.error = if (isValid) null else errorMessage
    textInputLayout.errorIconDrawable = null
    return isValid
}
