/*
 * Saves the typed salary when invoked. If the field passes the digit check, it hides the keyboard
 * and stores a new Answers with salary and income consent in both adapter lists. It then asks the
 * adapter to submit that answer.
 */
package app.adapters2

import androidx.core.view.isVisible
import app.databinding.SalaryInputLayoutBinding
import app.util.hideKeyboardFor
import app.util.isDigitsOnly
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class SalaryConfirmAction(
    private val binding: SalaryInputLayoutBinding,
    private val adapter: QuestionAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        saveSalary()
    }

    private fun saveSalary() {
        // Empty input, or input failing the digit check, does nothing at all, leaving the keyboard
        // and the stored answer as they were.
        if (binding.etSalary.text!!.isNotEmpty() && isDigitsOnly(binding.etSalary.text!!.toString())) {
            val mContext = binding.etSalary.context
            val view = binding.root.rootView
            hideKeyboardFor(mContext, view)
            val answers = Answers()
            // Digit strings beyond Int range, such as 3000000000, leave the answer unsaved.
            answers.salary = binding.etSalary.text.toString().toIntOrNull() ?: return
            // Consent counts only while its checkbox is shown; a hidden box that is still checked
            // gives false.
            answers.incomeConsent =
                binding.cbIncomeConsent.mainCheckbox.isVisible && binding.cbIncomeConsent.checkBox.isChecked
            (adapter.visibleList[position] as QueAnsList).answers = answers
            (adapter.questionList[position] as QueAnsList).answers = answers


            adapter.submitAnswer(position)
        }
    }
}
