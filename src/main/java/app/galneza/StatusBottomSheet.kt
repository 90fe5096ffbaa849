/*
 * Shows a single status result in a bottom sheet: an icon chosen from a status code, a title, an
 * HTML subtitle and one action button. Callers build it through newInstance, which packs the texts
 * into arguments and attaches an optional listener that runs on every dismissal. The action button
 * closes the sheet, or for the exit-survey status it opens DashboardActivity and finishes the host
 * activity.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.BottomSheetReferStatusBinding
import app.util.setHtmlText
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StatusBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held in a field, not in arguments, so a sheet the system recreates has no callback and
     * onDismiss notifies nobody.
     */
    private var dismissCallback: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss()
    }

    private lateinit var binding: BottomSheetReferStatusBinding

    fun setDismissCallback(dismissCallback: DismissListener?) {
        this.dismissCallback = dismissCallback
    }


    companion object {
        /**
         * Null texts are allowed; a null status falls through to the failure icon, and a null
         * subtitle leaves that view unset.
         */
        fun newInstance(
            status: String?,
            title: String?,
            subTitle: String?,
            ctaText: String?,
            dismissCallback: DismissListener?
        ): StatusBottomSheet {
            val fragment = StatusBottomSheet()
            val bundle = Bundle()
            bundle.putString("status", status)
            bundle.putString("title", title)
            bundle.putString("subTitle", subTitle)
            bundle.putString("cta_text", ctaText)
            fragment.arguments = bundle
            fragment.setDismissCallback(dismissCallback)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetReferStatusBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this@StatusBottomSheet
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        bindClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { expandBottomSheet(it) }
            // Keeps the keyboard hidden whenever the dialog window takes focus.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // DialogFragment routes both cancel and dismiss() through here, so the listener fires for
        // every way the sheet closes.
        dismissCallback?.onDismiss()
    }

    private fun bindClickListener() {
        binding.actionButton.setOnClickListener {
            onActionClicked()
        }
    }

    private fun onActionClicked() {
        // For the exit-survey status the button leaves the flow: it starts the dashboard and
        // closes the current activity rather than only closing the sheet.
        if (arguments?.getString("status") == "EXIT_SURVEY") {
            startActivity(Intent(activity, DashboardActivity::class.java))
            activity?.finish()
        } else {
            dismiss()
        }
    }

    private fun populateViews() {
        // Only "200" counts as success; "EXIT_SURVEY" gets its own icon, and every other value,
        // null included, shows the failure icon.
        if (arguments?.getString("status") == "200") {
            binding.statusIcon.setImageResource(R.drawable.ic_instant_refer_status_done)
        } else if (arguments?.getString("status") == "EXIT_SURVEY") {
            binding.statusIcon.setImageResource(R.drawable.ic_nps_feedback)
        } else {
            binding.statusIcon.setImageResource(R.drawable.ic_instant_cash_failed)
        }

        binding.titleText.text = arguments?.getString("title")
        binding.actionButton.text = arguments?.getString("cta_text")
        // The subtitle is rendered through setHtmlText, so markup in the string is shown as
        // formatting.
        arguments?.getString("subTitle")?.let { subTitle ->
            binding.tvSubTitle.setHtmlText(subTitle)
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // With collapse skipped and the state set to expanded, the sheet opens at full height,
            // and a drag down closes it.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
