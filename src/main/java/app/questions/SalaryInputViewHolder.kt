/*
 * Binds a GST number question: upper-case input of at most 15 characters, a confirm button styled
 * as enabled only while the text passes isValidGstin, and a skip button. Confirm stores the typed
 * text, and skip stores an empty string. Both write into the shared answer and a new Answers
 * object, hide the keyboard and ask QuestionNavigator to move past questionIndex. The holder keeps
 * the watcher it last added and removes it on the next bind, so a recycled row does not stack
 * validators. Rows for questions that are not visible are disabled, with ctaGroup hidden under an
 * overlay.
 */
package app.questions

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.QuestionNavigator
import app.databinding.BusinessGstInputLayoutBinding
import app.util.hide
import app.util.hideKeyboardFor
import app.util.hideView
import app.util.isValidGstin
import app.util.styleEnabledButton
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showView
import app.util.styleDisabledButton
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList

class SalaryInputViewHolder(private val binding: BusinessGstInputLayoutBinding) : RecyclerView.ViewHolder(binding.root){
    /**
     * Holds the watcher added by the latest bind, so that the next bind can remove it.
     */
    private var salaryWatcher: TextWatcher? = null
    fun bind(
        recyclerView: RecyclerView,
        data: QueAnsList,
        questionIndex: Int,
        listener: QuestionNavigator,
        fragmentManager: FragmentManager?
    ) {
        // Replaces all existing filters on every bind, capping the input at 15 characters.
        binding.etSalary.filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(15)
        )
        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({ revealQuestion(binding) }, 300)
        }
        val localAnswer = Answers()
        localAnswer.selfEmpGstNumber = data.answers?.selfEmpGstNumber

        // --- Text Watcher for Validation ---
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i2: Int, i3: Int, i4: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i2: Int, i3: Int, i4: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                binding.etSalary.removeTextChangedListener(this)

                // Validate GSTIN format
                if (binding.etSalary.text.toString().isValidGstin()) {
                    binding.btnConfirmSalary.styleEnabledButton(true)
                } else {
                    binding.btnConfirmSalary.styleDisabledButton(true)
                }

                binding.etSalary.addTextChangedListener(this)
            }
        }

        binding.etSalary.filters +=
            InputFilter.AllCaps() // Forces uppercase

        // Only one watcher per holder is active after this step.
        salaryWatcher?.let { binding.etSalary.removeTextChangedListener(it) }
        salaryWatcher = watcher
        binding.etSalary.addTextChangedListener(watcher)

        // --- Initial State ---
        binding.etSalary.setText("") // Clear input field
        // The watcher is already attached at this point, so both the clearing and this refill run
        // validation. The button style then matches the prefilled text: with no stored number, it
        // reflects the check on an empty field.
        if (!localAnswer.selfEmpGstNumber.isNullOrEmpty()) {
            binding.etSalary.setText(localAnswer.selfEmpGstNumber.toString())
        }

        // --- Submit Button ---
        binding.btnConfirmSalary.setDebouncedClickListener {
            // Stores the field's text as it stands into both answers.
            data.answers?.selfEmpGstNumber = binding.etSalary.text.toString()
            localAnswer.selfEmpGstNumber = binding.etSalary.text.toString()
            binding.etSalary.context.hideKeyboardFor(binding.root.rootView)
            listener.iScrollToNextQuestion(questionIndex, localAnswer, false)
        }

        // --- Skip Button ---
        binding.btnSkip.setDebouncedClickListener {
            // Skipping stores an empty string, not null, in both answers.
            data.answers?.selfEmpGstNumber = ""
            localAnswer.selfEmpGstNumber = ""
            binding.etSalary.context.hideKeyboardFor(binding.root.rootView)
            listener.iScrollToNextQuestion(questionIndex, localAnswer, false)
        }

        // --- Visible or Inactive State ---
        if (data.visibleQue) {
            binding.imgOverlay.hideView()
            binding.etSalary.isEnabled=true
            binding.ctaGroup.show()

        } else {
            // The overlay is shown and the field disabled, so the row cannot be edited until its
            // question becomes visible.
            binding.imgOverlay.showView()
            binding.etSalary.isEnabled=false
            binding.ctaGroup.hide()
        }
    }

    /**
     * Shows the scroll view and ignores any exception it throws.
     */
    private fun revealQuestion(binding: BusinessGstInputLayoutBinding) {
        try {
            binding.nsvForQuestion.show()
        } catch (_: Exception) {
        }
    }

}
