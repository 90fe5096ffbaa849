/*
 * Binds one residential-address question row of a RecyclerView. It fills an AddressAdapter with
 * the row's available addresses, after patching the bank-sourced entry, and shows a consent
 * checkbox and a save button. The holder keeps the chosen address in one field: the adapter
 * callback and bind write it, and the consent, overlay and save paths read it. Saving copies that
 * address into a fresh CcAnswers and hands it to the card action listener with the row's position.
 * updateOverlay runs 300 ms after bind on the main thread, so the save button's state at that
 * moment comes from it.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.AddressAdapter
import app.card.ui.ExtendedCardActionListener
import app.creditcard.otp.BankLinkDialog
import app.databinding.CcResidentialAddressSelectionLayoutBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.disableInputs
import app.util.enableTextInputLayouts
import app.util.hide
import app.util.hideKeyboardFor
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns

class AddressViewHolder(private val binding: CcResidentialAddressSelectionLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The address currently picked in the list. It is null until bind reads the adapter's initial
     * selection or the adapter reports a tap. Save can be enabled only while this is non-null and
     * consent is ticked.
     */
    private var selectedAddress: CcAnswers? = null

    /**
     * Runs from a delayed post in bind, and any exception thrown here is swallowed.
     */
    private fun scrollToQuestion(binding: CcResidentialAddressSelectionLayoutBinding) {
        try {
            binding.nsvForQuestion.show()
        } catch (e: Exception) {
        }
    }

    private fun onConsentChanged(
        binding: CcResidentialAddressSelectionLayoutBinding,
        holder: AddressViewHolder,
        b: CompoundButton?,
        isChecked: Boolean,
    ) {
        // This is the same gate used by updateOverlay and onAddressSelected. Unticking consent
        // always disables save, and ticking it enables save only when an address is already
        // chosen. For example, ticking with selectedAddress null leaves save disabled.
        binding.btnSaveAddress.isEnabled = isChecked && holder.selectedAddress != null
    }

    private fun updateOverlay(
        item: CcOnboardingAns,
        binding: CcResidentialAddressSelectionLayoutBinding,
        holder: AddressViewHolder,
    ) {
        // An inactive question (visibleQue false) shows the overlay and locks the inputs and the
        // checkbox. It forces save off whatever the consent and selection are.
        if (item.visibleQue) {
            ViewUtils.hideView(binding.imgOverlay)
            enableTextInputLayouts(binding.clToAnimate)
            binding.cbIncomeConsent.checkbox.isEnabled = true
            binding.btnSaveAddress.isEnabled =
                binding.cbIncomeConsent.checkbox.isChecked && holder.selectedAddress != null
        } else {
            ViewUtils.showView(binding.imgOverlay)
            disableInputs(binding.clToAnimate)
            binding.cbIncomeConsent.checkbox.isEnabled = false
            binding.btnSaveAddress.isEnabled = false
        }
    }

    // Copies the given bank address into the first entry whose source is "BANK"
    private fun applyBankAddress(
        addressList: ArrayList<CcAnswers>, bankAddress: CcAnswers?,
    ): ArrayList<CcAnswers> {
        // With a null bankAddress the list is returned untouched. Entries are changed in place, so
        // the row data's availableAddresses list passed in by bind is modified too.
        if (bankAddress != null) {
            for ((i, address) in addressList.withIndex()) {
                if ("BANK" == address.addressSource) {
                    address.addressLine1 = bankAddress.addressLine1
                    address.addressLine2 = bankAddress.addressLine2
                    address.addressLine3 = bankAddress.addressLine3
                    address.landmark = bankAddress.landmark
                    address.pin = bankAddress.pin
                    address.city = bankAddress.city
                    address.state = bankAddress.state
                    addressList[i] = address
                    break
                }
            }
        }
        return addressList
    }

    fun getSelectedAddress(): CcAnswers? = selectedAddress

    fun setSelectedAddress(selectedAddress: CcAnswers?) {
        this.selectedAddress = selectedAddress
    }

    fun bind(
        customerType: String?, mRecyclerView: RecyclerView, data: CcOnboardingAns, position: Int,
        listener: ExtendedCardActionListener, fragmentManager: FragmentManager?,
        bankAddress: CcAnswers?,
    ) {
        // The scroll view is revealed only if it is still INVISIBLE, and only after a 300 ms
        // delay.
        if (binding.nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({ scrollToQuestion(binding) }, 300)
        }

        // Customer types containing ETB_NPA or ETB_PA (case-insensitive) must tick consent
        // themselves. For every other type, including null, the checkbox is ticked and its
        // container hidden, so consent counts as given.
        if (customerType?.contains("ETB_NPA", ignoreCase = true) == true ||
            customerType?.contains("ETB_PA", ignoreCase = true) == true
        ) {
            binding.cbIncomeConsent.mainCheckbox.show()
        } else {
            binding.cbIncomeConsent.checkbox.isChecked = true
            binding.cbIncomeConsent.mainCheckbox.hide()
        }

        binding.cbIncomeConsent.tvConsent.text = binding.root.context.getString(R.string.cc_address_consent)

        // When availableAddresses is null, the list gets a null adapter and the selection below
        // becomes null, which keeps save disabled.
        val addresses = data.availableAddresses?.let { applyBankAddress(it, bankAddress) }
        val adapter =
            addresses?.let {
                AddressAdapter(
                    it, object : AddressAdapter.AddressListener {
                        override fun onAddressSelected(item: CcAnswers) {
                            setSelectedAddress(item)
                            binding.btnSaveAddress.isEnabled =
                                binding.cbIncomeConsent.checkbox.isChecked && getSelectedAddress() != null
                            // Picking an address passes the next row's index to hideAnswer; for
                            // example, a holder at position 4 passes 5.
                            listener.hideAnswer(position + 1)
                        }

                        override fun onEditClick() {
                            // Editing reports this row's own position to markAnswered, the same
                            // call the ADD_NEW_ADDRESS action makes.
                            listener.markAnswered(position)
                        }
                    })
            }
        binding.addressList.adapter = adapter

        // Seeds the selection from the adapter's getSelectedAnswer(), so a rebind can start with
        // an address already chosen without a new tap.
        setSelectedAddress(adapter?.getSelectedAnswer())
        // STEP_TO_CHANGE_ADDRESS opens BankLinkDialog, but only when a FragmentManager was given.
        // ADD_NEW_ADDRESS calls markAnswered. NONE and any other value, including null, hide both
        // calls to action.
        when (data.addtionalAction) {
            "STEP_TO_CHANGE_ADDRESS" -> {
                binding.tvAddNewAddress.makeInvisible()
                binding.tvChangeAddressStep.show()
                binding.tvChangeAddressStep.setDebouncedClickListener {
                    fragmentManager?.let {
                        BankLinkDialog().show(
                            it,
                            BankLinkDialog::class.java.simpleName,
                        )
                    }
                }
            }

            "ADD_NEW_ADDRESS" -> {
                binding.tvChangeAddressStep.hide()
                binding.tvAddNewAddress.show()
                binding.tvAddNewAddress.text = binding.root.context.getString(R.string.cta_add_new_address)
                binding.tvAddNewAddress.setDebouncedClickListener {
                    listener.markAnswered(position)
                }
            }

            "NONE" -> {
                binding.tvAddNewAddress.hide()
                binding.tvChangeAddressStep.hide()
            }

            else -> {
                binding.tvAddNewAddress.hide()
                binding.tvChangeAddressStep.hide()
            }
        }
        // Passing this holder lets the consent gate read the holder's selectedAddress at the time
        // of the click.
        binding.cbIncomeConsent.checkbox.setOnCheckedChangeListener { b, isChecked ->
            onConsentChanged(binding, this, b, isChecked)
        }

        binding.btnSaveAddress.setDebouncedClickListener {
            val context = binding.btnSaveAddress.context
            context.hideKeyboardFor(binding.root.rootView)
            val answer = CcAnswers()
            // Missing text fields become empty strings, pin may stay null, and the source falls
            // back to NEW when nothing is selected. The listener gets a new object, not the
            // adapter's entry.
            answer.addressLine1 = getSelectedAddress()?.addressLine1 ?: ""
            answer.addressLine2 = getSelectedAddress()?.addressLine2 ?: ""
            answer.addressLine3 = getSelectedAddress()?.addressLine3 ?: ""
            answer.landmark = getSelectedAddress()?.landmark ?: ""
            answer.city = getSelectedAddress()?.city ?: ""
            answer.state = getSelectedAddress()?.state ?: ""
            answer.pin = getSelectedAddress()?.pin
            answer.addressSource = getSelectedAddress()?.addressSource ?: "NEW"
            answer.isSelected = true
            listener.showAnswer(position, answer)
            DataLakeLogger.logEvent(context, "CREDIT_CARD", "RESIDENT_ADDRESS_CTA_CLICKED")
        }

        // Applied after the same 300 ms delay as the scroll reveal, so it overrides the button
        // state set by any earlier consent change.
        Handler(Looper.getMainLooper()).postDelayed({ updateOverlay(data, binding, this) }, 300)
    }
}
