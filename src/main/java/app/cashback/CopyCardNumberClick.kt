/*
 * Copies the displayed card number to the clipboard, with its spaces removed.
 */
package app.cashback

import app.databinding.FragmentCcDashboardBinding
import app.util.DeviceInfo
import app.util.copyToClipboard

internal class CopyCardNumberClick(
    private val binding: FragmentCcDashboardBinding,
    private val fragment: CcDashboardFragment
) : Function0<Unit> {

    override fun invoke() {
        if (binding.txtCardNumber.text.isNullOrEmpty().not()) {
            // A detached fragment has no context, so the copy is skipped, but the worker below is
            // still scheduled.
            fragment.context?.copyToClipboard(
                "card_no",
                binding.txtCardNumber.text.toString().replace(" ", "")
            )
            DeviceInfo.scheduleClearCardDataWorker()
        }
    }
}
