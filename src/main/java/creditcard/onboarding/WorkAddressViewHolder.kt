/*
 * Binds one onboarding card for a work address, showing either a one-line summary (short form) or
 * five editable fields (long form), depending on the answer's addressType. RecyclerView reuses the
 * holder, so bind removes the last bind's text watchers and attaches new ones each time. The field
 * watchers only clear pending errors. The pin watcher writes a fresh CcAnswers into data.answer
 * and calls listener.onAnswerUpdated once a new six-digit pin is typed. The save button validates
 * the fields in a fixed order and, if all pass, stores the answer and calls listener.showAnswer.
 */
package creditcard.onboarding

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfficeAddressInputBinding
import app.card.ui.ExtendedCardActionListener
import app.util.DataLakeLogger
import app.util.clearErrors
import app.util.disableInputs
import app.util.enableInputs
import app.util.styleDisabledButton
import app.util.styleEnabledButton
import app.util.hide
import app.util.show
import app.util.hideView
import app.util.showView
import app.util.hideKeyboardFor
import app.util.validateAddressField
import app.util.validateAddress
import app.util.validatePincode
import app.util.setInputEnabled
import app.util.isDigitsOnly
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.models.responses.AddressType

class WorkAddressViewHolder(private val binding: OfficeAddressInputBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set true when a save starts and false once the long form passes validation. While it is
     * true, the first edit to any field clears the long container's errors.
     */
    private var pendingLongAddress = false
    /**
     * The pin for which an answer was last sent, so the same pin is not sent twice. It is reset to
     * empty when the pin is incomplete and when the long form is reopened.
     */
    private var lastPin = ""
    /**
     * Applied to pinLayout on every bind, where an empty value means no error is shown.
     */
    private var errorMessage = ""
    /**
     * The watchers are kept so the next bind can detach them; otherwise each rebind would stack
     * one more listener on the same field.
     */
    private var companyNameWatcher: TextWatcher? = null
    private var completeAddressWatcher: TextWatcher? = null
    private var officeAreaWatcher: TextWatcher? = null
    private var pincodeWatcher: TextWatcher? = null
    private var cityWatcher: TextWatcher? = null
    /**
     * Clears errors only on the first edit after a failed save, because it also resets the flag.
     */
    private fun hideLongAddress() {
        if (pendingLongAddress) {
            pendingLongAddress = false
            binding.clLongAddressContainer.clearErrors()
        }
    }

    /**
     * Makes the question scroll view visible, and any exception from show() is swallowed.
     */
    private fun scrollToQuestion(binding: OfficeAddressInputBinding) {
        try {
            binding.nsvForQuestion.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Runs in this order: detach the pin watcher, settle the address type, fill the views, attach
     * listeners, then enable or lock the inputs from visibleQue. The position i is captured by the
     * listeners and sent back to the listener.
     */
    fun bind(
        mRecyclerView: RecyclerView,
        data: CcOnboardingAns,
        i: Int,
        listener: ExtendedCardActionListener
    ) {
        // Removed before the fields are refilled, as it holds the last bind's data and position.
        pincodeWatcher?.let { binding.etWorkPincode.removeTextChangedListener(it) }
        // Focus is requested before the pin is set, and PinTextWatcher only acts when the pin
        // field has focus or the city is empty. So refilling a six-digit pin sends an update with
        // the refilled fields, and clearing lastPin lets even the same pin count as new.
        fun showLongAddressForm() {
            binding.cvShortInput.hide()
            binding.cvLongInput.show()
            binding.btnSaveAddress.show()
            data.answer?.addressType = AddressType.LONG
            binding.etCompanyName.setText(data.answer?.employersName)
            binding.etCompleteAddress.setText(data.answer?.addressLine1 ?: "")
            binding.etOfficeArea.setText(data.answer?.landmark ?: "")
            // The city goes in before the pin, as the pin's watcher sends the fields as they stand.
            binding.etCity.setText(data.answer?.city ?: "")
            lastPin = ""
            binding.etWorkPincode.requestFocus()
            binding.etWorkPincode.setText(data.answer?.pin?.toString())
        }
        // If the scroll view is INVISIBLE, it is shown 300 ms later on the main looper.
        if(binding.nsvForQuestion.visibility == View.INVISIBLE) {
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion(binding)
            },300)
        }

        // Forces LONG unless the question is unanswered and showGoogleSearch is true, so the
        // summary appears only in that case with a SHORT type. With a null answer nothing is set
        // and the when below does nothing.
        if (!data.isAnswered && data.showGoogleSearch == true) {
        } else {
            data.answer?.addressType = AddressType.LONG
        }

        when (data.answer?.addressType) {
            AddressType.LONG -> {
                binding.cvShortInput.hide()
                binding.cvLongInput.show()
                binding.btnSaveAddress.show()
                binding.etCompanyName.setText(data.answer?.employersName ?: "")
                binding.etCompleteAddress.setText(data.answer?.addressLine1 ?: "")
                binding.etOfficeArea.setText(data.answer?.landmark ?: "")
                // A null pin skips setText, so the field keeps whatever text it already holds.
                // Moving the selection to the end keeps the cursor after the digits when the field
                // is focused.
                if (data.answer?.pin != null) {
                    binding.etWorkPincode.setText(data.answer?.pin?.toString())
                    if (binding.etWorkPincode.hasFocus()) {
                        binding.etWorkPincode.setSelection(binding.etWorkPincode.text?.length ?: 0)
                    }
                }
                binding.etCity.setText(data.answer?.city)
            }

            AddressType.SHORT -> {
                binding.cvShortInput.show()
                binding.cvLongInput.hide()
                binding.btnSaveAddress.show()
                binding.addressLabel.text = data.answer?.employersName
                // Only nulls are dropped before joining with commas. For example, "12 Main St",
                // "", "Pune", null and 411001 become "12 Main St,,Pune,411001".
                val list = arrayListOf(data.answer?.addressLine1, data.answer?.landmark, data.answer?.city, data.answer?.state, data.answer?.pin)
                list.removeAll(listOf(null))
                binding.headingText.text = list.joinToString(separator = ",")
            }

            else -> {}
        }
        // Tapping the image switches from the summary to the editable long form.
        binding.profileImage.setOnClickListener {
            showLongAddressForm()
        }
        binding.tvSearchWorkAddress.setOnClickListener {
            fun onWorkAddressSearch() {
                hideKeyboardFor(binding.tvSearchWorkAddress.context, binding.root.rootView)
                // Hides the keyboard, then reports the fixed code 2346 and this position to the
                // listener.
                listener.onRatingChanged(2346, i)
            }
            onWorkAddressSearch()
        }
        // Each of the four field watchers does the same thing: any edit clears errors left by a
        // failed save.
        companyNameWatcher?.let { binding.etCompanyName.removeTextChangedListener(it) }
        binding.etCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fun onAddressEdited() {
                    hideLongAddress()
                }
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {}

        }.also { companyNameWatcher = it })
        completeAddressWatcher?.let { binding.etCompleteAddress.removeTextChangedListener(it) }
        binding.etCompleteAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fun onAddressEdited() {
                    hideLongAddress()
                }
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {}

        }.also { completeAddressWatcher = it })
        officeAreaWatcher?.let { binding.etOfficeArea.removeTextChangedListener(it) }
        binding.etOfficeArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fun onAddressEdited() {
                    hideLongAddress()
                }
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {}

        }.also { officeAreaWatcher = it })
        // Not removed here because the top of bind already detached the previous one. The new
        // watcher captures this bind's data, listener and position.
        binding.etWorkPincode.addTextChangedListener(PinTextWatcher(binding,this,data,listener,i).also { pincodeWatcher = it })
        cityWatcher?.let { binding.etCity.removeTextChangedListener(it) }
        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fun onAddressEdited() {
                    hideLongAddress()
                }
                onAddressEdited()
            }

            override fun afterTextChanged(s: Editable?) {}

        }.also { cityWatcher = it })

        // Redrawn on every bind, so a reused holder does not keep another item's pin error.
        if (errorMessage.isNotEmpty()) {
            binding.pinLayout.error = errorMessage
        } else {
            binding.pinLayout.error = null
        }
        binding.btnSaveAddress.setOnClickListener { onSaveAddressClicked(binding, this, data, listener, i, it) }
        // When visibleQue is false, the card is locked: inputs are disabled, the button is hidden
        // and the overlay is shown. When true, the button is shown only for a LONG or SHORT type,
        // so a null answer hides it.
        if (data.visibleQue) {
            binding.clShortInputContainer.enableInputs()
            binding.clLongAddressContainer.enableInputs()
            binding.btnSaveAddress.styleEnabledButton(true)
            if (data.answer?.addressType == AddressType.LONG) {
                binding.btnSaveAddress.show()
            } else if (data.answer?.addressType == AddressType.SHORT) {
                binding.btnSaveAddress.show()
            } else {
                binding.btnSaveAddress.hide()
            }
            binding.imgOverlay.hideView()
            // Each field's editability comes from data.editable and defaults to editable when the
            // object or the flag is null. This is skipped in the unanswered search case.
            if (!data.isAnswered && data.showGoogleSearch == true) {

            } else {
                binding.etCompanyName.setInputEnabled(data.editable?.employersName ?: true)
                binding.etCompleteAddress.setInputEnabled(data.editable?.addressLine1 ?: true)
                binding.etOfficeArea.setInputEnabled(data.editable?.landmark ?: true)
                binding.etWorkPincode.setInputEnabled(data.editable?.pin ?: true)
                binding.etCity.setInputEnabled(data.editable?.city ?: true)
            }
        } else {
            binding.clShortInputContainer.disableInputs()
            binding.clLongAddressContainer.disableInputs()
            binding.btnSaveAddress.styleDisabledButton(true)
            binding.btnSaveAddress.hide()
            binding.imgOverlay.showView()
        }
    }

    // Saves the long address as soon as a new six-digit pincode has been typed.
    class PinTextWatcher(val binding: OfficeAddressInputBinding, val holder: WorkAddressViewHolder, val data: CcOnboardingAns, val listener: ExtendedCardActionListener, val i: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Acts only while the pin field has focus or the city is empty, so refills made while
            // another field holds focus with a city filled send nothing.
            if (binding.etWorkPincode.hasFocus() || binding.etCity.text.toString().isEmpty()) {
                holder.hideLongAddress()
                // For example, "41100" only resets lastPin, while "411001" is sent if it differs
                // from lastPin.
                if (s != null && s.isNotEmpty() && s.length == 6 && s.toString().isDigitsOnly()) {
                    if (s.toString() != holder.lastPin) {
                        // Builds a new CcAnswers from the current field text, carrying googlePlace
                        // over, and reports it through onAnswerUpdated, whereas the save button
                        // uses showAnswer.
                        val answers = CcAnswers()
                        answers.addressType = AddressType.LONG
                        answers.employersName = binding.etCompanyName.text.toString().trim()
                        // The six-digit check above means toInt receives only digits, at most
                        // 999999, which fits in an Int.
                        val pin = binding.etWorkPincode.text.toString().toInt()
                        answers.pin = pin
                        answers.addressLine1 = binding.etCompleteAddress.text.toString().trim()
                        answers.landmark = binding.etOfficeArea.text.toString().trim()
                        answers.city = binding.etCity.text.toString().trim()
                        answers.googlePlace = data.answer?.googlePlace
                        data.answer = answers
                        listener.onAnswerUpdated(i, answers)
                        holder.lastPin = s.toString()
                    }
                } else {
                    holder.lastPin = ""
                }
            }

        }

    }
    companion object {
        /**
         * Entry point bound to the save button, which only delegates to saveAddress.
         */
        fun onSaveAddressClicked(binding: OfficeAddressInputBinding,holder: WorkAddressViewHolder,data: CcOnboardingAns,listener: ExtendedCardActionListener,i: Int, it: android.view.View) {
            saveAddress(binding,holder,data,listener,i,it)
        }


        /**
         * The pending flag is set first, so a failed validation leaves it true and the next edit
         * clears the field errors.
         */
        private fun saveAddress(binding: OfficeAddressInputBinding,holder: WorkAddressViewHolder,data: CcOnboardingAns,listener: ExtendedCardActionListener,i: Int, it: android.view.View) {
            hideKeyboardFor(binding.btnSaveAddress.context, binding.root.rootView)
            holder.pendingLongAddress = true

            val answers = CcAnswers()

            // The long form is checked in the order company, complete address, office area,
            // pincode, city, and the first false result stops the chain. Execution then reaches
            // the short-form check, which does nothing unless the summary card is visible.
            if (binding.cvLongInput.visibility == android.view.View.VISIBLE) {
                val error = binding.etCompanyName.context.getString(R.string.error_company_name)

                if (binding.etCompanyName.validateAddressField(error)) {
                    val error1 = binding.etCompleteAddress.context.getString(R.string.error_complete_address)
                    if (binding.etCompleteAddress.validateAddress(error1)) {
                        val error2 = binding.etOfficeArea.context.getString(R.string.error_office_area)
                        if (binding.etOfficeArea.validateAddressField(error2)) {
                            val error3 = binding.etWorkPincode.context.getString(R.string.error_pincode)
                            if (binding.etWorkPincode.validatePincode(error3)) {
                                val error4 = binding.etOfficeArea.context.getString(R.string.error_city)
                                if (binding.etCity.validateAddressField(error4)) {
                                    // On success the flag is cleared, and the answer is stored,
                                    // shown and logged. The return keeps the short branch from
                                    // also running.
                                    holder.pendingLongAddress = false
                                    answers.addressType = AddressType.LONG
                                    answers.employersName = binding.etCompanyName.text.toString().trim()
                                    val pin = binding.etWorkPincode.text.toString().toInt()
                                    answers.pin = pin

                                    answers.addressLine1 = binding.etCompleteAddress.text.toString().trim()
                                    answers.landmark = binding.etOfficeArea.text.toString().trim()
                                    answers.city = binding.etCity.text.toString().trim()
                                    answers.googlePlace = data.answer?.googlePlace
                                    data.answer = answers
                                    listener.showAnswer(i, answers)
                                    DataLakeLogger.logEvent(binding.btnSaveAddress.context,"CREDIT_CARD","WORK_ADDRESS_CTA_CLICKED")
                                    return
                                }
                            }
                        }
                    }
                }
            }

            // Resaves the existing answer as SHORT, with name and city trimmed and an empty string
            // in place of a null address line or landmark. If neither card is visible, nothing is
            // saved and the pending flag stays true.
            if (binding.cvShortInput.visibility == android.view.View.VISIBLE) {
                answers.addressType = AddressType.SHORT
                answers.employersName = data.answer?.employersName?.trim()
                answers.pin = data.answer?.pin
                answers.addressLine1 = data.answer?.addressLine1 ?: ""
                answers.landmark = data.answer?.landmark ?: ""
                answers.city = data.answer?.city?.trim()
                answers.googlePlace = data.answer?.googlePlace
                data.answer = answers
                listener.showAnswer(i, answers)
                DataLakeLogger.logEvent(binding.btnSaveAddress.context,"CREDIT_CARD","WORK_ADDRESS_CTA_CLICKED")
                return
            }
        }
    }
}
