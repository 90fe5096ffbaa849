/*
 * Runs a work-email check as pages in a ViewPager2: the adapter starts with a single email-entry
 * step, and its callbacks ask the view model to send or verify an OTP of type "OTP_FIRST_JOBBER".
 * Observers registered in onCreate turn view-model state into adapter changes and, once the OTP is
 * verified, send a "status" fragment result and pop the back stack. The observers use adapter,
 * which setupAdapter only assigns in onCreateView, so they rely on values arriving after the view
 * exists.
 */
package com.obdetra.android.ui.main.views.fragments

import app.adapters.WorkEmailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.hilt.HiltWorkEmailVerificationFragment
import app.bottomsheet.ConfirmationDialog
import com.obdetra.android.R
import com.obdetra.android.viewmodels.OtpVerificationViewModel
import app.databinding.FragmentBankStatementJourneyBinding
import listeners.ConfirmListener
import app.util.AppLogger
import app.util.ViewUtils
import app.util.WorkEmailStep

class WorkEmailVerificationFragment : HiltWorkEmailVerificationFragment() {

    private lateinit var binding: FragmentBankStatementJourneyBinding
    private lateinit var adapter: WorkEmailAdapter
    private var emailTypes = ArrayList<WorkEmailStep>()
    private val viewModel: OtpVerificationViewModel by viewModels()

    private fun setupAdapter() {
        // emailTypes is a field that outlives the view, so clearing it stops a recreated view from
        // starting with a duplicate entry step.
        emailTypes.clear()
        emailTypes.add(WorkEmailStep.ENTER_WORK_EMAIL)
        // The email argument from newInstance is passed to the adapter and is null when absent.
        adapter = WorkEmailAdapter(emailTypes, arguments?.getString("email"), object : WorkEmailAdapter.Callback {

            override fun onEmailSubmitted(email: String?, showMgmtError: Boolean) {
                viewModel.sendOtp(
                    "OTP_FIRST_JOBBER",
                    showMgmtError,
                    null,
                    email
                )
            }

            override fun onOtpSubmitted(email: String?, otp: String) {
                viewModel.verifyOtp(
                    "OTP_FIRST_JOBBER",
                    otp,
                    email
                )
            }
        })
        binding.journeyPager.adapter = adapter
    }

    private fun observeViewModel() {
        // Null loading values are skipped rather than treated as false.
        viewModel.loading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) showLoading() else hideLoading()
            }
        }

        // Each true emission calls addVerifyStep once, so repeated sends reach the adapter each
        // time.
        viewModel.otpSent.observe(this) {
            if (it) adapter.addVerifyStep()
        }

        viewModel.otpVerified.observe(this) {
            if (it) {
                // A listener on the "status" key receives the work-email document type, then the
                // screen is popped from the activity's fragment manager.
                setFragmentResult(
                    "status", bundleOf(
                        "docType" to DocumentUploadFragment.DocumentType.FIRST_JOBBER_WORK_EMAIL.documentType
                    )
                )
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // Every error value is forwarded unfiltered, so null also reaches setOtpError.
        viewModel.errorMessage.observe(this) {
            adapter.setOtpError(it)
        }
    }

    /**
     * Only the confirm choice acts here, calling saveAndQuit; the other choice only closes the
     * dialog.
     */
    fun showExitDialog() {
        ConfirmationDialog.newInstance(
            requireContext().getString(R.string.epc_question),
            requireContext().getString(R.string.epc_caption),
            requireContext().getString(R.string.cta_no_continue),
            requireContext().getString(R.string.cta_save_quit),
            object : ConfirmListener {
                override fun onConfirm() {
                    saveAndQuit()
                }
            }
        ).show(
            requireActivity().supportFragmentManager,
            ConfirmationDialog::class.java.simpleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankStatementJourneyBinding.inflate(inflater, container, false)

        binding.avatarImage.setOnClickListener { showExitDialog() }

        val padding = resources.getDimensionPixelSize(R.dimen.margin_32)

        binding.journeyPager.apply {
            // A limit of 1 keeps one neighbouring step built beside the visible one.
            offscreenPageLimit = 1
            // ViewPager2 hosts its pages in an internal RecyclerView
            val recyclerView: RecyclerView = getChildAt(0) as RecyclerView
            recyclerView.apply {
                // Top padding with clipToPadding off lets page content scroll through the padded
                // band instead of being cut at it.
                setPadding(0, padding, 0, 0)
                clipToPadding = false
            }
        }

        binding.journeyPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter is told the selected page first, so the refresh below draws steps
                // against the new position.
                adapter.setCurrentPosition(position)
                // Posting delays the full refresh until after the current layout or scroll pass,
                // during which RecyclerView rejects data changes.
                binding.journeyPager.post {
                    adapter.notifyDataSetChanged()
                }
                AppLogger.logDebug(message = "current item $position")
            }
        })

        // This runs after inflation because setupAdapter attaches the adapter to
        // binding.journeyPager.
        setupAdapter()

        return binding.root
    }

    companion object {
        /**
         * The "email" key must match the one read in setupAdapter.
         */
        fun newInstance(email: String?) = WorkEmailVerificationFragment().apply {
            arguments = Bundle().apply {
                putString("email", email)
            }
        }
    }
}
