/*
 * Shows a bottom sheet that collects a free-text suggestion and writes it into the survey request
 * held by the activity-scoped NpsViewModel. When the view is created, the headline is picked from
 * the stored rating. A text watcher is then attached that enables submit, updates a character
 * counter and copies the text into the request. Submitting dismisses the sheet and opens
 * NpsFeedbackDialog. Cancelling marks the request with an Exit click and submits it through the
 * view model.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.BottomsheetNpsFeedbackBinding
import app.util.AppLogger
import app.util.ViewUtils
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.viewmodels.NpsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NpsSuggestionBottomSheet : HiltNpsSuggestionBottomSheet() {
    private lateinit var binding: BottomsheetNpsFeedbackBinding
    /**
     * Scoped to the activity, so this sheet reads and changes the same survey request that the
     * screens before and after it use.
     */
    private val viewModel: NpsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the
        // BottomSheetDialog theme would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetNpsFeedbackBinding.inflate(layoutInflater)
        // A lifecycle owner lets any LiveData expressions in the layout update while the fragment
        // is alive.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSubtitle()
        setupSubmitButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expansion waits for the show event because the bottom sheet container only exists
            // once the dialog is shown.
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only runs on cancel, such as back press or a tap outside, not on dismiss(); the click
        // label is set before the request is read again for submission.
        viewModel.getSubmitSurveyRequest()?.npsSubmitRequest?.buttonClick = "Exit"
        viewModel.getSubmitSurveyRequest()?.let { submitNpsSurvey ->
            viewModel.submitNpsSurvey(
                submitNpsSurvey, true
            )
        }
    }

    private fun updateSubtitle() {
        // Ratings of 9 or 10 get the "glad to" headline with a visible subtitle
        val isHighRating = viewModel.getSubmitSurveyRequest()?.npsSubmitRequest?.surveyRating == 9
        val isPerfectRating =
            viewModel.getSubmitSurveyRequest()?.npsSubmitRequest?.surveyRating == 10
        if (isHighRating || isPerfectRating) {
            binding.footnoteText.text =
                getString(R.string.we_are_glad_to)
            binding.subtitleText.text = getString(R.string.any_suggestion)
            ViewUtils.showView(binding.subtitleText)
        } else {
            binding.footnoteText.text = getString(R.string.any_suggestion)
            ViewUtils.hideView(binding.subtitleText)
        }
        // Submit starts disabled and the watcher below is the only thing that turns it on.
        binding.btnSubmitFeedback.isEnabled = false
        binding.feedbackInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.btnSubmitFeedback.isEnabled = s.toString().isNotEmpty()
                // Counts down from 500, so 120 typed characters show "380/500".
                val remaining = 500 - s.toString().length
                binding.titleText.text = "$remaining/500"
                // Each keystroke overwrites feedBack on the request, so it always holds the full
                // current text when the next dialog reads it.
                viewModel.getSubmitSurveyRequest()?.npsSubmitRequest?.feedBack = s.toString()
            }
        })
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // Skipping the collapsed state means a drag down hides the sheet instead of stopping
            // at peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupSubmitButton() {
        // Calling toString on a null result gives the text "null", so a missing argument is logged
        // as that word.
        val feedbackType = arguments?.getString("feedback_type").toString()
        AppLogger.instance.logError("NpsSuggestionBottomSheet", " feedbackType:$feedbackType")
        // The next dialog goes on the activity's fragment manager because this sheet is being
        // dismissed in the same click.
        binding.btnSubmitFeedback.setDebouncedClickListener(listener = {
            dismiss()
            NpsFeedbackDialog().show(
                requireActivity().supportFragmentManager,
                NpsFeedbackDialog::class.java.simpleName
            )
        })
    }
}
