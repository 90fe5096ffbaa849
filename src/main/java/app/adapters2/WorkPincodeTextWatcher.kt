/*
 * Watches the work pincode field and rebuilds the item's answer from the whole form whenever a new
 * six-digit pin appears. adapter.workPincode holds the last pin processed. Both fill actions clear
 * it, and any incomplete text clears it too, so the same pin is handled again only after such a
 * reset. An accepted pin is stored as a fresh Answers at position in both adapter lists, then
 * passed with the position to listener.showError. Debug lines trace each step.
 */
package app.adapters2

import android.text.Editable
import android.text.TextWatcher
import app.databinding.SearchWorkAddressInputBinding
import app.util.AppLogger
import app.util.isDigitsOnly
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

class WorkPincodeTextWatcher(
    private val binding: SearchWorkAddressInputBinding,
    private val holder: QuestionAdapter.WorkAddressViewHolder,
    private val adapter: QuestionAdapter,
    private val item: QueAnsList,
    private val position: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        AppLogger.instance.logDebug("GoogleSearch", "etWorkPincode.doAfterTextChanged")
        // Runs only while etWorkPincode has focus or city is empty. For example, a fill that
        // writes the pin with focus elsewhere and city set is ignored.
        if (binding.etWorkPincode.hasFocus() || binding.etCity.text.toString().isEmpty()) {
            holder.refreshOnTextChange()
            AppLogger.instance.logDebug(
                "GoogleSearch",
                "workPincode before API call : " + adapter.workPincode
            )

            // "400001" is accepted, while "4000" goes to the else branch and resets the memory.
            if (!s.isNullOrEmpty() && s.length == 6 && s.toString().isDigitsOnly()) {
                // This blocks duplicate work when the same pin reaches the watcher again, for
                // example after refreshOnTextChange.
                if (s.toString() != adapter.workPincode) {
                    AppLogger.instance.logDebug("GoogleSearch", "fetchCityState called")
                    val addressDetails = Answers()
                    addressDetails.addressType = AddressType.LONG
                    addressDetails.employersName = binding.etCompanyName.text.toString().trim()
                    addressDetails.pin = binding.etWorkPincode.text.toString().toInt()
                    addressDetails.addressLine1 = binding.etCompleteAddress.text.toString().trim()
                    addressDetails.landmark = binding.etOfficeArea.text.toString().trim()
                    addressDetails.city = binding.etCity.text.toString().trim()
                    addressDetails.googlePlace = item.answers?.googlePlace
                    // Both lists share one Answers instance, so edits through either are visible
                    // in the other.
                    adapter.visibleList[position].answers = addressDetails
                    adapter.questionList[position].answers = addressDetails
                    adapter.listener?.showError(s.toString(), position)
                    adapter.workPincode = s.toString()
                }
            } else {
                // Resetting here means retyping the previous pin after deleting a digit triggers
                // showError again.
                adapter.workPincode = ""
            }
        }
    }
}
