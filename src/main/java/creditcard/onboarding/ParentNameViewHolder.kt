/*
 * Shows one step of a credit-card onboarding list in which the user enters the father's and
 * mother's first and last names. Each bind fills the four fields from the step's saved answer and
 * swaps in fresh text watchers that clear a field's error while the user types. It also locks or
 * unlocks the step based on visibleQue. The continue button checks the fields in a fixed order and
 * marks only the first one that fails. Once all four pass, it stores a new CcAnswers on the step
 * data, reports it to the listener with the adapter position, and logs an event.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.databinding.PersonalDetailsBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.disableInputs
import app.util.enableInputs
import app.util.hideKeyboardFor
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.google.android.material.textfield.TextInputLayout

/**
 * Recycled by RecyclerView, so the same holder and its views can be bound to different steps over
 * time.
 */
class ParentNameViewHolder(private val binding: PersonalDetailsBinding) :
    RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
    /**
     * Each watcher is kept so the next bind can detach it before attaching a new one; without
     * this, every rebind would add another watcher to the same EditText.
     */
    private var fatherFNameWatcher: TextWatcher? = null
    private var fatherLNameWatcher: TextWatcher? = null
    private var motherFNameWatcher: TextWatcher? = null
    private var motherLNameWatcher: TextWatcher? = null

    fun bind(
        mRecyclerView: RecyclerView,
        data: CcOnboardingAns,
        i: Int,
        listener: ExtendedCardActionListener,
    ) {
        // Only when the question container is still INVISIBLE is scrollToQuestion posted on the
        // main looper, 300 ms after bind.
        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion(
                    binding
                )
            }, 300)
        }
        // A missing answer or a null name leaves the field empty. On a rebind these setText calls
        // still fire the previous bind's watchers, which clears any error shown on these layouts.
        binding.edtFatherFName.setText(data.answer?.fatherFirstName ?: "")
        binding.edtFatherLName.setText(data.answer?.fatherLastName ?: "")
        binding.edtMotherFName.setText(data.answer?.motherFirstName ?: "")
        binding.edtMotherLName.setText(data.answer?.motherLastName ?: "")

        // The old watcher is detached first and the new one is saved through also, so exactly one
        // watcher from this holder stays on the field after each bind.
        fatherFNameWatcher?.let { binding.edtFatherFName.removeTextChangedListener(it) }
        binding.edtFatherFName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the error that showErrorFor set on this layout by the continue
                // button.
                clearErrorFor(binding.inputFatherFirstName)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { fatherFNameWatcher = it })

        fatherLNameWatcher?.let { binding.edtFatherLName.removeTextChangedListener(it) }
        binding.edtFatherLName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearErrorFor(binding.inputLayoutFatherLastName)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { fatherLNameWatcher = it })

        motherFNameWatcher?.let { binding.edtMotherFName.removeTextChangedListener(it) }
        binding.edtMotherFName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearErrorFor(binding.inputLayoutMotherFName)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { motherFNameWatcher = it })

        motherLNameWatcher?.let { binding.edtMotherLName.removeTextChangedListener(it) }
        binding.edtMotherLName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearErrorFor(binding.inputLayoutMotherLName)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { motherLNameWatcher = it })

        // When visibleQue is false, the overlay is shown, continue is disabled and the inputs
        // under clLongAddressContainer are disabled, so the step cannot be answered.
        if (data.visibleQue) {
            ViewUtils.hideView(binding.imgOverlay)
            binding.btnContinue.isEnabled = true
            binding.clLongAddressContainer.enableInputs()
        } else {
            ViewUtils.showView(binding.imgOverlay)
            binding.btnContinue.isEnabled = false
            binding.clLongAddressContainer.disableInputs()
        }

        // The keyboard is hidden before validation, so it is dismissed whether or not the input
        // passes.
        binding.btnContinue.setDebouncedClickListener {
            binding.btnContinue.context.hideKeyboardFor(
                binding.root.rootView
            )
            // Each name must be at least 3 characters after trimming, for example " Al " trims to
            // "Al" of length 2 and fails, while "Ann" passes. The checks run father first, father
            // last, mother first, mother last, and stop at the first failure, so only one error
            // shows at a time.
            if (binding.edtFatherFName.text.toString().trim().length < 3) {
                showErrorFor(
                    binding.inputFatherFirstName,
                    binding.inputFatherFirstName.context.getString(R.string.cc_error_father_f_name)
                )
            } else if (binding.edtFatherLName.text.toString().trim().length < 3) {
                showErrorFor(
                    binding.inputLayoutFatherLastName,
                    binding.inputLayoutFatherLastName.context.getString(R.string.cc_error_father_l_name)
                )
            } else if (binding.edtMotherFName.text.toString().trim().length < 3) {
                showErrorFor(
                    binding.inputLayoutMotherFName,
                    binding.inputLayoutMotherFName.context.getString(R.string.cc_error_mother_f_name)
                )
            } else if (binding.edtMotherLName.text.toString().trim().length < 3) {
                showErrorFor(
                    binding.inputLayoutMotherLName,
                    binding.inputLayoutMotherLName.context.getString(R.string.cc_error_mother_l_name)
                )
            } else {
                // Holds the same trimmed text that passed validation, not the raw field content.
                val answer = CcAnswers()
                answer.motherFirstName = binding.edtMotherFName.text.toString().trim()
                answer.motherLastName = binding.edtMotherLName.text.toString().trim()
                answer.fatherFirstName = binding.edtFatherFName.text.toString().trim()
                answer.fatherLastName = binding.edtFatherLName.text.toString().trim()

                // Saving on data is what lets the setText calls in the next bind prefill these
                // names; i identifies the step for the listener.
                data.answer = answer
                listener.showAnswer(i, answer)

                DataLakeLogger.logEvent(
                    binding.btnContinue.context,
                    "CREDIT_CARD",
                    "FATHER_MOTHER_NAME_CTA_CLICKED"
                )
            }
        }

        // Flushes the binding's pending changes now instead of on the next frame, so the recycled
        // view shows this step's state right away.
        binding.executePendingBindings()
    }

    /**
     * Empties the message and turns error display off together, so the layout gives up the space
     * it reserved for the error.
     */
    private fun clearErrorFor(mView: TextInputLayout) {
        mView.error = ""
        mView.isErrorEnabled = false
    }

    /**
     * Turns error display on with the message so the red error text appears under the field.
     */
    private fun showErrorFor(mView: TextInputLayout, error: String) {
        mView.error = error
        mView.isErrorEnabled = true
    }

    /**
     * Any exception thrown by show is caught and dropped, so the delayed post cannot crash the
     * main thread.
     */
    private fun scrollToQuestion(binding: PersonalDetailsBinding) {
        try {
            show(binding.nsvForQuestion)
        } catch (ignored: Exception) {
        }
    }
}
