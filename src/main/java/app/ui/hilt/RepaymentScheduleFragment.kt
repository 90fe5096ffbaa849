/*
 * Shows the shared view model's repayment schedules in a RecyclerView, or leaves the screen when
 * there are none. The check repeats every time the view is created, not only when
 * RepaymentDetailFragment navigates here. The back arrow is wired in both cases.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapters.RepayScheduleAdapter
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel
import com.obdetra.android.fragment.BaseFragment
import app.databinding.RepaymentScheduleBinding
import app.util.setDebouncedClickListener as setSafeOnClickListener

class RepaymentScheduleFragment : BaseFragment() {

    private lateinit var binding: RepaymentScheduleBinding

    // Scoped to the host activity, shared with RepaymentDetailFragment
    private val viewModel by activityViewModels<RepaymentCustomerLevelViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RepaymentScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSchedule()
    }

    private fun setupSchedule() {
        // Evaluated on every view creation, so the schedule is re-checked after recreation too.
        if (viewModel.hasRepaymentSchedules()) {
            val repayAdapter = RepayScheduleAdapter()
            binding.recyclerView.adapter = repayAdapter
            repayAdapter.submitList(viewModel.repaymentSchedules)
        } else {
            // Going back happens inside onViewCreated. The back-arrow listener below is still
            // attached, since the code continues past this branch.
            activity?.onBackPressed()
        }

        binding.imgBack.setSafeOnClickListener {
            activity?.onBackPressed()
        }
    }
}
