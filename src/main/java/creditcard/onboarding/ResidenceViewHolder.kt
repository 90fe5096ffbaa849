/*
 * Shows the residence-type step of a credit-card onboarding list as four choice buttons. Each bind
 * locks or unlocks the buttons based on visibleQue. It gives every button a click listener that
 * records its fixed residence code as the step's answer, reports that answer to the listener with
 * the adapter position, and logs an event. There is no validation, so a single tap on an enabled
 * button completes the step.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.databinding.ResidenceTypeInputBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns

class ResidenceViewHolder(private val binding: ResidenceTypeInputBinding) :
    RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
    fun bind(
        mRecyclerView: RecyclerView,
        data: CcOnboardingAns,
        i: Int,
        listener: ExtendedCardActionListener,
    ) {
        // Unlike the parent-name step, pending bindings are flushed at the start of bind, before
        // visibleQue and the listeners are applied.
        binding.executePendingBindings()
        // Only when the question container is still INVISIBLE is scrollToQuestion posted on the
        // main looper, 300 ms after bind.
        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion(
                    binding
                )
            }, 300)
        }
        // When visibleQue is false, the overlay is shown and all four buttons are disabled, so no
        // answer can be chosen.
        if (data.visibleQue) {
            ViewUtils.hideView(binding.imgOverlay)
            binding.btnOwned.isEnabled = true
            binding.btnRented.isEnabled = true
            binding.btnOthers.isEnabled = true
            binding.btnWithParents.isEnabled = true
        } else {
            ViewUtils.showView(binding.imgOverlay)
            binding.btnOwned.isEnabled = false
            binding.btnRented.isEnabled = false
            binding.btnOthers.isEnabled = false
            binding.btnWithParents.isEnabled = false
        }
        // Each tap builds a new CcAnswers with only residenceType set and replaces any earlier
        // answer on data. Choosing OWNED after RENTED therefore leaves just OWNED.
        binding.btnOwned.setDebouncedClickListener {
            val answer = CcAnswers()
            answer.residenceType = "OWNED"
            data.answer = answer
            listener.showAnswer(i, answer)
            // All four buttons log the same event name without the chosen type, and each takes its
            // context from btnWithParents.
            DataLakeLogger.logEvent(
                binding.btnWithParents.context,
                "CREDIT_CARD",
                "RESIDENT_TYPE_CTA_CLICKED"
            )
        }

        binding.btnRented.setDebouncedClickListener {
            val answer = CcAnswers()
            answer.residenceType = "RENTED"
            data.answer = answer
            listener.showAnswer(i, answer)
            DataLakeLogger.logEvent(
                binding.btnWithParents.context,
                "CREDIT_CARD",
                "RESIDENT_TYPE_CTA_CLICKED"
            )
        }

        binding.btnOthers.setDebouncedClickListener {
            val answer = CcAnswers()
            answer.residenceType = "OTHERS"
            data.answer = answer
            listener.showAnswer(i, answer)
            DataLakeLogger.logEvent(
                binding.btnWithParents.context,
                "CREDIT_CARD",
                "RESIDENT_TYPE_CTA_CLICKED"
            )
        }

        binding.btnWithParents.setDebouncedClickListener {
            val answer = CcAnswers()
            answer.residenceType = "WITH_PARENTS"
            data.answer = answer
            listener.showAnswer(i, answer)
            DataLakeLogger.logEvent(
                binding.btnWithParents.context,
                "CREDIT_CARD",
                "RESIDENT_TYPE_CTA_CLICKED"
            )
        }
    }

    /**
     * Any exception thrown by show is caught and dropped, so the delayed post cannot crash the
     * main thread.
     */
    private fun scrollToQuestion(binding: ResidenceTypeInputBinding) {
        try {
            show(binding.nsvForQuestion)
        } catch (ignored: Exception) {
        }
    }
}
