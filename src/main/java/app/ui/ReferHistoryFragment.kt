/*
 * Shows a referral history screen whose data comes from a view model shared with the host
 * activity. Each emission of the referral details rebinds the layout and rebuilds the journey
 * list. The binding is set in onCreateView, and observers and listeners are attached only
 * afterwards in onViewCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.JourneyStatusAdapter
import app.databinding.ReferralHistoryBinding
import com.obdetra.android.utility.EventTracker
import app.util.setDebouncedClickListener as setDebouncedClick
import app.util.shareReferral
import com.obdetra.android.R
import com.obdetra.android.models.responses.HistoryDetails
import com.obdetra.android.viewmodels.ReferEarnViewModel
import com.obdetra.android.fragment.BaseFragment

class ReferHistoryFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this screen reads the referral data and code held there.
     */
    private val viewModel by activityViewModels<ReferEarnViewModel>()
    private lateinit var binding: ReferralHistoryBinding

    private fun setupClickListeners() {
        binding.imgBack.setDebouncedClick {
            activity?.onBackPressed()
        }

        binding.btnReferNow.setDebouncedClick {
            // An empty code leaves the tap without effect and logs no event.
            if (viewModel.referCode.isNotEmpty()) {
                EventTracker.logEvent(getString(R.string.event_refer_history_referearn))
                activity.shareReferral(viewModel.referCode)
            }
        }
    }

    private fun observeReferralDetails() {
        // Using the view's lifecycle stops updates once the view is destroyed, so the binding is
        // not touched after that.
        viewModel.referralDetails.observe(viewLifecycleOwner) {
            binding.historyDetails = it?.historyDetails
            binding.executePendingBindings()
            setupJourneyList(it?.historyDetails)
        }
    }

    private fun setupJourneyList(details: HistoryDetails?) {
        // A fresh adapter is attached on every emission; a null history gives a null list.
        val adapter = JourneyStatusAdapter()
        binding.rvHistory.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvHistory.adapter = adapter

        adapter.submitList(details?.journeyStatus?.toMutableList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReferralHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeReferralDetails()
        setupClickListeners()
    }
}
