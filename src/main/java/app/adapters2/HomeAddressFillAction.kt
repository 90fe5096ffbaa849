/*
 * Switches the home address card from its search and short views to the long input form and fills
 * that form from the item's saved answer. It marks the saved answer as a long, search-based
 * address and clears adapter.workPincode. It then focuses etArea before writing the pin into it,
 * so HomeAddressTextWatcher's focus check can pass for that change.
 */
package app.adapters2

import app.databinding.HomeAddressInputBinding2
import app.util.hide
import app.util.show
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class HomeAddressFillAction(
    private val binding: HomeAddressInputBinding2,
    private val item: QueAnsList,
    private val adapter: QuestionAdapter
) : Function0<Unit> {
    override fun invoke() {
        binding.cvSearchHome.hide()
        binding.cvShortInput.hide()
        binding.cvLongInput.show()
        binding.btnSaveHomeAddress.show()
        // The flags are written only when answers is non-null. A null answers leaves the item
        // untouched, and each field below gets empty or null text.
        item.answers?.addressType = AddressType.LONG
        item.answers?.googleSearch = true
        binding.etState.setText(item.answers?.addressLine1 ?: "")
        // append adds addressLine2 after addressLine1, separated by a space when both are set, e.g. "12 Main"
        // and "Road" give "12 Main Road".
        if (!item.answers?.addressLine1.isNullOrEmpty() && !item.answers?.addressLine2.isNullOrEmpty()) binding.etState.append(" ")
        binding.etState.append(item.answers?.addressLine2 ?: "")
        binding.etPincode.setText("")
        binding.etAddressLine2.setText(item.answers?.landmark ?: "")
        // workPincode is the memory that WorkPincodeTextWatcher compares against, so clearing it
        // makes that watcher treat its next six-digit pin as new.
        adapter.workPincode = ""
        // Focus is moved before setText so the change fires while etArea holds focus, which
        // HomeAddressTextWatcher requires unless city is empty.
        binding.etArea.requestFocus()
        binding.etArea.setText(item.answers?.pin?.toString())
        binding.etCity.setText(item.answers?.city)

    }
}
