/*
 * Binds the OTP verification question: it sets fixed texts, shows any error carried in data, and
 * runs a 90-second resend countdown. A TextWatcher clears the error on typing and makes the end
 * icon a checkable submit arrow once six or more characters are entered. Tapping the icon sends
 * the text through listener.onMessage, but only while the icon is checkable. The resend link calls
 * listener.onSubmit and swaps back to the countdown view. The countdown itself starts only from
 * bind, and only when otpTimerRunning is false.
 */
package creditcard.onboarding

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.databinding.CcVerifyOtpBinding
import app.util.AppLogger
import app.util.hide
import app.util.hideKeyboardFor
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns

class OtpViewHolder(private val binding: CcVerifyOtpBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is set true on each tick and false on finish; bind starts a new timer only while it is
     * false.
     */
    private var otpTimerRunning = false
    /**
     * The previous watcher is kept so it can be removed before the next one is added; otherwise
     * each rebind would stack another listener on the same field.
     */
    private var otpWatcher: TextWatcher? = null

    fun bind(mRecyclerView: RecyclerView, data: CcOnboardingAns, position: Int, prefilledOtp: String?, listener: ExtendedCardActionListener){
        if(binding.nsvForQuestion.visibility == View.INVISIBLE)
            Handler(Looper.getMainLooper()).postDelayed({
                scrollQuestionIntoView(binding)
            }, 300)

        binding.otpHintText.text = binding.root.context.getText(R.string.greet_almost_there)
        binding.resendText.text = binding.root.context.getText(R.string.cc_que_otp_verification)
        binding.titleText.text = binding.root.context.getText(R.string.cc_caption_otp_verification)

        showOtpError(data.otpOnScreenError)

        AppLogger.logDebug(
            message = "is otp timer running " + otpTimerRunning
        )
        if (!otpTimerRunning) {
            createResendTimer().start()
        }

        val tealIcon: Drawable? = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_right_arrow_tealish)
        val arrowIcon: Drawable? = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_right_arrow)

        otpWatcher?.let { binding.etSalary.removeTextChangedListener(it) }
        binding.etSalary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showOtpError(null)
                // Length is read from the field rather than from s. For example, 123456 gives the
                // teal checkable icon, while 12345 gives the plain arrow and no submit.
                if (binding.etSalary.text.toString()
                        .length >= 6
                ) {
                    binding.inputLayout.endIconDrawable = tealIcon
                    binding.inputLayout.isEndIconCheckable = true
                } else {
                    binding.inputLayout.endIconDrawable = arrowIcon
                    binding.inputLayout.isEndIconCheckable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { otpWatcher = it })

        // This runs after the watcher is attached, so setting the prefilled text also sets the
        // icon state for its length.
        if (prefilledOtp != null) {
            binding.etSalary.setText(prefilledOtp)
        }
        binding.inputLayout.setEndIconOnClickListener { view ->
            onSubmitOtpClick(
                binding,
                listener,
                view
            )
        }

        binding.tvResendOtp.setDebouncedClickListener {
            binding.tvResendOtpTimer.show()
            binding.tvResendOtp.makeInvisible()
            listener.onSubmit()
        }
    }

    /**
     * Makes the question's scroll container visible.
     */
    private fun scrollQuestionIntoView(binding: CcVerifyOtpBinding){
        try {
            binding.nsvForQuestion.show()
        }catch (e:Exception){
            //do nothing
        }

    }

    private fun onSubmitOtpClick(
        binding: CcVerifyOtpBinding,
        listener: ExtendedCardActionListener,
        view: View
    ) {
        val text = binding.etSalary
        // The icon is checkable only after at least six characters, so a tap on shorter input does
        // nothing.
        if (binding.inputLayout.isEndIconCheckable()) {
            showOtpError(null)
            hideKeyboardFor(binding.root.context, binding.root.rootView)
            listener.onMessage(text.text.toString())
        }
    }

    private fun showOtpError(error: String?) {
        // Both null and empty hide the error view.
        if (error == null || error.isEmpty()) {
            binding!!.tvError.hide()
        } else {
            binding!!.tvError.show()
            binding!!.tvError.text = error
        }
    }

    private fun createResendTimer(): CountDownTimer {
        // The timer runs 90000 ms with 1000 ms ticks. The label shows millisUntilFinished / 1000;
        // for example, 45500 ms shows 45 sec.
        return object : CountDownTimer(90000, 1000) {
            override fun onFinish() {
                try {
                    otpTimerRunning = false
                    binding.tvResendOtpTimer.makeInvisible()
                    binding.tvResendOtp.show()
                } catch (e: Exception) {
                    //do nothing
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    otpTimerRunning = true
                    binding.tvResendOtpTimer.text = "Resend OTP in " + (millisUntilFinished / 1000) + " sec"
                } catch (e: Exception) {
                    //do nothing
                }
            }
        }
    }
}
