/*
 * Binds the yearly salary question: a numeric field, a confirm button, and an overlay for
 * questions not yet reached. A TextWatcher enables the button when the text has more than five
 * characters and parses to at least 100000. The click handler then applies its own floor of
 * 180000: below it, an error is shown; otherwise a CcAnswers with annaulIncome goes to the
 * listener for this position. A stored answer is written back into the field on each bind.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.databinding.CcYearlySalaryInputLayoutBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.disableTextInput
import app.util.enableTextInput
import app.util.hide
import app.util.hideKeyboardFor
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns

class SalaryViewHolder(private val binding:CcYearlySalaryInputLayoutBinding): RecyclerView.ViewHolder(binding.root){
    /**
     * The watcher is held so that rebinding removes the old one before adding the next.
     */
    private var salaryWatcher: TextWatcher? = null

    fun bind(mRecyclerView: RecyclerView, data: CcOnboardingAns, position: Int, listener: ExtendedCardActionListener){

        // The container is revealed 300 ms later, and only if it is INVISIBLE at bind time.
        if(binding.nsvForQuestion.visibility == View.INVISIBLE)
            Handler(Looper.getMainLooper()).postDelayed({
                scrollQuestionIntoView(binding)
            }, 300)

        val titleHelper = binding.tvError
        salaryWatcher?.let { binding.etSalary.removeTextChangedListener(it) }
        binding.etSalary.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                titleHelper.hide()

                // For example, 150000 has six characters and is at least 100000, so the button
                // enables. 99999 has five characters, so it stays disabled.
                if(s != null && s.isNotEmpty()) {
                    binding.btnConfirmSalary.isEnabled = s.length > 5 &&
                            s.toString().toInt() >= 100000
                }else{
                    binding.btnConfirmSalary.isEnabled = false
                }
            }
        }.also { salaryWatcher = it })

        // This runs after the watcher is attached, so a restored income also passes through the
        // watcher's enable check.
        if(data.answer?.annaulIncome != null) {
            data.answer?.annaulIncome?.let {
                binding.etSalary.setText(it.toInt().toString())
            }
        }

        binding.btnConfirmSalary.setDebouncedClickListener {

            if(binding.etSalary.text!!.isNotEmpty()) {
                // Any exception from parsing, the listener or logging is swallowed, so the tap
                // then has no further effect.
                try {
                    // For example, 150000 passes the watcher's check but is below 180000, so the
                    // error text is shown and nothing is sent.
                    if (binding.etSalary.text.toString()
                            .toInt() < 180000
                    ) {

                        titleHelper.text = binding.etSalary.context.getString(
                            R.string.cc_income_validation_error
                        )
                        titleHelper.show()

                    } else {
                        hideKeyboardFor(
                            binding.etSalary.context,
                            binding.root.rootView
                        )
                        val answer = CcAnswers()
                        answer.annaulIncome = binding.etSalary.text.toString().toInt()
                        listener.showAnswer(position, answer)
                        DataLakeLogger.logEvent(
                            binding.btnConfirmSalary.context,
                            "CREDIT_CARD", "SALARY_CTA_CLICKED"
                        )
                    }
                }catch (e:Exception){
                    //do nothing
                }
            }
        }

        // This runs after the restored text is set, so it replaces the watcher's result. A visible
        // question enables the button on length over five alone. A hidden question always gets a
        // disabled button and input turned off.
        if(data.visibleQue){
            binding.inputLayoutSalary.enableTextInput()
            if (binding.etSalary.text.toString().isNotEmpty()) {
                binding.btnConfirmSalary.isEnabled = binding.etSalary.text.toString().length > 5
            } else {
                binding.btnConfirmSalary.isEnabled = false
            }
            ViewUtils.hideView(binding.imgOverlay)
        }else{
            binding.inputLayoutSalary.disableTextInput()
            binding.btnConfirmSalary.isEnabled = false
            ViewUtils.showView(binding.imgOverlay)
        }
    }

    /**
     * Makes the question's scroll container visible.
     */
    private fun scrollQuestionIntoView(binding: CcYearlySalaryInputLayoutBinding){
        try {
            binding.nsvForQuestion.show()
        }catch (e:Exception){
            //do nothing
        }

    }
}
