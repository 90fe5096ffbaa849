/*
 * Reacts to pincode edits while the field has focus or the city is empty. Each such edit clears
 * shown errors through the holder. When the text becomes a 6-digit number it has not reported, it
 * builds a long "NEW" answer from the current field texts. It stores that answer in the item and
 * reports it with onAnswerUpdated. The holder's lastPincode keeps the same pincode from being
 * reported twice in a row.
 */
package creditcard.onboarding

import android.text.Editable
import android.text.TextWatcher
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.models.responses.AddressType
import app.databinding.CcResidentialAddressInputLayoutBinding
import app.util.isDigitsOnly
import app.card.ui.ExtendedCardActionListener

class PincodeWatcher(private val binding: CcResidentialAddressInputLayoutBinding, private val holder: AddressViewHolder2, private val data: CcOnboardingAns, private val listener: ExtendedCardActionListener, private val position: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // 1. React only to user edits of the pincode, or while the city is still empty
        if (binding.etPincode.hasFocus() || binding.etCity.text.toString().isEmpty()) {
            holder.onAddressEdited()

            // 2. Validate: exactly 6 digits
            if (s?.length == 6 && s.toString().isDigitsOnly()) {

                // 3. Skip a pincode that was already handled
                if (s.toString() != holder.lastPincode) {
                    // State is left empty, and the googlePlace of the previous answer is carried
                    // over.
                    val answer = CcAnswers().apply {
                        addressType = AddressType.LONG
                        addressLine1 = binding.etFlatNo.text.toString().trim()
                        addressLine2 = binding.etCompleteAddress.text.toString().trim()
                        landmark = binding.etArea.text.toString().trim()
                        pin = binding.etPincode.text.toString().toInt()
                        city = binding.etCity.text.toString().trim()
                        state = ""
                        addressSource = "NEW"
                        googlePlace = data.answer?.googlePlace
                    }

                    // 4. Update data and notify listener
                    data.answer = answer

                    // The listener is called before lastPincode is recorded.
                    listener.onAnswerUpdated(position , answer)

                    holder.lastPincode = s.toString()
                }
            } else {
                // Forget the last pincode while the input is not a full pincode
                holder.lastPincode = ""
            }
        }
    }
}
