/*
 * Saves the home address typed into one of two forms when invoked as a click callback. The long
 * form supplies every field itself. The short form supplies only house number and apartment and
 * takes the rest from the question item's earlier answer. A branch runs only when its card is
 * visible and all of its fields pass validation. It then stores a new Answers object at the same
 * position in the adapter's visible and full question lists and notifies the adapter's listener.
 * If neither branch passes, nothing is stored.
 */
package app.adapters2

import androidx.core.view.isVisible
import app.databinding.HomeAddressInputBinding2
import app.util.hideKeyboardFor
import app.util.validateEnglishOnly
import app.util.validatePincode
import com.obdetra.android.R
import com.obdetra.android.models.responses.AddressType
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import app.card.ui.QuestionAdapter

internal class HomeAddressSaveAction(
    private val binding: HomeAddressInputBinding2,
    private val adapter: QuestionAdapter,
    private val item: QueAnsList,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        saveHomeAddress()
    }

    private fun saveHomeAddress() {
        val mContext = binding.btnSaveHomeAddress.context
        val view = binding.root.rootView
        hideKeyboardFor(mContext, view)
        // Cleared only in a saving branch, so this flag stays true whenever validation fails in
        // both forms.
        adapter.shortAddressShown = true
        val answers = Answers()
        // Checks stop at the first failing field because && short-circuits, so later fields are
        // not validated in that pass.
        if (binding.cvLongInput.isVisible && validateEnglishOnly(
                binding.etCompleteAddress,
                binding.root.context.getString(R.string.error_complete_address)
            ) && validateEnglishOnly(
                binding.etFlatNo,
                binding.etFlatNo.context.getString(R.string.error_flat_no)
            ) && validateEnglishOnly(
                binding.etArea,
                binding.etFlatNo.context.getString(R.string.error_area)
            ) && validatePincode(
                binding.etPincode,
                binding.etPincode.context.getString(R.string.error_pincode)
            ) && validateEnglishOnly(
                binding.etCity,
                binding.root.context.getString(R.string.error_city)
            )
        ) {
            adapter.shortAddressShown = false
            answers.addressType = AddressType.LONG
            answers.addressLine1 = binding.etFlatNo.text.toString().trim()
            answers.addressLine2 = binding.etCompleteAddress.text.toString().trim()
            answers.landmark = binding.etArea.text.toString().trim()
            answers.pin = binding.etPincode.text.toString().toInt()
            answers.city = binding.etCity.text.toString().trim()
            answers.state = ""
            // Carried over from the item's earlier answer in both branches, since neither form has
            // an input for it.
            answers.googlePlace = item.answers?.googlePlace
            (adapter.visibleList[position] as QueAnsList).answers = answers
            (adapter.questionList[position] as QueAnsList).answers = answers
            // The answer is already in both lists at this point; only the notification depends on
            // a listener being set.
            if (adapter.listener != null) {
                adapter.listener!!.onAnswerSubmitted(
                    position,
                    (adapter.visibleList[position] as QueAnsList).answers,
                    9
                )
            }
            // Returning keeps the short-form branch from also running when both cards are visible.
            return
        }
        if (binding.cvShortInput.isVisible && validateEnglishOnly(
                binding.etHouseNo,
                binding.etHouseNo.context.getString(R.string.error_house_no)
            ) && validateEnglishOnly(
                binding.etApartment,
                binding.etApartment.context.getString(R.string.error_area)
            )
        ) {
            adapter.shortAddressShown = false
            answers.addressType = AddressType.LONG
            answers.addressLine1 = binding.etHouseNo.text.toString().trim()
            // Street, pin and city come from the item's earlier answer, so they are null when it
            // has none.
            answers.addressLine2 = item.answers?.addressLine2?.trim()
            answers.landmark = binding.etApartment.text.toString().trim()
            answers.pin = item.answers?.pin
            answers.city = item.answers?.city?.trim()
            answers.state = ""
            answers.googlePlace = item.answers?.googlePlace
            (adapter.visibleList[position] as QueAnsList).answers = answers
            (adapter.questionList[position] as QueAnsList).answers = answers

            if (adapter.listener != null) {
                adapter.listener!!.onAnswerSubmitted(
                    position,
                    (adapter.visibleList[position] as QueAnsList).answers,
                    9
                )
            }
        }

    }
}
