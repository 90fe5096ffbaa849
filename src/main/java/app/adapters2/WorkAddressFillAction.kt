/*
 * Switches the work address card to its long input form and shows the save button. It marks the
 * saved answer as long and fills company, full address, office area, pincode and city from it.
 * Clearing adapter.workPincode before focusing etWorkPincode makes WorkPincodeTextWatcher treat
 * the restored pin as new.
 */
package app.adapters2

import app.databinding.SearchWorkAddressInputBinding
import app.util.hide
import app.util.show
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class WorkAddressFillAction(
    private val binding: SearchWorkAddressInputBinding,
    private val item: QueAnsList,
    private val adapter: QuestionAdapter
) : Function0<Unit> {
    override fun invoke() {
        binding.cvSearchWork.hide()
        binding.cvShortInput.hide()
        binding.cvLongInput.show()
        binding.btnSaveWorkAddress.show()
        item.answers?.addressType = AddressType.LONG
        binding.etCompanyName.setText(item.answers?.employersName)
        binding.etCompleteAddress.setText(item.answers?.addressLine1 ?: "")
        binding.etOfficeArea.setText(item.answers?.landmark ?: "")
        adapter.workPincode = ""
        binding.etWorkPincode.requestFocus()
        // A null answers or pin gives null text here. Because focus is set just before, the
        // watcher still runs even when city is already filled.
        binding.etWorkPincode.setText(item.answers?.pin?.toString())
        binding.etCity.setText(item.answers?.city ?: "")
    }
}
