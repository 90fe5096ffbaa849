/*
 * Sets the card face to show the CVV and a masked card number.
 */
package app.cashback

import app.databinding.FragmentCcDashboardBinding
import app.util.makeInvisible
import app.util.show
import com.obdetra.android.credit_card.models.responses.GetCardDetailsResponse

internal class ShowCardDetailsClick(
    private val binding: FragmentCcDashboardBinding,
    private val cardNumber: String,
    private val response: GetCardDetailsResponse
) : Function0<Unit> {

    override fun invoke() {
        binding.btnHideDetails.show()
        binding.btnShowDetails.makeInvisible()
        // Needs cardNumber to have at least 14 characters, or substring throws. For example, "1234
        // 5678 9012 3456" has "5678 9012" at indices 5 to 13, which gives "1234 XXXX XXXX 3456".
        // replace swaps every match of that slice.
        val maskedNumber = cardNumber.replace(
            cardNumber.substring(
                5,
                14
            ),
            "XXXX XXXX"
        )
        binding.txtValidFrom.text = "XX/XX"
        binding.txtCardNumber.text = maskedNumber
        binding.txtCvv.text = response.cvv2
    }
}
