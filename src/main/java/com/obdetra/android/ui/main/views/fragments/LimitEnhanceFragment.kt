/*
 * Runs a limit-enhancement flow inside a fragment. On creation it registers LiveData observers and
 * asks the view model to load the current state, then routes by the returned type string to a
 * question pager, a consent or message screen, or an acknowledgement dialog. The pager grows one
 * page at a time: each answer either submits the collected answers through submitDetails or
 * appends the next question and scrolls to it, with viewModel.retryCount holding the index just
 * answered. Acknowledgement CTAs finish the activity, open the bank statement screen or show a
 * fraud confirmation, depending on viewModel.statusType.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.CtaEvent
import app.ack.AcknowledgementFragment.ScreenType
import app.adapters.QuestionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.hilt.HiltLimitEnhanceFragment
import app.bottomsheet.ConfirmationDialog as EpcConfirmationDialog
import com.obdetra.android.R
import com.obdetra.android.models.requests.LimitEnhanceDetails
import com.obdetra.android.models.requests.SaveLimitEnhanceRequest
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.viewmodels.LimitEnhanceViewModel
import app.context.AppContextHolder
import app.databinding.LimitEnhanceFragmentBinding
import app.bottomsheet.ConfirmationDialog
import app.galneza.ExpandedSheetFragment
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.util.AppLogger
import app.util.clearBackStack
import app.util.dpToPx
import app.util.hide
import app.util.onClick
import app.util.replaceFragment
import app.util.show

class LimitEnhanceFragment : HiltLimitEnhanceFragment() {

    /**
     * Assigned in onCreateView. The observers registered in onCreate touch it only once the
     * fragment is STARTED, because LiveData delivers nothing earlier, so it is already set by
     * then.
     */
    private lateinit var binding: LimitEnhanceFragmentBinding
    private val viewModel: LimitEnhanceViewModel by viewModels()
    /**
     * Stays null until setupPager builds it after a "QUESTIONS" result; calls on it before that
     * are skipped by the safe calls.
     */
    private var adapter: QuestionAdapter? = null
    /**
     * Kept so the listener callbacks and the fraud confirmation can dismiss the dialog that is
     * currently showing.
     */
    private var acknowledgementDialog: AcknowledgementFragment? = null

    /**
     * Reached only from the pager callback: after a negative first answer, or once the third
     * answer is given.
     */
    private fun submitDetails(details: LimitEnhanceDetails) {
        viewModel.callSaveLimitEnhanceAPI(
            SaveLimitEnhanceRequest(limitEnhanceDetails = details)
        )
    }

    /**
     * Resets the answer list to a single first question with localAns true, so that page starts as
     * the active one.
     */
    private fun setupPager() {
        viewModel.queAnsList.clear()

        viewModel.queAnsList.add(
            QueAnsList(
                position = 2,
                isSelected = false,
                localAns = true,
                selectedAns = ""
            )
        )

        adapter = QuestionAdapter(
            requireContext(),
            viewModel.queAnsList,
            viewModel.enhanceAmount,
            object : QuestionAdapter.ItemClickCallback {
                // The reported position is stored as retryCount and compared with list indices, so
                // it is the index of the page that was just answered.
                override fun onItemClick(position: Int, item: QueAnsList) {

                    val values = adapter?.items
                    viewModel.retryCount = position
                    AppLogger.logError("TAG", "addNewData: position:" + viewModel.retryCount)
                    // A first answer other than the localized "yes" ends the flow at once. It
                    // submits all flags false and a salary of 0.0 without asking the other
                    // questions.
                    if (viewModel.retryCount == 0 && item.selectedAns != requireContext().getString(R.string.yes))
                        submitDetails(LimitEnhanceDetails(false, false, 0.0, false))
                    else if (viewModel.retryCount == 2) {
                        // Reads the earlier answers from the adapter's items at indices 0 and 1.
                        // If the adapter is null, each comparison is false.
                        val pinyin =
                            values?.get(0)?.selectedAns == requireContext().getString(R.string.yes)
                        val isPromote =
                            values?.get(1)?.selectedAns == requireContext().getString(R.string.got_promotion)
                        val isNewJob =
                            values?.get(1)?.selectedAns == requireContext().getString(R.string.switched_your_job)
                        val incomeIncrement = item.selectedAns

                        submitDetails(
                            LimitEnhanceDetails(
                                gotPromotion = isPromote,
                                jobSwitch = isNewJob,
                                salary = incomeIncrement.toDouble(),
                                salaryEnhance = pinyin
                            )
                        )
                    } else
                        advanceQuestion()
                }
            })

        binding.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Marks only the selected page's question as localAns, so exactly one entry is
                    // flagged after each swipe.
                    for ((index, question) in viewModel.queAnsList.withIndex()) {
                        AppLogger.logError("TAG", "onPageSelected: position:" + position)
                        question.localAns = (index == position)
                    }
                    // Posting defers the adapter refresh until after the page-change callback has
                    // returned.
                    binding.viewPager.post {
                        AppLogger.logError("TAG", "onPageSelected: viewModel.list:" + viewModel.queAnsList)
                        this@LimitEnhanceFragment.adapter?.setItems(viewModel.queAnsList)
                    }
                }
            })
            adapter = this@LimitEnhanceFragment.adapter
            // Keeps up to nine pages on each side alive instead of recreating them during swipes.
            this.offscreenPageLimit = 9
        }
        binding.viewPager.apply {
            // ViewPager2's first child is its internal RecyclerView. Top padding with
            // clipToPadding off leaves a gap above the pages while letting content scroll through
            // that area.
            val rv = (getChildAt(0) as RecyclerView)
            rv.setPadding(0, rv.resources.getDimensionPixelSize(R.dimen.margin_32), 0, 0)
            rv.clipToPadding = false
        }
    }

    private fun setupCloseButton() {
        binding.imgClose.onClick {
            showEpcDialog()
        }
    }

    private fun observeViewModel() {
        // Dispatches on the raw type string of the load result. Unknown types fall through to an
        // acknowledgement whose screen and animation are derived from that same string.
        viewModel.limitResult.observe(this) { result ->
            result?.let { response ->
                val details = response.limitEnhanceDetails
                details?.type?.let { rawType ->
                    when (rawType) {
                        "QUESTIONS" -> setupPager()
                        "LIMIT_CONSENT" -> {
                            viewModel.resolveScreenType(rawType)
                            activity?.replaceFragment(
                                R.id.frame_lay_foreground, LimitEnhanceConsentFragment.newInstance(
                                    viewModel.referenceId, viewModel.secondaryCta,
                                    viewModel.ctaText
                                ), false, false
                            )
                        }
                        "KYC_PENDING" -> {
                            viewModel.resolveScreenType(rawType)
                            activity?.replaceFragment(
                                R.id.frame_lay_foreground, MessageFragment.newInstance(
                                    viewModel.referenceId, viewModel.secondaryCta,
                                    viewModel.ctaText
                                ), false, false
                            )
                        }
                        else -> {
                            showAcknowledgement(
                                viewModel.ackCode, viewModel.resolveScreenType(rawType), viewModel.referenceId,
                                viewModel.secondaryCta, viewModel.ctaText, viewModel.infoMessage,
                                viewModel.toBlobType(rawType)
                            )
                        }
                    }
                }
            }
        }
        // The type may be null here. It is passed unchanged to resolveScreenType and toBlobType.
        viewModel.acknowledgementBody.observe(this) { response ->
            if (response != null) {
                val body = response.limitEnhanceDetails
                val screenType = viewModel.resolveScreenType(body?.type)
                val blobType = viewModel.toBlobType(body?.type)
                showAcknowledgement(
                    viewModel.ackCode, screenType, viewModel.referenceId,
                    viewModel.secondaryCta, viewModel.ctaText,
                    viewModel.infoMessage, blobType
                )
            }
        }
        // Uses an empty type and the view model's stored ackBlobType rather than deriving them
        // from the response.
        viewModel.consentResult.observe(this) {
            it?.let {
                showAcknowledgement(
                    viewModel.ackCode, viewModel.resolveScreenType(""),
                    viewModel.referenceId, viewModel.secondaryCta,
                    viewModel.ctaText, viewModel.infoMessage,
                    viewModel.ackBlobType
                )
            }
        }
        // Issued after every observer is registered, and runs on each fragment creation.
        viewModel.callLimitEnhanceAPI()
    }

    private fun observeUiState() {
        // startLoading and stopLoading are inherited from the base fragment; null values are
        // ignored.
        viewModel.proceedLoading.observe(this) {
            it?.let { value ->
                if (value) startLoading() else stopLoading()
            }
        }

        viewModel.limitLoading.observe(this) {
            it?.let { value ->
                if (value) {
                    binding.imgClose.hide()
                    binding.shimmer.shimmerContainer.apply {
                        show()
                        startShimmer()
                    }
                } else {
                    binding.imgClose.show()
                    binding.shimmer.shimmerContainer.apply {
                        stopShimmer()
                        hide()
                    }
                }
            }
        }

        viewModel.moveToDashboard.observe(this) {
            if (it) {
                navigateToDashboard()
            }
        }
    }

    // Appends a new question when the last one is answered, then moves the pager forward.
    private fun advanceQuestion() {
        // Appends only when the last existing page was answered. Starting from one page with
        // position 2, answering index 0 adds position 3 and answering index 1 adds position 4, so
        // index i carries position i + 2.
        if (viewModel.retryCount == viewModel.queAnsList.size - 1) {
            viewModel.queAnsList.add(
                QueAnsList(
                    position = viewModel.retryCount + 3,
                    isSelected = false,
                    selectedAns = ""
                )
            )
        }
        adapter?.setItems(viewModel.queAnsList)
        // Scrolls to the page after the one answered, which the append above guarantees exists.
        binding.viewPager.setCurrentItem(
            viewModel.retryCount + 1, true
        )

    }

    private fun showFraudConfirmation() {
        val dialog = ConfirmationDialog.newInstance(
            /* title = */ getString(R.string.fraud_bs_confirmation_title),
            /* body = */ getString(R.string.fraud_bs_confirmation_body),
            /* primaryCta = */ AppContextHolder.get().getString(R.string.cta_proceed),
            /* secondaryCta = */ getString(R.string.cta_bs_fraud_confirmation),
            object : ConfirmListener {
                override fun onPrimaryClick() {
                    // Clears the back stack before opening the bank statement screen, so back does
                    // not return here.
                    activity?.clearBackStack()
                    activity?.replaceFragment(
                        R.id.frame_lay_foreground,
                        BankStatementFragment.newInstance("LIMIT_ENHANCE"),
                        true, true
                    )
                    dismissAcknowledgement(acknowledgementDialog)
                }

                override fun onSecondaryClick() {
                    // The secondary choice stays in this screen and hands the offline PDF path to
                    // the view model.
                    viewModel.proceedWithOfflinePDFOption()
                }
            }
        )
        activity?.supportFragmentManager?.let { dialog.show(it, ConfirmationDialog::class.simpleName) }
    }

    /**
     * The primary button navigates to the dashboard; the secondary button has no override here.
     */
    fun showEpcDialog() {
        val dialog = EpcConfirmationDialog.newInstance(
            requireContext().getString(R.string.epc_question),
            requireContext().getString(R.string.epc_caption),
            requireContext().getString(R.string.cta_no_continue),
            requireContext().getString(R.string.cta_save_quit),
            object : ConfirmListener {
                override fun onPrimaryClick() {
                    navigateToDashboard()
                }
            }
        )

        dialog.show(
            requireActivity().supportFragmentManager,
            EpcConfirmationDialog::class.java.simpleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeUiState()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LimitEnhanceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
    }

    fun showAcknowledgement(
        ackCode: Int,
        screenType: ScreenType,
        referenceId: String?,
        secondaryCta: String?,
        primaryCTA: String,
        infoMessage: String?,
        ackBlobType: AnimationType
    ) {
        // Clearing the value first means a non-null consent result is not delivered again to a
        // later observer, which would show the dialog a second time.
        viewModel.consentResult.value = null
        val listener = object : AcknowledgementActionListener {
            override fun onAction(event: CtaEvent, data: Any?) {
                when (event) {
                    CtaEvent.CLOSE_CLICK -> {
                        // Finishes the activity first, then dismisses the stored dialog reference.
                        requireActivity().finish()
                        dismissAcknowledgement(acknowledgementDialog)
                    }
                    CtaEvent.INSTRUCTION_CTA_CLICK -> {
                        ExpandedSheetFragment().show(
                            childFragmentManager,
                            ExpandedSheetFragment::class.java.simpleName
                        )
                    }

                    CtaEvent.CTA_CONTINUE_CLICK -> {
                        // "BANK_STATEMENT", "SUSPEND" and "FRAUD_SUSPEND" send the user to the
                        // bank statement screen with a cleared back stack. Every other status
                        // finishes the activity.
                        when (viewModel.statusType) {
                            "BANK_STATEMENT", "SUSPEND", "FRAUD_SUSPEND" -> {
                                activity?.clearBackStack()
                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    BankStatementFragment.newInstance("LIMIT_ENHANCE"),
                                    true, true
                                )
                            }
                            else -> {
                                requireActivity().finish()
                            }
                        }
                        dismissAcknowledgement(acknowledgementDialog)
                    }
                    CtaEvent.CTA_LATER_CLICK -> {
                        // Only "FRAUD_SUSPEND" asks for confirmation; the dialog stays open
                        // underneath until the confirmation's primary action dismisses it.
                        when (viewModel.statusType) {
                            "FRAUD_SUSPEND" -> showFraudConfirmation()
                            else -> requireActivity().finish()
                        }
                    }
                    else -> {}
                }
            }
        }
        acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
            screenType,
            ackCode,
            referenceId,
            secondaryCta,
            primaryCTA,
            viewModel.ackMessage,
            ackBlobType,
            infoMessage,
            listener = listener
        )
        // Not cancelable, so back presses and outside taps cannot close it; it closes only through
        // the listener's actions.
        acknowledgementDialog?.isCancelable = false
        acknowledgementDialog?.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
    }

}
