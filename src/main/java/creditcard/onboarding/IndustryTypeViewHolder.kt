/*
 * Binds the industry-type question row. It sets the row's texts, shows the name matching the
 * stored industry code, and lets the user pick another entry from a BankSearchDialog built from
 * the row's industryTypeData. One CcAnswers created in bind is shared by the dialog callback,
 * which writes the picked code, and by the confirm button, which sends it to the listener with the
 * row's position. Confirm starts enabled only for an active question that already has a stored
 * code, and a pick in the dialog enables it.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.card.ui.SearchAdapter
import app.creditcard.otp.BankSearchDialog
import app.databinding.CcSearchInputBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.credit_card.models.responses.CcSearchModel

class IndustryTypeViewHolder(private val binding: CcSearchInputBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun scrollToQuestion(binding: CcSearchInputBinding) {
        try {
            binding.nsvForQuestion.show()
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * A linear scan that returns the name of the first entry whose code equals id. A null list or
     * no match yields an empty string. A null id matches only an entry whose code is also null.
     */
    private fun findIndustryName(list: ArrayList<CcSearchModel>?, id: String?): String {
        list?.forEach { if (it.code == id) return it.name }
        return ""
    }

    fun bind(
        mRecyclerView: RecyclerView, data: CcOnboardingAns, position: Int, listener: ExtendedCardActionListener, fragmentManager: FragmentManager?
    ) {
        val binding = binding

        binding.subtitleText.text = binding.root.context.getString(R.string.greet_doing_great)
        binding.errorText.text = binding.root.context.getString(R.string.cc_que_industry_type)
        binding.titleText.text = binding.root.context.getString(R.string.cc_caption_industry_sector)
        binding.etHomeAddress.hint = binding.root.context.getString(R.string.cc_search_for_industry)
        binding.btnConfirm.text =
            binding.root.context.getString(R.string.cta_submit_industry_type)

        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({ scrollToQuestion(binding) }, 300)
        }

        // Starts from the stored code, so confirming without a new pick resends the earlier
        // answer. Other fields keep CcAnswers' defaults.
        val answer = CcAnswers()
        answer.industryType = data.answer?.industryType
        binding.etHomeAddress.setText(findIndustryName(data.industryTypeData, data.answer?.industryType))

        binding.etHomeAddress.setDebouncedClickListener {
            // Nothing opens when industryTypeData is null or no FragmentManager was passed.
            data.industryTypeData?.let {
                val dialog = BankSearchDialog.newInstance(
                    binding.root.context.getString(R.string.cc_search_for_industry),
                    it,
                    object : SearchAdapter.OnSearchSelectedListener {
                        override fun onSearchSelected(selectedItem: CcSearchModel) {
                            binding.etHomeAddress.setText(selectedItem.name)
                            answer.industryType = selectedItem.code
                            binding.btnConfirm.isEnabled = true
                        }
                    })
                fragmentManager?.let { dialog.show(it, dialog.tag) }
            }
        }

        binding.btnConfirm.setDebouncedClickListener {
            // Sends the shared answer object, so it carries the last dialog pick or else the
            // stored code.
            listener.showAnswer(position, answer)
            DataLakeLogger.logEvent(
                binding.btnConfirm.context,
                "CREDIT_CARD",
                "INDUSTRY_TYPE_CTA_CLICKED"
            )
        }

        // Overlay and submit state depend on whether the question is active
        if (data.visibleQue) {
            // Applied at once, with no delay. For example, an active question whose industryType
            // is "" keeps confirm disabled until a pick is made.
            val hasSelection = !data.answer?.industryType.isNullOrEmpty()
            binding.btnConfirm.isEnabled = hasSelection
            ViewUtils.hideView(binding.imgOverlay)
        } else {
            binding.btnConfirm.isEnabled = false
            ViewUtils.showView(binding.imgOverlay)
        }
    }
}
