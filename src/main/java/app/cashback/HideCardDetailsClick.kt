/*
 * Puts the card face back into its hidden state.
 */
package app.cashback

import app.databinding.FragmentCcDashboardBinding
import app.util.makeInvisible
import app.util.show

internal class HideCardDetailsClick(
    private val binding: FragmentCcDashboardBinding,
    private val validFrom: String,
    private val maskedCardNumber: String
) : Function0<Unit> {

    override fun invoke() {
        binding.btnHideDetails.makeInvisible()
        binding.btnShowDetails.show()
        // The validFrom and maskedCardNumber values were captured when this click was created, so
        // they are not read again here.
        binding.txtCvv.text = "XXX"
        binding.txtValidFrom.text = validFrom
        binding.txtCardNumber.text = maskedCardNumber
    }
}
