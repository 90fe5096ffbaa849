/*
 * Binds the question card that collects a doctor's registration number as free text. A TextWatcher
 * switches the end icon between an enabled and a disabled drawable, and the icon's checkable flag
 * doubles as the gate for submitting. Tapping the end icon stores the text in the shared
 * QueAnsList answer and in a fresh Answers object, hides the keyboard and asks QuestionNavigator
 * to scroll on. On bind, a still-invisible scroll view is revealed after a short delay.
 * queAns.visibleQue decides whether the field and icon are usable or covered by an overlay.
 */
package app.questions

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.QuestionNavigator
import app.databinding.RegistrationNumberInputBinding
import app.util.ViewUtils
import app.util.hideKeyboardFor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList

class RegNumViewHolder(private val binding: RegistrationNumberInputBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * This field is kept across binds because holders are recycled. The previous watcher is
     * removed before a new one is added, so each bind leaves one watcher from this holder on the
     * field.
     */
    private var regNumWatcher: TextWatcher? = null

    private fun revealQuestionView(binding: RegistrationNumberInputBinding) {
        try {
            val monthAnim = binding.nsvForQuestion
            show(monthAnim)
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing is saved unless binding.inputLayout.isEndIconCheckable() returns true. The raw text is stored; the
     * trim in the watcher only decides the icon state.
     */
    private fun onConfirmRegNum(binding: RegistrationNumberInputBinding, queAns: QueAnsList, answers: Answers, questionListener: QuestionNavigator, adapterPosition: Int, view: View) {
        if (binding.inputLayout.isEndIconCheckable()) {
            queAns.answers?.doctorRegNum = binding.etRegNum.text.toString()
            answers.doctorRegNum = binding.etRegNum.text.toString()
            hideKeyboardFor(binding.etRegNum.context, binding.root.rootView)
            questionListener.iScrollToNextQuestion(adapterPosition, answers, true)
        }
    }

    fun bind(mRecyclerView: RecyclerView, queAns: QueAnsList, adapterPosition: Int, questionListener: QuestionNavigator, manager: FragmentManager?) {
        // Only an INVISIBLE scroll view is revealed, 300 ms later on the main thread; VISIBLE or
        // GONE views are left as they are.
        when (binding.nsvForQuestion.visibility) {
            View.INVISIBLE -> {
                Handler(Looper.getMainLooper()).postDelayed({ revealQuestionView(binding) }, 300)
            }
            else -> {
            }
        }
        val answers = Answers()
        answers.doctorRegNum = queAns.answers?.doctorRegNum

        val regNumIcon = ContextCompat.getDrawable(binding.etRegNum.context, R.drawable.ic_submit_tealish)
        val regNumIconDisabled = ContextCompat.getDrawable(binding.etRegNum.context, R.drawable.ic_submit_grey)

        regNumWatcher?.let { binding.etRegNum.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Detached while updating so the icon changes do not re-trigger this watcher
                binding.etRegNum.removeTextChangedListener(this)

                // The text is trimmed only for this check. A field holding just spaces, e.g. "  ",
                // counts as empty and gets the disabled icon.
                val regNum = binding.etRegNum.text.toString().trim()
                binding.inputLayout.isEndIconVisible = true
                when {
                    regNum.isNotEmpty() -> {
                        binding.inputLayout.endIconDrawable = regNumIcon
                        binding.inputLayout.isEndIconCheckable = true
                    }
                    else -> {
                        binding.inputLayout.endIconDrawable = regNumIconDisabled
                        binding.inputLayout.isEndIconCheckable = false
                    }
                }
                binding.etRegNum.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        regNumWatcher = watcher
        binding.etRegNum.addTextChangedListener(watcher)

        // Clearing first runs the watcher on empty text, so a recycled holder never shows the
        // previous row's number. A stored non-empty number is then set and runs the watcher again.
        binding.etRegNum.setText("")

        queAns.answers?.doctorRegNum?.let {
            if (it.isNotEmpty()) binding.etRegNum.setText(it)
        }

        // The listener captures this bind's queAns, answers and adapterPosition, so a tap submits
        // for the row as last bound.
        binding.inputLayout.setEndIconOnClickListener { view -> onConfirmRegNum(binding, queAns, answers, questionListener, adapterPosition, view) }

        // For an active card, the icon is set again from the untrimmed text. For an inactive one,
        // it is forced disabled and the field is locked, overriding what the watcher set.
        if (queAns.visibleQue) {
            ViewUtils.hideView(binding.imgOverlay)

            when {
                binding.etRegNum.text.toString().isNotEmpty() -> {
                    binding.inputLayout.endIconDrawable = regNumIcon
                    binding.inputLayout.isEndIconCheckable = true
                }
                else -> {
                    binding.inputLayout.endIconDrawable = regNumIconDisabled
                    binding.inputLayout.isEndIconCheckable = false
                }
            }
            binding.etRegNum.isEnabled = true
        } else {
            ViewUtils.showView(binding.imgOverlay)
            binding.inputLayout.endIconDrawable = regNumIconDisabled
            binding.inputLayout.isEndIconCheckable = false
            binding.etRegNum.isEnabled = false
        }
    }
}
