/*
 * Shows a full-screen spin-the-wheel reward dialog that either animates a wheel spin and then
 * reveals the reward, or opens straight on a result screen for a game reward or a purchased
 * voucher. The arguments Bundle carries the reward details and result type into onViewCreated,
 * which puts them into the view model's reward LiveData. The observer registered in onCreate
 * redraws the labels, wheel image, balances and win or loss panel from each value it receives. A
 * play tap runs applyRewardDetails, startTimer and startSpin in that order, and the spin's end
 * action swaps the wheel panel for the result panel. Button taps dismiss the dialog and report a
 * CtaEvent to the optional listener.
 */
package app.spinwheel

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.viewmodels.FortuneWheelViewModel
import app.databinding.FortuneWheelDialogBinding
import app.util.formatIndianNumber
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show

/**
 * Two panels share the layout: constraintLayout holds the wheel and clResult holds the outcome,
 * and showResult and the Okay button switch between them.
 */
class FortuneWheelDialog : HiltFortuneWheelDialog() {

    companion object {
        /** create under the name the rewards screens call. */
        fun newInstance(
            details: RewardResponseDetails?,
            listener: FortuneWheelListener?,
            dialogResultType: DialogResultType?
        ): FortuneWheelDialog = create(details, listener, dialogResultType)

        /**
         * The details and result type go into the arguments Bundle, which the framework keeps
         * across fragment recreation. The listener is kept only in this instance's field.
         */
        fun create(
            details: RewardResponseDetails?,
            listener: FortuneWheelListener?,
            dialogResultType: DialogResultType?
        ): FortuneWheelDialog {
            return FortuneWheelDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("spin_and_win_config", details)
                    putSerializable("is_for_resul_only", dialogResultType)
                }
                this.setListener(listener)
            }
        }
    }

    /**
     * Values reported through listener.onCtaEvent to say which control closed or left the dialog.
     */
    enum class CtaEvent {
        CTA_CONTINUE_CLICK,
        CTA_COIN_CLICK,
        CLOSE_CLICK,
        CTA_VOUCHERS_CLICK
    }

    /**
     * SPIN_REWARD runs the wheel; GAME_REWARD and GV_PURCHASED skip the spin and open on the
     * result panel.
     */
    enum class DialogResultType {
        SPIN_REWARD, GAME_REWARD, GV_PURCHASED
    }

    private var listener: FortuneWheelListener? = null
    private var _binding: FortuneWheelDialogBinding? = null
    /**
     * True from startSpin until onSpinEnd; startTimer returns early while it is set.
     */
    private var isSpinning = false
    /**
     * Written by startTimer and read by startSpin, so startTimer must run first for each spin.
     */
    private var degreesToRotate: Float = 0f

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!
    private val viewModel: FortuneWheelViewModel by viewModels()
    /**
     * Assigned in onCreateView and used only from spin frames, which happen after the view exists.
     */
    private lateinit var vibrator: Vibrator

    private fun setClickEnabled(enabled: Boolean) {
        binding.btPlayCta.isEnabled = enabled
        Log.d("SpinTheWheel", "click enabled")
    }

    private fun setupButtons() {
        with(binding) {
            ivDismiss.setDebouncedClickListener {
                dismiss()
                listener?.onCtaEvent(CtaEvent.CLOSE_CLICK)
            }
            btOkay.setDebouncedClickListener {
                // In GAME_REWARD mode a voucher result also reports the vouchers CTA after
                // dismissing, while any other result only dismisses.
                if (viewModel.spinType == DialogResultType.GAME_REWARD) {
                    dismiss()
                    if ((viewModel.rewardDetailsLiveData.value?.gameResult?.resultType == "VOUCHER") == true) {
                        listener?.onCtaEvent(CtaEvent.CTA_VOUCHERS_CLICK)
                    }
                } else if (viewModel.spinType == DialogResultType.GV_PURCHASED) {
                    dismiss()
                } else if (viewModel.publishEligibility()) {
                    constraintLayout.show()
                    clResult.hide()
                } else {
                    dismiss()
                    listener?.onCtaEvent(CtaEvent.CLOSE_CLICK)
                }
            }
            btPlayCta.setDebouncedClickListener {
                // In the result-only modes the play button closes the dialog, because no wheel
                // spin is offered there.
                if (viewModel.spinType == DialogResultType.GAME_REWARD || viewModel.spinType == DialogResultType.GV_PURCHASED) {
                    dismiss()
                    listener?.onCtaEvent(CtaEvent.CLOSE_CLICK)
                } else {
                    // The wheel's rotation is reset to zero so that the rotationBy in startSpin
                    // starts from a known angle.
                    binding.imageIconOne.rotation = 0f
                    viewModel.applyRewardDetails()
                    // startTimer computes degreesToRotate from the view model's sector values, and
                    // startSpin then animates that amount, so the two calls must stay in this
                    // order.
                    startTimer()
                    startSpin()
                    viewModel.loadSpinAndWinConfig("SUBMIT")
                }
            }
            tvCoin.setDebouncedClickListener {
                dismiss()
                listener?.onCtaEvent(CtaEvent.CTA_COIN_CLICK)
            }
            tvVoucher.setDebouncedClickListener {
                dismiss()
                listener?.onCtaEvent(CtaEvent.CTA_VOUCHERS_CLICK)
            }
        }
    }

    private fun observeRewards() {
        // Registered with the fragment as lifecycle owner, so values arrive only while the
        // fragment is started, after onCreateView has set the binding.
        viewModel.rewardDetailsLiveData.observe(this) {
            if (it == null) return@observe
            with(binding) {
                textLabelTwo.text = it.spinnerHeader.orEmpty()
                textLabelOne.text = it.spinnerBody.orEmpty()
                Glide.with(requireContext()).load(viewModel.rewardDetailsLiveData.value?.spinImage.orEmpty()).into(imageIconOne)
                textCounter.text = it.remainingSpins
                // The win or loss panel is filled only when the details hold a game result. The
                // header, body, wheel image and spin counter above are set on every update.
                it.gameResult?.let { gameResult ->
                    when (gameResult.resultType) {
                        "COIN" -> {
                            imageCoin.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.bg_win_reward
                                )
                            )
                            lottieGlow.setAnimation("GiftBoxCoin.lottie")
                            lottieGlow.playAnimation()
                            ivBlnt.hide()
                            this@with.textLabelFour.text = "You have won"
                            clCongratulations.show()
                            textSubtitle.text = gameResult.coins?.denomination.toString()
                            textSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_coin_huge
                                ),
                                null,
                                null,
                                null
                            )
                            // The balance shown already includes the coins just won, for example
                            // 1200 in the summary plus a denomination of 50 gives 1250 before
                            // formatting. A missing summary or denomination counts as 0.
                            tvCoin.text = formatIndianNumber(
                                ((it.coinAndVoucherSummary?.availableCoinBalance
                                    ?: 0) + (gameResult.coins?.denomination ?: 0)).toString()
                            )
                            tvVoucher.text =
                                it.coinAndVoucherSummary?.noOfAvailableVouchers.toString()
                        }

                        "VOUCHER" -> {
                            imageCoin.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.bg_win_reward
                                )
                            )
                            lottieGlow.setAnimation("GiftBoxVoucher.lottie")
                            lottieGlow.playAnimation()
                            ivBlnt.hide()
                            // A purchased voucher is already counted in the summary, so the counts
                            // are shown as they are and a caption points to the vouchers section.
                            if (viewModel.spinType == DialogResultType.GV_PURCHASED) {
                                this@with.textLabelFour.text = "Voucher allotted"
                                tvYouWonCaption.show()
                                val content =
                                    "Please visit 'Your Vouchers' \nsection for details"
                                val string = SpannableStringBuilder()
                                string.append(content)
                                // The quoted part of the caption opens the vouchers section
                                string.setSpan(
                                    object : ClickableSpan() {
                                        // Tapping the span behaves like the vouchers button: it
                                        // dismisses the dialog and reports CTA_VOUCHERS_CLICK.
                                        override fun onClick(widget: View) {
                                            dismiss()
                                            listener?.onCtaEvent(CtaEvent.CTA_VOUCHERS_CLICK)
                                        }

                                        override fun updateDrawState(textPaint: TextPaint) {
                                            textPaint.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                                            textPaint.typeface = ResourcesCompat.getFont(requireContext(), R.font.gilroy_semi_bold)
                                        }
                                    },
                                    content.indexOf('\''),
                                    content.lastIndexOf('\''),
                                    0
                                )
                                tvCoin.text =
                                    formatIndianNumber(it.coinAndVoucherSummary?.availableCoinBalance.toString())
                                tvVoucher.text =
                                    (it.coinAndVoucherSummary?.noOfAvailableVouchers ?: 0).toString()
                                // LinkMovementMethod is needed for the ClickableSpan to receive
                                // taps on the TextView.
                                tvYouWonCaption.movementMethod = LinkMovementMethod.getInstance()
                                tvYouWonCaption.setText(string, TextView.BufferType.SPANNABLE)
                            } else {
                                // A voucher just won from a spin is added on top of the summary's
                                // count, for example 2 available becomes 3.
                                val currentVoucher =
                                    (it.coinAndVoucherSummary?.noOfAvailableVouchers ?: 0) + 1
                                tvCoin.text =
                                    formatIndianNumber(it.coinAndVoucherSummary?.availableCoinBalance.toString())
                                tvVoucher.text = currentVoucher.toString()
                                this@with.textLabelFour.text = "You have won a voucher"
                                tvYouWonCaption.hide()
                            }
                            clCongratulations.show()
                            textSubtitle.text = "1"
                            textSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_coupon_big
                                ),
                                null,
                                null,
                                null
                            )
                        }

                        else -> {
                            // Every result type other than COIN or VOUCHER is drawn as a loss,
                            // with the loss artwork and the congratulations block hidden.
                            imageCoin.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.bg_loss_reward
                                )
                            )
                            lottieGlow.setAnimation("MissingTarget.lottie")
                            lottieGlow.playAnimation()
                            ivBlnt.show()
                            clCongratulations.hide()
                            tvCoin.text =
                                it.coinAndVoucherSummary?.availableCoinBalance.toString()
                            tvVoucher.text =
                                it.coinAndVoucherSummary?.noOfAvailableVouchers.toString()
                        }
                    }
                }
            }
        }
    }

    private fun startSpin() {
        // The rotation lasts 10000 ms and slows down toward the end. Each frame goes to
        // onSpinFrame and the end action to onSpinEnd.
        binding.imageIconOne.animate().rotationBy(degreesToRotate).setInterpolator(DecelerateInterpolator()).setDuration(10000)
            .withEndAction { onSpinEnd() }
            .setUpdateListener { onSpinFrame(it) }
            .start()
        isSpinning = true
        setClickEnabled(false)
        Log.d("SpinTheWheel", "onAnimationStart()")
    }

    private fun onSpinEnd() {
        // If the dialog is no longer visible when the spin ends, for example after being dismissed
        // mid-spin, the result panel is not touched. showResult would otherwise read the binding,
        // which is null once the view is destroyed.
        if (!isVisible) return

        isSpinning = false
        Log.d("SpinTheWheel", "onAnimationEnd(Animator)")
        showResult()
    }

    private fun onSpinFrame(animation: ValueAnimator) {
        // Frames that arrive after the dialog is hidden produce no vibration.
        if (!isVisible) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentPlayTime = animation.currentPlayTime.toInt()
            val totalDuration = animation.duration.toInt()
            Log.d("Speed", "animatedFraction : " + animation.animatedFraction)
            Log.d("Rotating", "currentPlayTime : $currentPlayTime totalDuration : $totalDuration")
            // Vibration weakens as the wheel slows down
            val vibrationStrength =
                ((1 - currentPlayTime.toFloat() / totalDuration) * 255).toInt()
            // Before 80% of the animated fraction, every even strength pulses. After that, only
            // multiples of 9 pulse, so the buzzing thins out as the wheel settles. A strength of 0
            // never vibrates.
            if (animation.animatedFraction < .8) {
                if (vibrationStrength >= 1 && vibrationStrength % 2 == 0) {
                    Log.d("Rotating", "vibrationStrength : $vibrationStrength")
                    vibrate(vibrationStrength)
                }
            } else {
                if (vibrationStrength >= 1 && vibrationStrength % 9 == 0) {
                    Log.d("Rotating", "vibrationStrength : $vibrationStrength")
                    vibrate(vibrationStrength)
                }
            }
        }
    }


    private fun setListener(listener: FortuneWheelListener?) {
        this.listener = listener
    }

    /**
     * Turns the play button back on, which startSpin had disabled, and replaces the wheel panel
     * with the result panel.
     */
    private fun showResult() {
        with(binding) {
            setClickEnabled(true)
            constraintLayout.hide()
            clResult.show()
        }
    }

    private fun vibrate(strength: Int) {
        try {
            // From API 26 the strength is used as the amplitude of a 20 ms one-shot. The callers
            // keep it between 1 and 255, the range that amplitude accepts. Older versions vibrate
            // for 20 ms with no amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, strength))
            } else {
                vibrator.vibrate(20)
            }
        } catch (_: Exception) {
        }
    }

    private fun startTimer() {
        Log.d("SpinTheWheel", "setupBettingBar() from startTimer()")
        // While a spin is running, degreesToRotate keeps its previous value and the stored sector
        // angle is not advanced.
        if (isSpinning) return
        // Ten full turns, ending on the selected sector
        degreesToRotate =
            3600 - ((viewModel.sectorToSelect - 1) * viewModel.spinAngle + viewModel.sectorAngle)
        Log.d("SpinTheWheel", "degreesToRotate : $degreesToRotate")
        Log.d("SpinTheWheel", "sectorsToSelect : " + viewModel.sectorToSelect)
        // The stored angle becomes the wheel's resting offset modulo 360, which is 3510 % 360 =
        // 270 in the example above. That value feeds the next spin's calculation.
        viewModel.sectorAngle = (viewModel.sectorAngle + degreesToRotate) % 360
        Log.d("SpinTheWheel", "currentRotation : " + viewModel.sectorAngle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is set up here, before any view exists, because its owner is the fragment
        // itself and it is registered once per fragment instance.
        observeRewards()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FortuneWheelDialogBinding.inflate(inflater, container, false)
        // From API 31 the default vibrator comes from VibratorManager. Earlier versions use the
        // older vibrator system service.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding onto
        // the view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window size is set in onStart because the dialog's window exists by then. This makes
        // the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the mode is read, so every button is wired whichever panel
        // ends up visible.
        setupButtons()
        val details = arguments?.getParcelable<RewardResponseDetails>("spin_and_win_config")
        // The cast needs a non-null DialogResultType in the arguments; a missing one throws here.
        viewModel.spinType = arguments?.getSerializable("is_for_resul_only") as DialogResultType
        if (viewModel.spinType == DialogResultType.GAME_REWARD || viewModel.spinType == DialogResultType.GV_PURCHASED) {
            viewModel.rewardDetailsLiveData.value = details
            if (viewModel.spinType == DialogResultType.GAME_REWARD && details != null) {
                details.gameResult?.let {
                    if (it.resultType == "VOUCHER") {
                        // For a game voucher the Okay label becomes "View Voucher", which matches
                        // the Okay handler reporting the vouchers CTA for that case.
                        binding.textOkay.text = "View Voucher"
                    } else {
                        binding.textOkay.text = binding.root.context.getString(R.string.cta_ok_got_it)
                    }
                }
            }
            // Result-only modes open directly on the result panel without spinning.
            showResult()
        } else {
            if (details == null) {
                // With no details passed in, the spin configuration is requested from the view
                // model. Otherwise the given details are published and applied at once.
                viewModel.loadSpinAndWinConfig()
            } else {
                viewModel.rewardDetailsLiveData.value = details
                viewModel.applyRewardDetails()
            }
        }
    }
}
