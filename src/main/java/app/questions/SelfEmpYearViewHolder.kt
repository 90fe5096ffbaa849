/*
 * Binds the question card asking for the year a self-employed business started, using a
 * NumberPicker inside a date input area. Pressing the select button swaps the button for the
 * picker, capped at the current calendar year, and each picker change is mirrored as text into the
 * input field. Confirming through the end icon stores the picker's value, not the field text, in
 * both the shared QueAnsList answer and a fresh Answers object. It then asks QuestionNavigator to
 * advance, passing false as the third argument. A stored all-digit year pre-opens the picker at
 * that year during bind.
 */
package app.questions

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.QuestionNavigator
import app.databinding.BusinessYearInputLayoutBinding
import app.util.ViewUtils
import app.util.disableTextInput
import app.util.enableTextInput
import app.util.hide
import app.util.isDigitsOnly
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import java.util.Calendar

class SelfEmpYearViewHolder(private val binding: BusinessYearInputLayoutBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    private fun revealQuestionView(binding: BusinessYearInputLayoutBinding) {
        try {
            val monthAnim = binding.nsvForQuestion
            show(monthAnim)
        } catch (e: Exception) {
        }
    }

    /**
     * Blocking descendant focus keeps the picker's inner text field from taking focus. maxValue is
     * set before value because NumberPicker clamps the value to its current range.
     */
    private fun onSelectDateClicked(binding: BusinessYearInputLayoutBinding, year: Int, calendar: Calendar, view: View) {
        hide(binding.btnSelectDate)
        show(binding.cvDateInput)
        show(binding.yearPicker)
        binding.input.setText(year.toString())
        binding.yearPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        binding.yearPicker.setOnValueChangedListener { picker, oldVal, newVal -> onYearPicked(binding, picker, oldVal, newVal) }
        binding.yearPicker.maxValue = calendar.get(Calendar.YEAR)
        binding.yearPicker.value = year
    }

    private fun onYearPicked(binding: BusinessYearInputLayoutBinding, picker: NumberPicker, oldVal: Int, newVal: Int) {
        binding.input.setText(newVal.toString())
    }

    /**
     * Returning false lets the input field still handle the touch after the picker is made
     * visible.
     */
    private fun onYearPickerTouch(binding: BusinessYearInputLayoutBinding, view: View, event: MotionEvent): Boolean {
        show(binding.yearPicker)
        return false
    }

    private fun onConfirmYear(binding: BusinessYearInputLayoutBinding, queAns: QueAnsList, answers: Answers, questionListener: QuestionNavigator, adapterPosition: Int, view: View) {
        // Nothing is saved or navigated unless binding.inputLayoutDate.isEndIconCheckable() returns true.
        if (binding.inputLayoutDate.isEndIconCheckable()) {
            hide(binding.yearPicker)
            // The stored year is read from the picker rather than from the field text, and is
            // saved as its decimal string.
            queAns.answers?.selfEmpBusinessYear = binding.yearPicker.value.toString()
            answers.selfEmpBusinessYear = binding.yearPicker.value.toString()
            questionListener.iScrollToNextQuestion(adapterPosition, answers, false)
        }
    }

    fun bind(mRecyclerView: RecyclerView, queAns: QueAnsList, adapterPosition: Int, questionListener: QuestionNavigator, manager: FragmentManager?) {
        when (binding.nsvForQuestion.visibility) {
            View.INVISIBLE -> {
                Handler(Looper.getMainLooper()).postDelayed({ revealQuestionView(binding) }, 300)
            }
            else -> {
            }
        }
        val answers = Answers()
        answers.medicalCouncilName = queAns.answers?.medicalCouncilName
        val yearIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_right_arrow_tealish)
        val yearIconDisabled = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_right_arrow)
        val calendar = Calendar.getInstance()
        // The year starts as the current year and is replaced by a stored year below. The
        // select-button lambda reads this var only when clicked, so the performClick in the
        // stored-year branch opens the picker at the stored year.
        var year = calendar.get(Calendar.YEAR)
        val minYear = Calendar.getInstance()
        // The picker's lower bound is fixed at 1947 on every bind, while its upper bound is only
        // set once the select button is clicked.
        minYear.set(Calendar.YEAR, 1947)
        binding.yearPicker.minValue = minYear.get(Calendar.YEAR)
        binding.btnSelectDate.setOnClickListener { view -> onSelectDateClicked(binding, year, calendar, view) }
        binding.input.setOnTouchListener { view, event -> onYearPickerTouch(binding, view, event) }
        queAns.answers?.selfEmpBusinessYear?.let {
            // A stored value that fails the digits check leaves the select button showing and the
            // year at the current year.
            if (isDigitsOnly(it)) {
                year = it.toInt()
                binding.btnSelectDate.performClick()
            }
        }
        binding.inputLayoutDate.setEndIconOnClickListener { view -> onConfirmYear(binding, queAns, answers, questionListener, adapterPosition, view) }
        if (queAns.visibleQue) {
            binding.inputLayoutDate.enableTextInput()
            ViewUtils.hideView(binding.imgOverlay)
            // For an active card, the picker is visible only when a non-empty year is stored. The
            // end icon is enabled whatever the input holds.
            if (queAns.answers?.selfEmpBusinessYear != null) {
                if (queAns.answers!!.selfEmpBusinessYear!!.isNotEmpty()) {
                    show(binding.yearPicker)
                } else {
                    hide(binding.yearPicker)
                }
            } else {
                hide(binding.yearPicker)
            }
            binding.inputLayoutDate.endIconDrawable = yearIcon
            binding.inputLayoutDate.isEndIconCheckable = true
            binding.input.isEnabled = true
        } else {
            binding.inputLayoutDate.disableTextInput()
            ViewUtils.showView(binding.imgOverlay)
            hide(binding.yearPicker)
            binding.inputLayoutDate.endIconDrawable = yearIconDisabled
            binding.inputLayoutDate.isEndIconCheckable = false
            binding.input.isEnabled = false
        }
    }
}
