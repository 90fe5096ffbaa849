/*
 * Binds one onboarding step that asks for an employer sector: it shows the saved sector's name,
 * opens a searchable picker dialog, and reports the chosen code to the listener on confirm. bind
 * creates a CcAnswers object and wires both click handlers to it. The dialog callback changes that
 * object, and confirm later passes it to listener.showAnswer. The confirm button starts enabled
 * only when the question is visible and a sector is already saved; a pick from the dialog also
 * enables it. An overlay covers the step while the question is not visible.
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
import app.util.hide
import app.util.reveal
import app.util.setOnSingleClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.credit_card.models.responses.CcSearchModel

class EmployerSectorViewHolder(private val binding: CcSearchInputBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun scrollToQuestion(binding: CcSearchInputBinding) {
        // Any exception from reveal is swallowed, so a failure leaves the question hidden instead
        // of crashing the delayed callback.
        try {
            val scrollView = binding.nsvForQuestion
            scrollView.reveal()
        } catch (e: Exception) {
        }
    }

    fun bind(
        mRecyclerView: RecyclerView,
        data: CcOnboardingAns,
        position: Int,
        listener: ExtendedCardActionListener, manager:FragmentManager?
    ) {

        val binding = this.binding
        // Question is still hidden: reveal it after a short delay
        if(binding.nsvForQuestion.visibility == View.INVISIBLE){
            // Runs on the main thread 300 ms later. Nothing cancels it, so a rebind inside that
            // window still triggers the reveal.
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion(binding)
            }, 300)
        }

        // A new CcAnswers is made on each bind and seeded with the saved sector, so confirming
        // without reopening the picker resubmits the existing code. Both click listeners share
        // this one object.
        var answers = CcAnswers()
        answers.employerSector = data.answer?.employerSector

        // Shows the name matching the stored code, or leaves the field empty when no list item has
        // that code.
        binding.etHomeAddress.setText(
            findNameByCode(
                data.employerSectorData,
                data.answer?.employerSector
            )
        )
        binding.subtitleText.text = binding.root.context.getString(R.string.greet_awesome)
        binding.errorText.text = binding.root.context.getString(R.string.cc_que_employer_sector)
        binding.titleText.text = binding.root.context.getString(R.string.cc_caption_employer_sector)
        binding.etHomeAddress.hint = binding.root.context.getString(R.string.cc_search_for_employer)
        binding.btnConfirm.text =
            binding.root.context.getString(R.string.cta_submit_employer_sector)

        binding.etHomeAddress.setOnSingleClickListener {
            showSectorDialog(data,binding,manager,answers)
        }
       binding.btnConfirm.setOnSingleClickListener {
           confirm(binding,listener,answers,position)
       }
        if (data.visibleQue) {
            // With a visible question, confirm starts enabled only if a non-empty sector was
            // already saved.
            binding.btnConfirm.isEnabled = !data.answer?.employerSector.isNullOrEmpty()
            binding.imgOverlay.hide()
        } else {
            binding.btnConfirm.isEnabled = false
            binding.imgOverlay.show()
        }
    }

    private fun confirm(
        binding: CcSearchInputBinding,
        listener: ExtendedCardActionListener,
        answers: CcAnswers,
        position: Int
    ) {
        // Sends the answers and logs the click without checking for an empty sector; it relies on
        // the button's enabled state instead.
        listener.showAnswer(position, answers)
        DataLakeLogger.logEvent(
            binding.btnConfirm.context,
            "CREDIT_CARD",
            "EMP_SECTOR_CTA_CLICKED"
        )
    }

    private fun showSectorDialog(data:CcOnboardingAns,
        binding: CcSearchInputBinding,
        manager:FragmentManager?,
        answers: CcAnswers
    ) {
        // With no sector list, no dialog is opened.
        data.employerSectorData?.let {
            val grantPermissionNewDialog = BankSearchDialog.newInstance(
                binding.root.context.getString(R.string.cc_search_for_employer),
                it,
                object : SearchAdapter.OnSearchSelectedListener {
                    override fun onSearchSelected(selectedItem: CcSearchModel) {
                        binding.etHomeAddress.setText(selectedItem.name)
                        // Stores the code, not the name, so the field shows the name while the
                        // answer carries the code.
                        answers.employerSector = selectedItem.code
                        binding.btnConfirm.isEnabled = true
                    }
                })
            // With a null manager the dialog is built but never shown.
            manager?.let { it1 -> grantPermissionNewDialog.show(it1, grantPermissionNewDialog.tag) }
        }
    }

    /**
     * Scans the list in order and returns the first match's name, or an empty string when the list
     * is null or no code equals targetCode.
     */
    private fun findNameByCode(list: ArrayList<CcSearchModel>?, targetCode: String?): String {
        list?.forEach {
            if (it.code == targetCode) {
                return it.name
            }
        }
        return ""
    }


}
