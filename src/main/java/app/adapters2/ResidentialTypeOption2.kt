/*
 * When invoked, takes the text of buttonThree as both the selected answer and the residential type
 * for the question at this position, then asks the adapter to submit it.
 */
package app.adapters2

import app.databinding.ResidenceTypeInputBinding
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class ResidentialTypeOption2(
    private val adapter: QuestionAdapter,
    private val position: Int,
    private val binding: ResidenceTypeInputBinding
) : () -> Unit {
    override fun invoke() {
        saveResidentialType()
    }

    private fun saveResidentialType() {
        (adapter.visibleList[position] as QueAnsList).selectedAns = binding.buttonThree.text.toString()
        // A fresh Answers object replaces any earlier one, so its other fields are not kept.
        val answers = Answers()
        answers.residentialType = binding.buttonThree.text.toString()
        (adapter.visibleList[position] as QueAnsList).answers = answers
        (adapter.questionList[position] as QueAnsList).answers = answers


        adapter.submitAnswer(position)
    }

}
