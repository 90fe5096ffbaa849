/*
 * When invoked, takes the text of button2 as both the selected answer and the marital status for
 * the question at this position, then asks the adapter to submit it.
 */
package app.adapters2

import app.databinding.RelationInputLayoutBinding
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class MaritalStatusOption2(
    private val adapter: QuestionAdapter,
    private val position: Int,
    private val binding: RelationInputLayoutBinding
) : () -> Unit {
    override fun invoke() {
        saveMaritalStatus()
    }

    private fun saveMaritalStatus() {
        (adapter.visibleList[position] as QueAnsList).selectedAns = binding.button2.text.toString()
        // A fresh Answers object replaces any earlier one, so its other fields are not kept.
        val answers = Answers()
        answers.maritalStatus = binding.button2.text.toString()
        (adapter.visibleList[position] as QueAnsList).answers = answers
        (adapter.questionList[position] as QueAnsList).answers = answers


        adapter.submitAnswer(position)
    }

}
