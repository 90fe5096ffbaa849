/*
 * Backs the typed-in residential address form in a RecyclerView list of onboarding questions. bind
 * fills five text fields from the item's answer when its source is "NEW" and clears them
 * otherwise. It also sets up the consent checkbox by title prefix and attaches click and
 * text-change listeners. Every field edit goes through onAddressEdited, which hides shown errors.
 * Pincode edits go through a PincodeWatcher that shares lastPincode and onAddressEdited with this
 * holder. Saving validates every field and the consent, builds a "NEW" CcAnswers, stores it in the
 * item's answer and address list, and reports it through onAnswerSaved.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import app.databinding.CcResidentialAddressInputLayoutBinding
import app.util.clearErrors
import app.util.hide
import app.util.hideKeyboardFor
import app.util.hideView
import app.util.show
import app.util.showView
import app.util.validateAddress
import app.util.validateAddressField
import app.util.validatePincode
import app.card.ui.ExtendedCardActionListener

/** The onboarding list names this holder of the typed-in residential address so. */
typealias AddressInputViewHolder = AddressViewHolder2

class AddressViewHolder2(private val binding: CcResidentialAddressInputLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set true when save is pressed; while true, the next edit clears the field errors once in
     * onAddressEdited. It is reset once the consent check passes.
     */
    private var saveAttempted: Boolean = false
    /**
     * Last full 6-digit pincode PincodeWatcher has reported; reset to "" while the text is not a
     * full pincode. For example, "560001" is reported, deleting a digit clears this, and retyping
     * "1" reports it again.
     */
    internal var lastPincode = ""
    /**
     * Each watcher is kept so the next bind can remove it before adding a new one; otherwise
     * rebinds would stack watchers that still hold an older item's data and position.
     */
    private var completeAddressWatcher: TextWatcher? = null
    private var flatNoWatcher: TextWatcher? = null
    private var areaWatcher: TextWatcher? = null
    private var pincodeWatcher: TextWatcher? = null
    private var cityWatcher: TextWatcher? = null

    /**
     * Shows nsvForQuestion; any exception from that is swallowed.
     */
    private fun scrollToQuestion(binding: CcResidentialAddressInputLayoutBinding) {
        try {
            binding.nsvForQuestion.show()
        } catch (e: Exception) {
        }
    }

    private fun onSaveClicked(
        binding: CcResidentialAddressInputLayoutBinding, vh: AddressViewHolder2, data: CcOnboardingAns,
        mCardActionListener: ExtendedCardActionListener, position: Int, view: View
    ) {
        // Hides the keyboard before any validation, so it closes even when the save fails.
        binding.btnSaveAddress.context.hideKeyboardFor(binding.root.rootView)
        vh.saveAttempted = true
        // Only the long address form is saved, and only when every field is valid
        if (!binding.cvLongInput.isVisible || !(binding.etFlatNo.validateAddress(
                binding.etFlatNo.context.getString(
                    R.string.error_flat_no,
                )
            ) && binding.etCompleteAddress.validateAddressField(
                binding.root.context.getString(R.string.error_complete_address),
            ) &&
                    binding.etArea.validateAddressField(
                        binding.etFlatNo.context.getString(
                            R.string.error_area,
                        )
                    ) && binding.etPincode.validatePincode(
                binding.etPincode.context.getString(
                    R.string.error_pincode,
                )
            ) &&
                    binding.etCity.validateAddressField(
                        binding.root.context.getString(
                            R.string.error_city,
                        )
                    ))
        ) {
            // The && chain stops at the first failing field, so validators after it do not run on
            // this click.
            return
        }
        // An unchecked consent shows its error and stops the save. For titles without an ETB_
        // prefix, bind pre-checks the box, so this check passes.
        if (binding.cbIncomeConsent.checkBox.isChecked == false) {
            binding.cbIncomeConsent.tvErrorTnc.show()
            return
        } else {
            binding.cbIncomeConsent.tvErrorTnc.hide()
            vh.saveAttempted = false

        }
        // Text fields are trimmed, and the pin is parsed from the pincode text with toInt.
        val answer = CcAnswers()
        answer.title = "Newly added"
        answer.addressLine1 = binding.etFlatNo.text.toString().trim()
        answer.addressLine2 = binding.etCompleteAddress.text.toString().trim()
        answer.landmark = binding.etArea.text.toString().trim()
        answer.pin = binding.etPincode.text.toString().toInt()
        answer.city = binding.etCity.text.toString().trim()
        answer.isSelected = true
        answer.addressSource = "NEW"

        // Storing the answer here lets a rebind refill the fields through the "NEW" branch of
        // bind.
        data.answer = answer
        // At most one "NEW" entry is kept. With [A selected, old NEW], the old entry at index 1 is
        // replaced and A is deselected. When no "NEW" entry exists, the answer is appended and
        // selected, and the other entries keep their flags.
        data.availableAddresses?.let { addresses ->
            val newAddrIndex = addresses.indexOfFirst { it.addressSource == "NEW" }
            if (newAddrIndex != -1) {
                // Replace existing NEW entry with new values
                addresses[newAddrIndex] = answer
                // Ensure only this is selected
                addresses.forEachIndexed { index, address ->
                    address.isSelected = index == newAddrIndex
                }
            } else {
                // Add new one and select it
                addresses.add(answer)
                // last() is the answer just appended.
                addresses.last().isSelected = true
            }
        }
        // The listener is called only after data and its address list already hold the answer.
        mCardActionListener.onAnswerSaved(position, answer)
    }

    private fun updateOverlay(
        data: CcOnboardingAns,
        binding: CcResidentialAddressInputLayoutBinding
    ) {
        // When visibleQue is false, the overlay covers the form and saving is disabled.
        if(data.visibleQue){
            binding.imgOverlay.hideView()
            binding.btnSaveAddress.isEnabled=true
        }else{
            binding.imgOverlay.showView()
            binding.btnSaveAddress.isEnabled=false
        }
    }

    private fun onSearchClicked(
        binding: CcResidentialAddressInputLayoutBinding, mCardActionListener: ExtendedCardActionListener,
        position: Int, view: View
    ) {
        binding.tvSearchHomeAddress.context.hideKeyboardFor(binding.root.rootView)
        // Passes the constant 2345 and the position one above this item.
        mCardActionListener.onRatingChanged(2345, position - 1)
    }

    private fun onConsentChanged(
        binding: CcResidentialAddressInputLayoutBinding,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only a check hides the error; unchecking does not show it again until the next save.
        if (isChecked) {
            binding.cbIncomeConsent.tvErrorTnc.hide()
        }
    }

    /**
     * bind shows this as the pincode error when it is non-empty and clears that error otherwise.
     */
    private var errorText: String = ""

    /**
     * Called by each field watcher and by PincodeWatcher. Field errors are cleared only on the
     * first edit after a save attempt, while the banner and consent error are hidden on every
     * edit.
     */
    internal fun onAddressEdited() {
        if (saveAttempted) {
            saveAttempted = false
            binding.clLongAddressContainer.clearErrors()
        }

        binding.addressValidationErrorMsg.root.hideView()
        binding.addressValidationErrorMsg.message.text = ""
        binding.cbIncomeConsent.tvErrorTnc.hide()
    }

    fun bind(
        title: String?,
        mRecyclerView: RecyclerView,
        data: CcOnboardingAns,
        position: Int,
        homeAddressError: String,
        listener: ExtendedCardActionListener,
    ) {
        // Removed before the fields are refilled, as it holds the last bind's data and position.
        pincodeWatcher?.let { binding.etPincode.removeTextChangedListener(it) }
        // Flushes pending data-binding work before bind changes the views.
        binding.executePendingBindings()
        // An invisible question container is shown 300 ms later on the main thread.
        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion(binding)
            }, 300)
        }

        // The prefixes match case-insensitively, so "etb_pa_x" counts. Those titles show an
        // unchecked consent that must be ticked, while other or null titles get a hidden,
        // pre-checked box.
        if (title?.startsWith("ETB_NPA", true) == true || title?.startsWith(
                "ETB_PA",
                true
            ) == true
        ) {
            binding.cbIncomeConsent.checkBox.isChecked = false
            binding.cbIncomeConsent.mainCheckbox.show()
        } else {
            binding.cbIncomeConsent.checkBox.isChecked = true
            binding.cbIncomeConsent.mainCheckbox.hide()
        }
        binding.cbIncomeConsent.consentText.text =
            binding.root.context.getString(R.string.cc_address_consent)

        binding.cbIncomeConsent.tvErrorTnc.text =
            binding.root.context.getString(R.string.cc_address_consent_error)

       // Any other source, or a null answer, clears the fields so a recycled view shows no other
       // item's text. The previous watchers of the other four fields are still attached here, so
       // each setText calls onAddressEdited.
       val answer = data.answer
        if (answer?.addressSource == "NEW") {

            binding.etFlatNo.setText(data.answer?.addressLine1 ?: "")
            binding.etCompleteAddress.setText(data.answer?.addressLine2 ?: "")
            binding.etArea.setText(data.answer?.landmark ?: "")

            // A null pin leaves the pincode text unchanged. When the field has focus, the cursor
            // is moved to the end after the refill.
            data.answer?.pin?.let {
                binding.etPincode.setText(it.toString())
                if (binding.etPincode.hasFocus()) {
                    binding.etPincode.setSelection(
                        binding.etPincode.text?.length ?: 0
                    )
                }
            }

            binding.etCity.setText(data.answer?.city ?: "")
        } else {
            binding.etFlatNo.setText("")
            binding.etCompleteAddress.setText("")
            binding.etArea.setText("")
            binding.etPincode.setText("")
            binding.etCity.setText("")
        }

        // Listeners are re-set on each bind so they capture this bind's position and data.
        binding.tvSearchHomeAddress.setOnClickListener {
            onSearchClicked(binding, listener, position, it)
        }

        binding.cbIncomeConsent.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentChanged(binding, buttonView, isChecked)
        }

        // Same pattern for each field: remove the previous bind's watcher, then add and keep a new
        // one.
        completeAddressWatcher?.let { binding.etCompleteAddress.removeTextChangedListener(it) }
        binding.etCompleteAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { completeAddressWatcher = it })

        flatNoWatcher?.let { binding.etFlatNo.removeTextChangedListener(it) }
        binding.etFlatNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAddressEdited()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        }.also { flatNoWatcher = it })

        areaWatcher?.let { binding.etArea.removeTextChangedListener(it) }
        binding.etArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { areaWatcher = it })

        // The previous PincodeWatcher was removed at the top of bind, so the refill above does not
        // fire it. This one holds the current data and position.
        binding.etPincode.addTextChangedListener(PincodeWatcher(binding=binding,holder=this,data=data,
            listener=listener,position = position).also { pincodeWatcher = it })
        cityWatcher?.let { binding.etCity.removeTextChangedListener(it) }
        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { cityWatcher = it })

        if (errorText.isNotEmpty()) {
            binding.pincodeLayout.error = errorText
        } else {
            binding.pincodeLayout.error = null
        }



        // A non-empty homeAddressError is shown in the banner; an empty one hides the banner and
        // clears its text.
        if (homeAddressError.isNotEmpty()) {
            binding.addressValidationErrorMsg.root.showView()
            binding.addressValidationErrorMsg.message.text = homeAddressError
        } else {
            binding.addressValidationErrorMsg.root.hideView()
            binding.addressValidationErrorMsg.message.text = ""
        }

        binding.btnSaveAddress.setOnClickListener {
            onSaveClicked(binding, this, data, listener, position, it)
        }
        // The overlay and save button state are applied 300 ms after bind. Until then the button
        // keeps its previous enabled state.
        Handler(Looper.getMainLooper()).postDelayed({
            updateOverlay(data, binding)
        }, 300)
    }
}
