package app.security

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DashFormattingWatcher(
    private val editText: EditText,
) : TextWatcher {
    private var isFormatting = false
    private var isDeleting = false

    private fun formatDashes(input: String): String {
        val cleanedInput = input
        val formatted = StringBuilder(cleanedInput)

        val length = cleanedInput.length

        // When the length reaches 3 or 6, insert a dash before the last character (only if not deleting)
        if (!isDeleting && (length == 3 || length == 6)) {
            formatted.insert(length - 1, "-")
        }
        // If deleting and we're at a point where a dash should be, remove it
        else if (isDeleting && (length == 3 || length == 6) && cleanedInput.endsWith("-")) {
            formatted.setLength(length - 1)
        }

        return formatted.toString()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Track deletion: if the number of characters after is less than before, it's a deletion
        isDeleting = count > after
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting) return

        isFormatting = true

        val input = s.toString()
        val formatted = formatDashes(input)
        if (formatted != input) {
            val cursor = editText.selectionEnd + formatted.length - input.length
            editText.setText(formatted)
            editText.setSelection(cursor.coerceIn(0, formatted.length))
        }

        isFormatting = false
    }
}
