/*
 * Shows a year question in a question list: a year picker starting at 1985, mirrored into a text
 * field, and an end icon that confirms the year. bind sets the picker's minimum, wires the
 * listeners and marks the row enabled or disabled. The select button shows the picker and caps it
 * at the current year, opening on either the current year or a stored all-digit registration year.
 * On confirm, the picker's value is written into both the shared answer and a new Answers object,
 * which goes to QuestionNavigator.iScrollToNextQuestion. Rows whose question is not visible are
 * disabled under an overlay, and their icon is made uncheckable.
 */
package app.questions

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.QuestionNavigator
import app.databinding.YearInputBinding
import app.util.disableTextInput
import app.util.enableTextInput
import app.util.hide
import app.util.hideView
import app.util.isDigitsOnly
import app.util.show
import app.util.showView
import com.obdetra.android.R
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import java.util.Calendar

class DateQuestionViewHolder(private val binding: YearInputBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(
        mRecyclerView: RecyclerView, 
        data: QueAnsList, 
        i: Int, 
        listener: QuestionNavigator, 
        manager: FragmentManager?
    ) {
        // A row whose scroll view is still invisible is revealed 300 ms later on the main thread.
        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({ revealQuestion(binding) }, 300)
        }
        // The new answer carries over the stored medical council name, so moving on does not lose
        // it.
        val localAnswer = Answers()
        localAnswer.medicalCouncilName = data.answers?.medicalCouncilName

        val rightArrowTealish: Drawable? = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.ic_right_arrow_tealish
        )
        val rightArrow: Drawable? = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.ic_right_arrow
        )

        // Get current year
        val calendar = Calendar.getInstance()
        // This is a var because a stored year may replace it below. The click lambda captures the
        // variable, not its value, so the picker opens on the replaced year.
        var year = calendar[Calendar.YEAR]
        val minCalendar = Calendar.getInstance()
        // minCalendar is used only for its year, so the picker's lower bound is 1985.
        minCalendar.set(Calendar.YEAR, 1985)

        binding.yearPicker.minValue = minCalendar.get(Calendar.YEAR)
        binding.btnSelectDate.setOnClickListener { v: View -> onDateButtonClick(this, year, calendar, v) }

        // Show picker when input is touched
        binding.inputEdit.setOnTouchListener { view, motionEvent ->
            onYearTouch(this, view, motionEvent)
        }
        // Only an all-digit stored year is used. For example, "2010" becomes the picker's starting
        // value, and the programmatic click opens the picker straight away.
        if (data.answers?.doctorRegYear != null && data.answers!!.doctorRegYear!!
                .isDigitsOnly()
        ) {
            year = data.answers!!.doctorRegYear!!.toInt()
            binding.btnSelectDate.performClick()
        }

        // Confirm button
        binding.inputLayoutDate.setEndIconOnClickListener { v: View ->
            onDateConfirm(
                binding,
                this,
                data,
                localAnswer,
                listener,
                i,
                v
            )
        }

        if (data.visibleQue) {
            binding.inputLayoutDate.enableTextInput()
            binding.imgOverlay.hideView()
            // The picker stays open only when a non-empty year is already stored.
            if (data.answers?.doctorRegYear != null && data.answers!!.doctorRegYear!!.length > 0) {
                binding.yearPicker.show()
            } else {
                binding.yearPicker.hide()
            }
            binding.inputLayoutDate.endIconDrawable=rightArrowTealish
            // onDateConfirm checks this flag, so true lets the confirm icon save and advance.
            binding.inputLayoutDate.isEndIconCheckable=true
            binding.inputEdit.isEnabled =true
        } else {
            binding.inputLayoutDate.disableTextInput()
            binding.imgOverlay.showView()
            binding.yearPicker.hide()
            binding.inputLayoutDate.endIconDrawable = rightArrow
            // With the flag false, taps on the confirm icon do nothing.
            binding.inputLayoutDate.isEndIconCheckable = false
            binding.inputEdit.isEnabled=false
        }
    }

    // Shows the question's scroll view; failures are ignored.
    private fun revealQuestion(binding: YearInputBinding) {
        try {
            binding.nsvForQuestion.show()
        } catch (_: Exception) {
        }
    }

    private fun onDateButtonClick(
        holder: DateQuestionViewHolder,
        year: Int,
        calendar: Calendar, view: View
    ) {
        holder.binding.btnSelectDate.hide()
        holder.binding.cvDateInput.show()
        holder.binding.yearPicker.show()
        holder.binding.inputEdit.setText(year.toString())
        // Blocks focus on the picker's own text field, so the year changes only by scrolling the
        // picker.
        holder.binding.yearPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Mirror the picked year in the input field
        holder.binding.yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onYearChanged(
                holder,
                picker,
                oldVal,
                newVal
            )
        }
        // The maximum is set before the value, because NumberPicker clamps a value into its
        // current range. For example, a stored year of 1970 would still show as 1985.
        holder.binding.yearPicker.maxValue = calendar[Calendar.YEAR]
        holder.binding.yearPicker.value = year
    }

    private fun onYearChanged(
        holder: DateQuestionViewHolder,
        picker: NumberPicker?,
        oldVal: Int,
        newVal: Int
    ) {
        // Each scroll overwrites the input text with the new year.
        holder.binding.inputEdit.setText(newVal.toString())
    }

    private fun onYearTouch(holder: DateQuestionViewHolder, v: View?, event: MotionEvent?): Boolean {
        holder.binding.yearPicker.show()
        // Returning false leaves the touch unconsumed, so the text field still gets its normal
        // focus and cursor handling.
        return false
    }

    private fun onDateConfirm(
        binding: YearInputBinding,
        holder: DateQuestionViewHolder,
        data: QueAnsList,
        localAnswer: Answers,
        listener: QuestionNavigator,
        i: Int,
        view: View
    ) {

        // Nothing is saved or advanced unless inputLayoutDate.isEndIconCheckable() returns true.
        if(binding.inputLayoutDate.isEndIconCheckable()) {
            // The saved year comes from the picker's value, not from the text in inputEdit.
            holder.binding.yearPicker.hide()

            data.answers?.let {
                // When data.answers is null, only the new Answers object gets the year.
                it.doctorRegYear = holder.binding.yearPicker.value.toString()
            }

            localAnswer.doctorRegYear = holder.binding.yearPicker.value.toString()
            listener.iScrollToNextQuestion(i, localAnswer, true)
        }
    }
}
