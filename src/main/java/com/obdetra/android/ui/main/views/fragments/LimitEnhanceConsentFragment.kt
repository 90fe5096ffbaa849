/*
 * Shows a consent screen for a limit upgrade and reports the result in an acknowledgement dialog.
 * newInstance stores three texts in the arguments, and setupViews puts them into the layout; the
 * unlock button asks the view model to record consent. From onCreate the fragment observes two
 * view model streams: one shows or hides a loader, and the other builds and shows a dialog that
 * cannot be cancelled. That dialog's buttons either close the hosting activity or only dismiss the
 * dialog.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.ui.hilt.HiltLimitEnhanceConsentFragment
import com.obdetra.android.R
import com.obdetra.android.viewmodels.LimitEnhanceViewModel
import app.databinding.FragmentLimitEnhanceConcentBinding
import listeners.AcknowledgementActionListener
import app.util.setDebouncedClickListener
import app.util.ResponseCodeRanges.successRange

class LimitEnhanceConsentFragment : HiltLimitEnhanceConsentFragment() {

    private lateinit var binding: FragmentLimitEnhanceConcentBinding
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private val viewModel by viewModels<LimitEnhanceViewModel>()

    companion object {
        // These keys must match the ones setupViews reads; a null text is stored as null, so its
        // view stays empty.
        fun newInstance(title: String?, subTitle: String?, ctaText: String?) = LimitEnhanceConsentFragment().apply {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("subTitle", subTitle)
            bundle.putString("ctaText", ctaText)
            arguments = bundle
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Null values are ignored, so the loader changes only on an explicit true or false.
            consentLoading.observe(this@LimitEnhanceConsentFragment) {
                it?.let {
                    if (it) showLoader()
                    else hideLoader()
                }
            }

            // Any non-null value builds a new dialog from the view model's current fields and
            // replaces the previous reference; the emitted value is not used otherwise.
            detailsLoading.observe(this@LimitEnhanceConsentFragment) {
                it?.let {
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        screenType = screenType,
                        statusCode = enhanceCount,
                        title = statementUrl,
                        description = pdfUrl,
                        ctaText = ctaText,
                        actionListener = object : AcknowledgementActionListener {
                            override fun onAction(action: AcknowledgementFragment.CtaEvent, details: Any?) {
                                when (action) {
                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        // The range check includes both ends: if the range were
                                        // 200..299, a count of 299 would finish the flow and 300
                                        // would only dismiss the dialog.
                                        val range = successRange
                                        val count = enhanceCount
                                        // A status in the success range or 1067 ends the flow; any other only closes the dialog
                                        if (range.first <= count && count <= range.last || this@LimitEnhanceConsentFragment.viewModel.enhanceCount == 1067) {
                                            finishFlow()
                                        } else {
                                            // The visibility check means dismiss is called only
                                            // while the dialog is shown.
                                            if (acknowledgementDialog.isVisible) {
                                                acknowledgementDialog.dismiss()
                                            }
                                        }
                                    }
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> finishFlow()
                                    else -> Unit
                                }
                            }
                        },
                        animationType = viewModel.ackBlobType
                    ).apply {
                        // Back presses and outside taps cannot close the dialog, so the flow moves
                        // on only through its buttons.
                        isCancelable = false
                    }
                    acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                }
            }
        }
    }

    private fun setupViews() {
        binding.cardToolbar.setTitle(getString(R.string.upgrade_your_limit))
        binding.textFirst.text = arguments?.getString("title")
        binding.textSecond.text = arguments?.getString("subTitle")
        binding.btnUnlock.text = arguments?.getString("ctaText")

        // A debounced listener keeps rapid repeated taps from each triggering the consent call.
        binding.btnUnlock.setDebouncedClickListener { viewModel.callLimitEnhancementConsent() }

        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here once per fragment instance, before any view exists; the
        // dialog relies on childFragmentManager, not on the binding.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setupViews must run after this line because it needs the binding to be initialised.
        binding = FragmentLimitEnhanceConcentBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /** Ends the limit upgrade: the hosting screen closes. */
    private fun finishFlow() {
        activity?.finish()
    }
}
