/*
 * Lets the user retry loading payment details.
 */
package app.cashback

import app.databinding.FragmentCcDashboardBinding
import app.util.makeInvisible

internal class RetryPaymentDetailsClick(
    private val binding: FragmentCcDashboardBinding,
    private val fragment: CcDashboardFragment
) : Function0<Unit> {

    override fun invoke() {
        // The retry panel is hidden before the new fetch starts.
        binding.clPaymentDetailsRetry.makeInvisible()
        fragment.viewModel.fetchPaymentDetails(fragment.getFalconCardId())
    }
}
