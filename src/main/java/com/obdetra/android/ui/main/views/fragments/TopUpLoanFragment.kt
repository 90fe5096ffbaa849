/*
 * Shows a top-up loan offer screen built from Parcelable arguments that newInstance packs into the
 * fragment's Bundle. onCreateView inflates the binding, then onViewCreated fills the text views
 * from the TopUpLoanInfo argument and wires the clicks. The video id read while filling is kept in
 * a field for the later click. The get-cash button passes the other two arguments on to
 * InstantCashUnlockedFragment, and the text button opens YoutubeActivity.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.fragment.BaseFragment
import app.databinding.TopUpLoanBinding
import app.util.replaceFragment
import app.util.setClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.ComputationalModalData
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.TopUpLoanInfo
import com.obdetra.android.ui.main.views.activities.YoutubeActivity

class TopUpLoanFragment : BaseFragment() {
    private lateinit var binding: TopUpLoanBinding
    /**
     * Set only in populateDetails; it stays null when the argument or its videoId is missing, and
     * then the text button does nothing.
     */
    private var videoId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TopUpLoanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use binding, which onCreateView must have assigned first.
        populateDetails()
        setupClickListeners()
    }

    private fun populateDetails() {
        binding.cardToolbar.setTitle(getString(R.string.instant_cash))
        // With no argument, info is null and every field below gets null text, except the loan ID
        // line, which the string template renders as "Loan ID : null".
        val info = arguments?.getParcelable<TopUpLoanInfo>(ARG_DATA)
        binding.feeValue.text = info?.header
        binding.tenureValue.text = info?.approvedLimit
        binding.totalLabel.text = info?.loanAmount
        binding.amountValue.text = "Loan ID : ${info?.loanId}"
        binding.noteText.text = info?.topUpLoanAmount
        binding.feeLabel.text = info?.subHeader
        videoId = info?.videoId
    }

    private fun setupClickListeners() {
        binding.cardToolbar.ivToolbarLogo.setClickListener {
            activity?.onBackPressed()
        }
        binding.btnGetCash.setClickListener {
            // A tap does nothing unless the forward data is present; the info data is passed on
            // even when null.
            arguments?.getParcelable<DisbursementJourneyData>(ARG_FWD_DATA)?.let {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    InstantCashUnlockedFragment.newInstance(
                        it,
                        arguments?.getParcelable(
                            ARG_INFO_DATA
                        )
                    ), true, addToBackStack = true
                )
            }
        }
        binding.btnTextCta.setClickListener {
            videoId?.let {
                startActivity(
                    Intent(
                        requireContext(),
                        YoutubeActivity::class.java
                    ).putExtra(
                        "video_id",
                        it
                    )
                )
            }
        }
    }

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_FWD_DATA = "fwd_data"
        private const val ARG_INFO_DATA = "info_data"

        /**
         * Any of the three may be null; reading a key stored as null gives back null.
         */
        fun newInstance(
            data: TopUpLoanInfo?,
            fwdData: DisbursementJourneyData?,
            modalData: ComputationalModalData?
        ) =
            TopUpLoanFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA, data)
                    putParcelable(ARG_FWD_DATA, fwdData)
                    putParcelable(ARG_INFO_DATA, modalData)
                }
            }
    }
}
