/*
 * Binds one question card where the user picks a medical council from a list and confirms it.
 * Tapping the text field opens BankSearchDialog over the given council list. A pick writes the
 * council name into the field and enables the confirm button. Confirming copies the field text
 * into both the shared QueAnsList answer and a fresh Answers object, then hands that object to
 * QuestionNavigator to move on from adapterPosition. queAns.visibleQue decides whether the card is
 * usable or covered by an overlay.
 */
package app.questions

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.CouncilSelectionListener
import app.adapters2.QuestionNavigator
import app.bottomsheet.BankSearchDialog
import app.databinding.SearchCouncilInputBinding
import app.util.ViewUtils
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.CouncilMaster
import com.obdetra.android.models.responses.QueAnsList

class CouncilViewHolder(private val binding: SearchCouncilInputBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(mRecyclerView: RecyclerView, queAns: QueAnsList, councilList: ArrayList<CouncilMaster>?, adapterPosition: Int, questionListener: QuestionNavigator, manager: FragmentManager?) {
        // A new Answers is built on every bind, seeded only with the stored council name, and is
        // the object later passed to the navigator.
        val answers = Answers()
        answers.medicalCouncilName = queAns.answers?.medicalCouncilName

        binding.etCouncilName.setText(queAns.answers?.medicalCouncilName ?: "")
        binding.etCouncilName.setDebouncedClickListener {
            // With a null list the tap does nothing; with a null FragmentManager the dialog is
            // created but never shown.
            if (councilList != null) {
                val bankSearchDialog = BankSearchDialog.newInstance(councilList, object :
                        CouncilSelectionListener {
                    override fun onCouncilSelected(registerCouncil: CouncilMaster) {
                        binding.etCouncilName.setText(registerCouncil.councilName)
                        binding.btnConfirm.isEnabled = true
                    }
                })
                manager?.let { bankSearchDialog.show(it, bankSearchDialog.tag) }
            }
        }

        binding.btnConfirm.setDebouncedClickListener {
            /* Navigate to next question in the flow*/
            queAns.answers?.medicalCouncilName = (binding.etCouncilName.text.toString())
            answers.medicalCouncilName = (binding.etCouncilName.text.toString())
            questionListener.iScrollToNextQuestion(adapterPosition, answers, true)
        }

        when (queAns.visibleQue) {
            true -> {
                // An active card starts with confirm enabled only if a non-empty name is already
                // stored; otherwise it waits for a dialog pick.
                binding.btnConfirm.isEnabled = !queAns.answers?.medicalCouncilName.isNullOrEmpty()
                ViewUtils.hideView(binding.imgOverlay)
            }
            else -> {
                binding.btnConfirm.isEnabled = false
                ViewUtils.showView(binding.imgOverlay)
            }
        }
    }
}
