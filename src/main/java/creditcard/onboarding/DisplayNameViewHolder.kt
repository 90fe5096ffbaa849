/*
 * Binds the onboarding question where the user confirms a display name from a list of suggestions.
 * bind restores the earlier choice from the stored answer, or falls back to the suggestion at the
 * stored index. It gives OptionAdapter a callback that updates selectedIndex and
 * selectedDisplayName. The Continue button reads those fields when tapped and sends them as a
 * CcAnswers for this position.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.card.ui.OptionAdapter
import app.databinding.CcConfirmNameBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns

class DisplayNameViewHolder(private val binding: CcConfirmNameBinding) : RecyclerView.ViewHolder(binding.root){
    /**
     * Both fields are reset from data on every bind, so a recycled holder does not keep another
     * row's choice.
     */
    private var selectedIndex = 0
    private var selectedDisplayName: String = ""
    fun bind(mRecyclerView: RecyclerView, data: CcOnboardingAns, position: Int, listener: ExtendedCardActionListener) {

        // The container is revealed 300 ms later, and only if it is INVISIBLE at bind time.
        if(binding.nsvForQuestion.visibility == View.INVISIBLE)
           Handler(Looper.getMainLooper()).postDelayed({
               scrollQuestionIntoView(binding)
           }, 300)

        // Set previously selected index
        selectedIndex = data.answer?.selectedIndex?:0
        selectedDisplayName = ""
        data.answer?.let { answer ->
            answer.displayName?.let { selectedDisplayName = it }
        }

        // With no stored name, the name comes from displayNames at selectedIndex; for example, a
        // stored index of 2 picks the third suggestion. A null or empty list leaves the name
        // empty.
        if(selectedDisplayName.isEmpty()){
            data.displayNames?.let {
                if (it.isNotEmpty()) selectedDisplayName = it[selectedIndex]
            }
        }
        // A null displayNames list sets the adapter to null, which clears any list from an earlier
        // bind.
        binding.suggestionsList.adapter =
            data.displayNames?.let {
                OptionAdapter(
                    it, selectedIndex,
                    object : OptionAdapter.OnOptionSelectedListener {
                        override fun onOptionSelected(item: String, index: Int) {
                            setSelectedDisplayName(item)
                            setSelectedIndex(index)
                        }
                    })
            }

        // The lambda reads the fields at click time, so it sends whatever the adapter callback
        // last set.
        binding.btnContinue.setDebouncedClickListener {
            val displayName = CcAnswers()
            displayName.displayName = selectedDisplayName
            displayName.selectedIndex = selectedIndex
            listener.showAnswer(position, displayName)
            DataLakeLogger.logEvent(
                binding.btnContinue.context,
                "CREDIT_CARD",
                "DISPLAY_NAME_CTA_CLICKED"
            )
        }

        if(data.visibleQue){
            binding.btnContinue.isEnabled = true
            ViewUtils.hideView(binding.imgOverlay)
        }else{
            binding.btnContinue.setEnabled(false)
            ViewUtils.showView(binding.imgOverlay)
        }
    }

    /**
     * Makes the question's scroll container visible.
     */
    private fun scrollQuestionIntoView(binding: CcConfirmNameBinding){
        try {
            binding.nsvForQuestion.show()
        }catch (e:Exception){
            //do nothing
        }

    }

    fun setSelectedDisplayName(selectedDisplayName: String) {
        this.selectedDisplayName = selectedDisplayName
    }

    fun getSelectedDisplayName(): String {
        return selectedDisplayName
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }
}
