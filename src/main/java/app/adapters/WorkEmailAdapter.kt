/*
 * Runs a work-email check as RecyclerView steps: an entry step where the user types an email and
 * asks for a code, then a verify step for a six-digit code with a 30-second resend countdown.
 * screenTypes is the mutable list of steps. The host calls addVerifyStep once a code is sent, and
 * resubmitting the email cuts off the steps after it. Input is checked here, while sending and
 * verifying codes is left to WorkEmailAdapterCallback. One CountDownTimer is shared, guarded by
 * timerStarted so rebinds do not restart it. It is cancelled on detach, on a new email, and when
 * the verify step is added again.
 */
package app.adapters

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VerifyWorkEmailItemBinding
import app.databinding.WorkEmailItemBinding
import app.util.AppLogger
import app.util.InputValidator
import app.util.WorkEmailScreenType
import app.util.hide
import app.util.isDigitsOnly
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R

class WorkEmailAdapter(
    private val screenTypes: ArrayList<WorkEmailScreenType>,
    private var email: String?,
    val callback: WorkEmailAdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; addVerifyStep scrolls through it, so calling that before
     * attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var timer: CountDownTimer? = null
    /**
     * True while a countdown has been started; OtpViewHolder.bind creates and starts a timer only
     * while this is false, and every cancel resets it.
     */
    private var timerStarted = false
    /**
     * Index of the step the user may edit; set only through setCurrentPosition and read when the
     * entry row binds.
     */
    private var currentPosition = 0
    /**
     * Error shown on the verify step at its next bind; setOtpError stores it and rebinds the last
     * row.
     */
    private var otpError: String? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * Stops the countdown so it does not keep writing to views of a list the adapter has left.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        timer?.cancel()
        timer = null
        timerStarted = false
    }

    override fun getItemCount(): Int {
        return screenTypes.size
    }

    /**
     * Layout resource IDs double as view types; onCreateViewHolder maps them back to the matching
     * binding class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (screenTypes[position]) {
            WorkEmailScreenType.ENTER_WORK_EMAIL -> R.layout.layout_work_email_item
            WorkEmailScreenType.VERIFY_WORK_EMAIL -> R.layout.layout_verify_work_email_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPosition = holder.adapterPosition
        // Each cast matches the holder type onCreateViewHolder created for the same step.
        when (screenTypes[itemPosition]) {
            WorkEmailScreenType.ENTER_WORK_EMAIL -> {
                (holder as EmailViewHolder).bind(holder.adapterPosition)
            }

            WorkEmailScreenType.VERIFY_WORK_EMAIL -> {
                (holder as OtpViewHolder).bind(holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_work_email_item -> {
                val view = WorkEmailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmailViewHolder(view)
            }
            R.layout.layout_verify_work_email_item -> {
                val view = VerifyWorkEmailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OtpViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    inner class EmailViewHolder(private val binding: WorkEmailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Only the current step is editable; the others are covered by the overlay
            if (position == currentPosition) {
                binding.imgOverlay.hide()
                binding.btnGetOtp.isEnabled = true
            } else {
                binding.btnGetOtp.isEnabled = false
                binding.imgOverlay.show()
            }

            binding.emailInput.setText(email)
            binding.btnGetOtp.setDebouncedClickListener {
                binding.emailLayout.error = null
                binding.emailLayout.isErrorEnabled = false
                // The request goes ahead only when the text passes isValidEmailAddress and
                // isAllowedEmailDomain returns false; otherwise the work-email error is shown on
                // the field.
                if (InputValidator().isValidEmailAddress(binding.emailInput.text.toString()) && !InputValidator().isAllowedEmailDomain(binding.emailInput.text.toString())) {
                    timer?.cancel()
                    timer = null
                    timerStarted = false
                    // A resubmitted email drops the steps that follow it
                    if(screenTypes.size > 1) {
                        screenTypes.subList(position + 1, screenTypes.size).clear()
                        notifyDataSetChanged()
                    }

                    email = binding.emailInput.text.toString()
                    callback.onEmailSubmitted(email, false)
                } else {
                    binding.emailLayout.error =
                        binding.root.context.getString(R.string.error_enter_valid_work_email)
                    binding.emailLayout.isErrorEnabled = true
                }
            }
        }
    }

    inner class OtpViewHolder(val binding: VerifyWorkEmailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The code field is emptied on every bind, so a rebind from setOtpError or
            // addVerifyStep clears what was typed.
            binding.emailInput.setText("")
            binding.emailLayout.error = otpError
            binding.emailLayout.isErrorEnabled = !otpError.isNullOrEmpty()
            binding.tvCaption.text = String.format(
                binding.tvCaption.context.getString(R.string.otp_sent_no),
                email
            )
            // A new timer is made only when none is running. A rebind during a countdown keeps the
            // old timer, whose callbacks write to the binding it was created with.
            if (!timerStarted) {
                // Counts 30000 ms in 1000 ms ticks; onTick shows whole seconds left, e.g. 12500 ms
                // shows 12.
                timer = object : CountDownTimer(30000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvResendOtpTimer.text =
                            String.format(
                                binding.root.context.getString(R.string.otp_timer_text),
                                millisUntilFinished / 1000
                            )
                    }

                    override fun onFinish() {
                        binding.tvResendOtpTimer.makeInvisible()
                        binding.tvResendOtp.show()
                    }

                }
            }
            // Shows the countdown and hides the resend link before starting the timer; onFinish
            // swaps them back.
            if (!timerStarted) {
                binding.tvResendOtp.hide()
                binding.tvResendOtpTimer.show()
                timer?.start()
                timerStarted = true
            }

            // Resend reuses onEmailSubmitted with the stored email and resend = true.
            binding.tvResendOtp.setDebouncedClickListener { callback.onEmailSubmitted(email, true) }
            binding.btnSubmit.setDebouncedClickListener {
                // The code must be exactly six characters, all digits by isDigitsOnly; anything
                // else shows the OTP error, and the callback is not called.
                if(binding.emailInput.text.toString().length == 6 && binding.emailInput.text.toString().isDigitsOnly()) {
                    callback.onOtpSubmitted(email, binding.emailInput.text.toString())
                } else {
                    binding.emailLayout.error =
                        binding.root.context.getString(R.string.error_otp)
                    binding.emailLayout.isErrorEnabled = true
                }
            }
        }
    }

    /**
     * The first call appends the verify step, rebinds all rows and scrolls to it. Later calls
     * reset the timer and rebind only the last row, so a fresh countdown starts.
     */
    fun addVerifyStep() {
        if (!screenTypes.contains(WorkEmailScreenType.VERIFY_WORK_EMAIL)) {
            screenTypes.add(WorkEmailScreenType.VERIFY_WORK_EMAIL)
            notifyDataSetChanged()
            mRecyclerView.scrollToPosition(screenTypes.size - 1)
        } else {
            // Verify step already shown: rebind it so its timer starts again
            timer?.cancel()
            timer = null
            timerStarted = false
            // Rebinds the last row, where addVerifyStep appends the verify step.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Only stores the index and rebinds nothing, so the overlay and button state change at the
     * entry row's next bind.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        AppLogger.logDebug("inside adapter current item $position")
    }

    /**
     * Passing null or "" clears the error display at the rebind.
     */
    fun setOtpError(error: String?) {
        otpError = error
        notifyItemChanged(itemCount - 1)
    }

    typealias Callback = WorkEmailAdapterCallback

    /**
     * Implemented by the host: onEmailSubmitted for a first send (resend false) or a resend
     * (true), and onOtpSubmitted with a code that passed the six-digit check.
     */
    interface WorkEmailAdapterCallback {
        fun onEmailSubmitted(email: String?, resend: Boolean)
        fun onOtpSubmitted(email: String?, otp: String)
    }
}
