/*
 * Saves the work address when the save button is used. It first hides the keyboard, then picks a
 * branch by which input view is visible. The long branch validates the typed fields and, on
 * success, stores a fresh Answers at position in both adapter lists and reports it through
 * onAnswerSubmitted. The short branch copies the stored answer instead of reading the form.
 * adapter.isLongAddressShown is set true on entry and cleared only by a successful long save, so
 * it stays true after failed validation.
 */
package app.adapters2

import android.view.View
import app.databinding.SearchWorkAddressInputBinding
import app.util.hideKeyboardFor
import app.util.validateEnglishOnly
import app.util.validateNumericText
import app.util.validatePincode
import com.obdetra.android.R
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class WorkAddressSaveAction(
    private val binding: SearchWorkAddressInputBinding,
    private val adapter: QuestionAdapter,
    private val item: QueAnsList,
    private val position: Int
) : Function0<Unit> {

    override fun invoke() {

        hideKeyboardFor(
            binding.btnSaveWorkAddress.context,
            binding.root.rootView
        )

        adapter.isLongAddressShown = true
        val addressDetails = Answers()

        // Visibility is read from the views rather than the adapter flag, so the branch matches
        // what is on screen.
        val isLongAddressShown = binding.cvLongInput.visibility == View.VISIBLE
        if (isLongAddressShown) {

            // Validations stop at the first failing field
            val isValid = binding.etCompanyName.validateNumericText(
                binding.etCompanyName.context.getString(R.string.error_company_name)
            ) &&
                binding.etCompanyName.validateEnglishOnly(
                    binding.etCompanyName.context.getString(R.string.error_company_name)
                ) &&
                binding.etCompleteAddress.validateEnglishOnly(
                    binding.etCompleteAddress.context.getString(R.string.error_complete_address)
                ) &&
                binding.etOfficeArea.validateEnglishOnly(
                    binding.etOfficeArea.context.getString(R.string.error_office_area)
                ) &&
                binding.etWorkPincode.validatePincode(
                    binding.etWorkPincode.context.getString(R.string.error_pincode)
                ) &&
                binding.etCity.validateEnglishOnly(
                    binding.etOfficeArea.context.getString(R.string.error_city)
                )

            if (isValid) {
                // Clearing the flag here is the only path back to false, so any failed check
                // leaves it true.
                adapter.isLongAddressShown = false
                addressDetails.addressType = AddressType.LONG
                addressDetails.employersName = binding.etCompanyName.text.toString().trim()
                addressDetails.pin = binding.etWorkPincode.text.toString().toInt()
                addressDetails.addressLine1 = binding.etCompleteAddress.text.toString().trim()
                addressDetails.landmark = binding.etOfficeArea.text.toString().trim()
                addressDetails.city = binding.etCity.text.toString().trim()
                // The form has no googlePlace field, so the value is carried over from the
                // previous answer and would otherwise be lost.
                addressDetails.googlePlace = item.answers?.googlePlace

                // Update the adapter's data
                adapter.visibleList[position].answers = addressDetails
                adapter.questionList[position].answers = addressDetails
                
                // Position, the just-stored answer and the constant 8 are sent. The short branch
                // sends the same 8.
                adapter.listener?.onAnswerSubmitted(
                    position,
                    adapter.visibleList[position].answers,
                    8
                )
                // Returning here keeps the short branch from submitting again if both views were
                // visible. After a failed validation, control falls through and submits only if
                // the short view is also visible.
                return
            }
        }

        val isShortAddressShown = binding.cvShortInput.visibility == View.VISIBLE
        if (isShortAddressShown) {
            // The short view also saves with type LONG and trims only employersName and city. A
            // null answers yields null pin, employersName and city, and empty address and
            // landmark.
            addressDetails.addressType = AddressType.LONG
            addressDetails.employersName = item.answers?.employersName?.trim()
            addressDetails.pin = item.answers?.pin
            addressDetails.addressLine1 = item.answers?.addressLine1 ?: ""
            addressDetails.landmark = item.answers?.landmark ?: ""
            addressDetails.city = item.answers?.city?.trim()
            addressDetails.googlePlace = item.answers?.googlePlace

            // Update the adapter's data
            adapter.visibleList[position].answers = addressDetails
            adapter.questionList[position].answers = addressDetails
            
            adapter.listener?.onAnswerSubmitted(
                position,
                adapter.visibleList[position].answers,
                8
            )
        }
    }
}
