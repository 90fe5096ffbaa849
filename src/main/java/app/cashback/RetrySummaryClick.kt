/*
 * Lets the user retry loading the account summary.
 */
package app.cashback

import app.databinding.FragmentCcDashboardBinding
import app.util.makeInvisible

internal class RetrySummaryClick(
    private val binding: FragmentCcDashboardBinding,
    private val fragment: CcDashboardFragment
) : Function0<Unit> {

    override fun invoke() {
        // The retry panel is hidden before the summary is fetched again with the card id.
        binding.clAccSummaryRetry.makeInvisible()
        fragment.viewModel.fetchCardSummary(fragment.getFalconCardId())
    }
}
