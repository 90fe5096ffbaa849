/*
 * Shows one loan's details, read from a view model shared at activity scope, and opens the
 * repayment schedule on request. loanDetail is written to the saved-state bundle as JSON through
 * Gson and read back in onCreate. This runs before onViewCreated, so bindLoanDetails sees the
 * restored value. Navigation to the schedule only happens when the view model reports schedules;
 * otherwise a toast is shown and the screen goes back.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.obdetra.android.R
import com.obdetra.android.models.responses.LoanwiseData
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel
import com.google.gson.Gson
import com.obdetra.android.fragment.BaseFragment
import app.databinding.RepaymentLoanDetailsBinding
import app.util.replaceFragment
import app.util.setDebouncedClickListener as setSafeOnClickListener

class RepaymentDetailFragment : BaseFragment() {

    private lateinit var binding: RepaymentLoanDetailsBinding

    // Scoped to the host activity, shared with RepaymentScheduleFragment
    private val viewModel by activityViewModels<RepaymentCustomerLevelViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RepaymentLoanDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        bindLoanDetails()
    }

    private fun setupClickListeners() {
        binding.tvViewLoanSchedule.setSafeOnClickListener {
            // The check runs at tap time, so it reflects the view model's current data rather than
            // its state at view creation.
            if (viewModel.hasRepaymentSchedules()) {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    RepaymentScheduleFragment(),
                    true,
                    true
                )
            } else {
                // When there is no schedule to show, the user gets a short toast and is sent back
                // from this screen.
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }
        }

        binding.imgBack.setSafeOnClickListener { activity?.onBackPressed() }
    }

    private fun bindLoanDetails() {
        // executePendingBindings applies the new variable right away instead of on the next frame.
        binding.loanwiseData = viewModel.loanDetail
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch the bundle is null and whatever loanDetail the view model already
        // holds is kept. On recreation it is overwritten from the "loanDetails" entry.
        savedInstanceState?.let {
            viewModel.loanDetail = Gson().fromJson(
                it.getString("loanDetails"),
                LoanwiseData::class.java
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Gson serializes a null loanDetail as the text "null", which fromJson turns back into
        // null on restore.
        outState.putString("loanDetails", Gson().toJson(viewModel.loanDetail))
        super.onSaveInstanceState(outState)
    }
}
