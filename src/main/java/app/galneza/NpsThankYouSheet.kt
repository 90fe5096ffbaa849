/*
 * Shows a thank-you bottom sheet after an NPS survey, with the message chosen from the rating
 * stored in the activity-scoped NpsViewModel. Once the view exists, showResultMessage picks one of
 * two messages. In the liked case it starts a five-second CountDownTimer: each tick updates a
 * redirect label, and when it finishes it opens the Play Store and closes the sheet. The timer is
 * kept in a field so onDestroy can cancel it.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.NpsThankYouBinding
import app.util.hideView
import app.util.openPlayStore
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.viewmodels.NpsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.TimeUnit

class NpsThankYouSheet : BaseBottomSheetFragment() {
    /**
     * Scoped to the activity, so this sheet reads the same instance, and the same
     * submitSurveyRequest, as other fragments of that activity.
     */
    private val viewModel: NpsViewModel by activityViewModels()
    private var countDownTimer: CountDownTimer? = null

    private lateinit var binding: NpsThankYouBinding

    private fun setupViews() {
    }

    companion object {
        // Opens the sheet fully expanded on a transparent background.
        private fun expandBottomSheet(di: DialogInterface) {
            val sheetDialog = (di as BottomSheetDialog)
            val bottomSheet: View? = sheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                behaviour.setSkipCollapsed(true)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        setupViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NpsThankYouBinding.inflate(layoutInflater)
        // Sets the layout's fragment variable so binding expressions in the layout can refer to
        // this sheet.
        binding.setFragment(this)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from firing after the sheet is gone, where requireContext
        // would throw.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showResultMessage()
    }

    // Ratings of 9 or 10 outside the negative flow redirect to the Play Store after a countdown.
    private fun showResultMessage() {
        // Null when the request or its nested submit request is null; a null rating fails both
        // checks below and takes the feedback branch.
        val surveyRating =
            viewModel.submitSurveyRequest?.npsSubmitRequest?.surveyRating

        // For example, a 9 with any module name other than NegativeRating, including a null name,
        // takes the liked branch; a 10 with NegativeRating, or any 8, takes the feedback branch.
        if ((surveyRating == 9 || surveyRating == 10) &&
            viewModel.submitSurveyRequest?.npsSubmitRequest?.npsModuleName != "NegativeRating"
        ) {
            binding.thankYouImage.setImageResource(R.drawable.ic_nps_liked)
            binding.actionText.text = getString(R.string.glad_to_know_that_you_like_us)
            binding.descriptionText.text = getString(R.string.help_us_spread_the_word)
            binding.txtRedirecting.show()

            // Counts down 5000 ms with a tick each second; toSeconds truncates, so 4,980 ms left
            // shows as 4.
            countDownTimer = object : CountDownTimer(5000, 1_000) {
                override fun onFinish() {
                    requireContext().openPlayStore()
                    dismissAllowingStateLoss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.txtRedirecting.text = String.format(
                        getString(R.string.redirect_play_store),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    )
                }
            }.start()
        } else {
            binding.thankYouImage.setImageResource(R.drawable.ic_nps_feedback)
            binding.actionText.text = getString(R.string.thank_you_for_your_feedback)
            binding.descriptionText.text = getString(R.string.this_helps_us_identify_new)
            binding.txtRedirecting.hideView()
        }
    }
}
