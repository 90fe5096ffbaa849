/*
 * Picks the action for a click on the card details label.
 */
package app.cashback

import com.obdetra.android.R
import app.databinding.FragmentCcDashboardBinding

internal class ToggleDetailsClick(
    private val binding: FragmentCcDashboardBinding,
    private val fragment: CcDashboardFragment
) : Function0<Unit> {

    override fun invoke() {
        // When the label shows the tap-to-see prompt, the birthdate picker starts; with any other
        // text, the card is reset.
        if (binding.txtSeeCardDetails.text == fragment.getString(R.string.cc_tap_to_see_details)) {
            fragment.retryBirthdatePicker()
        } else {
            fragment.resetCard()
        }
    }
}
