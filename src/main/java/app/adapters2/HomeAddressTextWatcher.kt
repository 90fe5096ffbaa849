/*
 * Reacts to finished text edits on the home address form by rebuilding the item's answer whenever
 * a complete six-digit pin appears. adapter.workAddressChange remembers the last pin handled. A
 * repeat of the same pin is ignored, and any other text clears the memory. Each accepted pin
 * produces a fresh Answers, stored at position in both adapter lists and announced through
 * listener.showError.
 */
package app.adapters2

import android.text.Editable
import android.text.TextWatcher
import app.databinding.HomeAddressInputBinding2
import app.util.isDigitsOnly
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

class HomeAddressTextWatcher(
    private val binding: HomeAddressInputBinding2,
    private val holder: QuestionAdapter.HomeAddressViewHolder,
    private val adapter: QuestionAdapter,
    private val item: QueAnsList,
    private val position: Int
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Edits are handled only while etArea has focus or city is still empty. For example, a
        // programmatic change with focus elsewhere and city filled is skipped.
        if (binding.etArea.hasFocus() || binding.etCity.text.toString().isEmpty()) {

            holder.refreshAddress()
            // "560001" passes, while "56000" has length 5 and falls to the else branch, clearing
            // the memory.
            if (!s.isNullOrEmpty() && s.length == 6 && s.toString().isDigitsOnly()) {
                // Without this check, the same pin arriving again, for example after
                // refreshAddress, would rebuild the answer and call showError a second time.
                if (s.toString() != adapter.workAddressChange) {
                    val addressDetails = Answers()
                    addressDetails.addressType = AddressType.LONG
                    // The form maps as etPincode to addressLine1, etState to addressLine2,
                    // etAddressLine2 to landmark and etArea to pin.
                    addressDetails.addressLine1 = binding.etPincode.text.toString().trim()
                    addressDetails.addressLine2 = binding.etState.text.toString().trim()
                    addressDetails.landmark = binding.etAddressLine2.text.toString().trim()
                    addressDetails.pin = binding.etArea.text.toString().toInt()
                    addressDetails.city = binding.etCity.text.toString().trim()
                    addressDetails.state = ""
                    addressDetails.googlePlace = item.answers?.googlePlace
                    // Both lists receive the same Answers instance, so a later change through
                    // either list is seen by the other.
                    adapter.visibleList[position].answers = addressDetails
                    adapter.questionList[position].answers = addressDetails

                    adapter.listener?.showError(s.toString(), position)
                    adapter.workAddressChange=s.toString()
                }
            } else {
                // After clearing, re-entering the previous pin counts as new and is processed
                // again.
                adapter.workAddressChange = ""
            }
        }

    }
}
