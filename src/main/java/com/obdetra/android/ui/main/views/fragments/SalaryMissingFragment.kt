/*
 * A screen that shows why salary data is missing for a bank and period, lets the user pick one
 * listed reason, confirms that choice, then either opens bank statement upload or submits the
 * reason through the view model. The arguments bundle built by newInstance drives everything: the
 * title, the reasons list, and the values passed on to BankStatementFragment. Observers for
 * loading, error and success state are registered in onCreate, while the binding is created in
 * onCreateView. When the view model reports success, forceBankUpload and the chosen action decide
 * the next screen, or whether a "status" result is sent back and this screen is popped.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.adapters2.ReasonsAdapter
import base.BaseHiltFragment
import app.databinding.SalaryMissingBinding
import app.bottomsheet.ConfirmationDialog
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.util.clearBackStack
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.PerfiosInfo
import com.obdetra.android.models.responses.Reasons
import com.obdetra.android.viewmodels.SalaryMissingViewModel
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment as JobberSelectionFragment

class SalaryMissingFragment : BaseHiltFragment() {

    /**
     * Stays null until the user taps a reason, and the confirm button ignores clicks until then.
     * The values "BS" and "FIRST_JOBBER" choose a navigation branch, and any other value is
     * submitted to the view model.
     */
    private var selectedAction: String? = null
    private lateinit var binding: SalaryMissingBinding


    /**
     * Replaced on every non-null error emission. The listener reads this field, so it acts on the
     * most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private val viewModel by viewModels<SalaryMissingViewModel>()
    companion object {
        // These keys must match the ones read later in this class. "journey" is later read with
        // !!, so it must always be present.
        fun newInstance(
            journey: String,
            monthsArray: ArrayList<String>?,
            docType: String?,
            perfiosInfo: PerfiosInfo,
            reasons: ArrayList<Reasons>?
        ): SalaryMissingFragment = SalaryMissingFragment().apply {
            arguments = Bundle().apply {
                putString("journey", journey)
                putStringArrayList("monthsArray", monthsArray)
                putString("docType", docType)
                putParcelable("perfios", perfiosInfo)
                putParcelableArrayList("reasons", reasons)
            }
        }
    }

    /**
     * Observers use the fragment as lifecycle owner, so they are registered once per instance.
     * LiveData delivers values only once the fragment is started, which is after onCreateView has
     * set binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLoading()
        observeAcknowledgement()
        observeNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = SalaryMissingBinding.inflate(inflater, container, false)
        bindReasons()
        setupClickListeners()
        return binding.getRoot()
    }

    private fun observeNavigation() {
        viewModel.successState.observe(this) { completed ->
            if (completed != true) return@observe

            // A true value forces bank statement upload with the same arguments and no back stack
            // entry. Null and false both take the status or first-jobber path.
            when (viewModel.forceBankUpload) {
                null -> returnStatusOrNavigate()
                true -> {
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        BankStatementFragment.newInstance(
                            arguments?.getString("journey")!!,
                            arguments?.getStringArrayList("monthsArray"),
                            arguments?.getString("docType"),
                            arguments?.getParcelable<PerfiosInfo>("perfios")
                        ),
                        isAddToBackStack = false,
                        isAdd = false
                    )
                }
                false -> returnStatusOrNavigate()
            }
        }

    }

    private fun observeAcknowledgement() {

        // The dialog text comes from the view model's fields, not from errorCode. The code only
        // decides whether the dialog is shown.
        viewModel.errorState.observe(this) { errorCode ->
            if (errorCode != null) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.statusCode,
                    title = viewModel.title,
                    description = viewModel.subtitle,
                    ctaText = viewModel.ctaText,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(
                            event: AcknowledgementFragment.CtaEvent,
                            destination: Any?
                        ) {
                            // Close, later and continue all just dismiss the dialog if it is
                            // visible, and none of them navigates. Any other event is ignored.
                            when (event) {
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                }

                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                }

                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (acknowledgementDialog.isVisible){
                                        acknowledgementDialog.dismiss()
                                    }

                                }

                                else -> {}
                            }
                        }

                    })
                // Not cancelable, so back presses and outside touches do not close it, and only
                // the listener's events do.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")


            }

        }
    }

    private fun observeLoading() {
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading != null) {
                // While loading, the confirm button is made invisible and the window stops taking
                // touches, so the user cannot submit twice. A false value reverses both steps.
                if (isLoading) {
                    binding.loadingView.loader.show()
                    binding.btnConfirm.makeInvisible()
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )

                } else {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    binding.loadingView.loader.hide()
                    binding.btnConfirm.show()
                }
            }
        }
    }

    /**
     * A "FIRST_JOBBER" action clears the whole back stack and shows the aliased document upload
     * screen with that journey. Any other action sends docType to the parent under the "status"
     * key, where it may be null, and then pops this screen.
     */
    private fun returnStatusOrNavigate() {
        if (selectedAction == "FIRST_JOBBER") {
            activity?.clearBackStack()
            activity?.replaceFragment(
                R.id.frame_lay_foreground,
                JobberSelectionFragment.newInstance(
                    journeyName = "FIRST_JOBBER"
                ),
                isAddToBackStack = false,
                isAdd = false
            )
        } else {
            val docType = arguments?.getString("docType")
            setFragmentResult(
                "status",
                bundleOf("docType" to docType)
            )
            try {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } catch (e: Exception) {
                // the back stack may not be poppable at this point; ignore
            }
        }
    }


    private fun setupClickListeners() {
        // Debounced, and it does nothing until a reason has been selected.
        binding.btnConfirm.setDebouncedClickListener {
            if (selectedAction != null) {
                showConfirmDialog()
            }
        }

        // The dismiss icon always asks for confirmation before leaving.
        binding.ivDismiss.setDebouncedClickListener {
            showExitDialog()
        }
    }

    private fun bindReasons() {

        // May be null if "perfios" was not supplied. In that case null bank name and months values
        // are passed to the format string unchanged.
        val perfios: PerfiosInfo? = arguments?.getParcelable("perfios")

        binding.titleText.text =
            String.format(
                getString(R.string.caption_salary_missing),
                perfios?.bankName, perfios?.months
            )

        val reasons: ArrayList<Reasons>? = arguments?.getParcelableArrayList("reasons")

        // If no reasons were passed, the list gets no adapter. selectedAction then stays null, so
        // confirm can never do anything.
        if (reasons != null) {
            val adapter = ReasonsAdapter(
                reasons,
                listener = object : ReasonsAdapter.OnReasonSelectedListener {
                    // Each tap overwrites the previous choice, so the last tapped reason's action
                    // and label are the ones used.
                    override fun onReasonSelected(reason: Reasons) {
                        binding.btnConfirm.isEnabled = true
                        binding.btnConfirm.text = reason.cta
                        selectedAction = reason.action
                    }
                })

            binding.itemList.adapter = adapter
        }
    }

    /**
     * Primary means "submit". "BS" goes straight to bank statement upload without calling the view
     * model. Other actions go through submitSelectedReason, and the result comes back through the
     * observers registered in onCreate.
     */
    private fun showConfirmDialog() {
        ConfirmationDialog.newInstance(
            getString(R.string.continue_selected_reason),
            getString(R.string.wont_able_change_later),
            getString(R.string.cta_submit),
            getString(R.string.cta_change_answer),
            object : ConfirmListener {
                override fun onPrimaryClick() {
                    when (selectedAction) {
                        "BS" -> {
                            activity?.replaceFragment(
                                R.id.frame_lay_foreground,
                                BankStatementFragment.newInstance(
                                    arguments?.getString("journey")!!,
                                    arguments?.getStringArrayList("monthsArray"),
                                    arguments?.getString("docType"),
                                    arguments?.getParcelable<PerfiosInfo>("perfios")
                                ), isAddToBackStack = false, isAdd = false
                            )
                        }
                        else -> {
                            // Results of this call arrive through loadingState, errorState and
                            // successState rather than a return value.
                            viewModel.submitSelectedReason(selectedAction)
                        }
                    }

                }
            }
        ).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

    /**
     * Only the secondary button ("save and quit") has an override here, and it calls saveAndQuit.
     * The dialog is shown on the activity's fragment manager, not the child manager.
     */
    fun showExitDialog() {
        ConfirmationDialog.newInstance(
            requireContext().getString(R.string.epc_question),
            requireContext().getString(R.string.epc_caption),
            requireContext().getString(R.string.cta_no_continue),
            requireContext().getString(R.string.cta_save_quit),
            object : ConfirmListener {
                override fun onSecondaryClick() {
                    saveAndQuit()
                }
            }
        ).show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

}
