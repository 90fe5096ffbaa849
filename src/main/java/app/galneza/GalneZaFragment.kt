/*
 * Shows a bottom-sheet feedback form that cannot be cancelled, and either submits the typed text
 * with the journeyType and reasonId arguments or skips to the dashboard. newInstance stores the
 * two strings in the arguments Bundle, and the submit click reads them back from there. onCreate
 * registers the view-model observers before onCreateView inflates the binding they update. The
 * loading observer swaps the submit button for a loader, and a non-null submit response dismisses
 * this sheet and opens a status sheet in its place.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.GalneZaViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.context.AppContextHolder
import app.databinding.BottomsheetNpsFeedbackBinding
import app.util.DataLakeLogger
import app.util.hide
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show

class GalneZaFragment : HiltGalneZaFragment() {

    private lateinit var binding: BottomsheetNpsFeedbackBinding
    private val viewModel: GalneZaViewModel by viewModels()

    companion object Factory {
        // Either argument may be null; getString then returns null, and that null is passed
        // through unchanged to callSubmitGalneZa.
        fun newInstance(journeyType: String?, reasonId: String?): GalneZaFragment {
            val fragment = GalneZaFragment()
            val args = Bundle()
            args.putString("journeyType", journeyType)
            args.putString("reasonId", reasonId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, because setStyle only takes effect if it is called before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet container view exists only once the dialog is shown, so its setup is
        // deferred to the show listener.
        dialog.setOnShowListener { configureBottomSheet(dialog, it) }
        // Blocks back-press cancelling, so the sheet goes away through the skip button or a submit
        // response.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetNpsFeedbackBinding.inflate(layoutInflater).apply { lifecycleOwner = this@GalneZaFragment }
        binding.executePendingBindings()
        bindViews()

        return binding.root
    }

    private fun configureBottomSheet(dialog: Dialog, di: DialogInterface) {
        // Looks up the Material sheet container by its standard id; if it is not found, the block
        // is skipped and the default sheet behaviour stays.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // Fit-to-contents together with the expanded state shows the whole form at once
            // instead of a partially peeked height.
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    private fun bindViews() {
        binding.footnoteText.setText(resources.getString(R.string.exit_survey_feedback_title))
        binding.subtitleText.setText(resources.getString(R.string.exit_survey_feedback_sub_title))
        binding.btnTextCta.show()

        // Starts disabled because the input starts empty; the watcher below re-enables it once any
        // character is typed.
        binding.btnSubmitFeedback.apply { isEnabled = false }

        binding.feedbackInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Tracks emptiness on every edit, so deleting the last character disables submit
                // again.
                binding.btnSubmitFeedback.isEnabled = s.toString().isNotEmpty()
                // Remaining characters out of the 500 allowed
                val remaining = 500 - s.toString().length
                // Example: 12 typed characters give 500 - 12 = 488, displayed as 488/500.
                binding.titleText.setText("$remaining/500")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.btnTextCta.setDebouncedClickListener {
            // Logs the skip with the application context before leaving, so the event is recorded
            // even as this activity finishes.
            DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "SKIP_EXIT_SURVEY")
            openDashboard()
        }

        binding.btnSubmitFeedback.setDebouncedClickListener {
            // Sends the current input text; the outcome arrives later through the submitResponse
            // observer rather than as a return value.
            viewModel.callSubmitGalneZa(arguments?.getString("journeyType"),arguments?.getString("reasonId"), binding.feedbackInput.text.toString())
        }
    }

    private fun showMessageDialog(action: String?, statusMessage: String?, statusDescription: String?, buttonName: String?) {
        StatusBottomSheet.newInstance(
            action,
            statusMessage,
            statusDescription,
            buttonName,
            null
        ).apply {
            isCancelable = false
            // Uses the activity's fragment manager so the status sheet can outlive this dismissed
            // sheet; if there is no activity, nothing is shown.
            this@GalneZaFragment.activity?.supportFragmentManager?.let { show(it, tag) }
        }
    }

    private fun openDashboard() {
        startActivity(Intent(activity, DashboardActivity::class.java))
        // Finishing the host after starting the dashboard keeps back navigation from returning to
        // this screen.
        activity?.finish()
    }

    private fun observeViewModel() {
        // Null values are ignored; true hides the submit button behind the loader while keeping
        // its layout space, and false restores it.
        viewModel.loading.observe(this) { it?.let {
            if (it) {
                binding.loaderView.loader.show()
                binding.btnSubmitFeedback.makeInvisible()
            } else {
                binding.loaderView.loader.hide()
                binding.btnSubmitFeedback.show()
            }
        } }

        viewModel.submitResponse.observe(this) { it?.let {
            // Dismisses this sheet first, then shows the status sheet, with a missing description
            // replaced by an empty string.
            dismiss()
            showMessageDialog(
                "EXIT_SURVEY",
                it.statusMsg,
                it.statusDes ?: "",
                getString(R.string.okay_got_it_exclamation)
            )
        } }
    }
}
