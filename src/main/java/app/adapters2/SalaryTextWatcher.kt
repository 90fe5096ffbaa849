/*
 * Reacts to each edit of the salary field by choosing the end icon and resetting the consent
 * controls. Commas are stripped before the digit check, so "1,500" is read as 1500. Amounts from 0
 * to 999 keep the default, non-checkable icon. Larger amounts get the warning icon, which can be
 * checked.
 */
package app.adapters2

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.SalaryInputLayoutBinding
import app.util.hide
import app.util.isDigitsOnly

class SalaryTextWatcher(
    private val binding: SalaryInputLayoutBinding,
    private val defaultIcon: Drawable,
    private val warningIcon: Drawable
) : TextWatcher {


    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Remove the text change listener
        binding.etSalary.removeTextChangedListener(this)
        // Remove all the , from the numeric string to work on
        val monTxt = binding.etSalary.text.toString().trim().replace(",", "")
        binding.answerLayout.isEndIconVisible = true

        if (monTxt.isNotEmpty() && isDigitsOnly(monTxt)) {
            // Digit strings beyond Long range are treated as very large amounts.
            val amount = monTxt.toLongOrNull() ?: Long.MAX_VALUE

            if (amount in 0..999) {
                binding.answerLayout.endIconDrawable = defaultIcon
                binding.answerLayout.isEndIconCheckable = false
            } else {
                binding.answerLayout.endIconDrawable = warningIcon
                binding.answerLayout.isEndIconCheckable = true
            }

        } else {
            // Empty text, or text failing the digit check, also gets the default, non-checkable
            // icon.
            binding.answerLayout.endIconDrawable = defaultIcon
            binding.answerLayout.isEndIconCheckable = false
        }
        // Any edit unchecks and hides income consent and hides the confirm button, so consent
        // given for an earlier amount is cleared.
        binding.cbIncomeConsent.checkBox.isChecked = false
        binding.cbIncomeConsent.mainCheckbox.visibility = View.GONE
        binding.btnConfirmSalary.hide()
        // Re-attached last so that later edits are observed again.
        binding.etSalary.addTextChangedListener(this)
    }
}
