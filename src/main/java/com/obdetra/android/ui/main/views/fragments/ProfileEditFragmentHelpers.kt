/*
 * Helper objects working against ProfileEditFragment and its view model. They include providers
 * that give an activity-scoped view model the activity's creation extras and factory, function
 * objects that close sheets or restart the app, an observer adapter, and text watchers for address
 * and bank forms. Each watcher acts only once its field's tag is true; it then enables btnSave and
 * clears that field's error. PincodeWatcher and IfscCodeWatcher also post a lookup Runnable to the
 * main looper 100 ms later, and it rechecks the text length at that moment.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment.CtaEvent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import app.databinding.AddressFormBinding
import app.databinding.BankDetailsBinding
import app.databinding.WorkAddressBinding2
import kotlin.jvm.internal.FunctionAdapter
import app.util.replaceFragment

/**
 * Supplies the creation extras for the activity-scoped view model, falling back to the
 * host activity's defaults when no producer is given or it yields nothing.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The Elvis fallback applies only when no producer was given; a given producer's result is
     * returned as is.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

class DefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Always hands back the host activity's default factory, so the view model is created as the
     * activity would create it.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

/**
 * Function object that clears the acknowledgement state and dismisses the bottom sheet.
 */
internal class BottomSheetDismissAction(private val fragment: ProfileEditFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing once the fragment is detached from its activity.
        if (fragment.activity != null) {
            fragment.viewModel.clearAcknowledgementState()
            fragment.bottomSheet?.dismiss()
        }
    }
}

/**
 * Wraps a plain function as a LiveData observer; two adapters are equal when they wrap the same function.
 */
internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * FunctionAdapter exposes the wrapped function so equality can compare functions instead of
     * wrapper instances.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal only to another observer that is also a FunctionAdapter wrapping an equal function.
     * LiveData then treats two wrappers of one function as the same observer when adding or
     * removing it.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Derived from the same delegate as equals, so equal adapters have equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/**
 * Looks up the city once a complete six-digit pin code has been entered.
 */
internal class AddressPincodeLookup(
    private val addressBinding: AddressFormBinding,
    private val fragment: ProfileEditFragment
) : Runnable {
    /**
     * Reads the text when the Runnable runs, not when it was posted. For example, if a seventh
     * digit arrives within the 100 ms delay, the text is no longer six characters and no lookup
     * runs.
     */
    override fun run() {
        val text: CharSequence? = addressBinding.etPincode.text
        if (!(text == null || text.length == 0)) {
            val text1: CharSequence? = addressBinding.etPincode.text
            // Exactly six characters starts the lookup: "12345" does nothing, while "123456"
            // passes the text and the city field to fetchCityByPincode.
            if (text1 != null && text1.length == 6) {
                fragment.fetchCityByPincode(addressBinding.etPincode.text.toString(), addressBinding.etCity)
            }
        }
    }
}

/**
 * Enables save and clears the address-line-2 error on each change, but only after the field's tag
 * is true.
 */
class AddressLine2Watcher(
    private val addressBinding: AddressFormBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Works in onTextChanged, so it runs before afterTextChanged for the same edit.
        if (addressBinding.etAddressLine2.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setAddressLine2Error(null)
        }
    }
}

/**
 * Same rule for the landmark field and its error.
 */
class LandmarkWatcher(
    private val addressBinding: AddressFormBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (addressBinding.etLandmark.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setLandmarkError(null)
        }
    }
}

/**
 * Function object that closes the sheet and then leaves the screen. Unlike
 * BottomSheetDismissAction, it does not check for an attached activity first.
 */
internal class BottomSheetCloseAction(private val fragment: ProfileEditFragment) : () -> Unit {
    override fun invoke() {
        // The order is clearing state, dismissing the sheet, going back, then telling the view
        // model the profile was closed.
        fragment.viewModel.clearAcknowledgementState()
        fragment.bottomSheet?.dismiss()
        fragment.activity?.onBackPressed()
        fragment.viewModel.onProfileClosed()
    }
}

/**
 * Same rule for the address-line-1 field and its error.
 */
class AddressLine1Watcher(
    private val addressBinding: AddressFormBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (addressBinding.etAddressLine1.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setAddressLine1Error(null)
        }
    }
}

/**
 * Function object that clears the state, dismisses the sheet and restarts at SplashScreenActivity.
 */
internal class RestartAppAction(private val fragment: ProfileEditFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            fragment.viewModel.clearAcknowledgementState()
            fragment.bottomSheet?.dismiss()
            val intent = Intent(activity, SplashScreenActivity::class.java)
            // new task, clearing the existing one
            intent.flags = 268468224
            activity.startActivity(intent)
            // Passing 0 for both animations starts the new activity without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}

/**
 * Listener that closes the acknowledgement dialog and the screen for four CtaEvent values.
 */
class AcknowledgementCloseListener internal constructor(
    private val fragment: ProfileEditFragment
) : AcknowledgementActionListener {

    override fun onAction(action: CtaEvent, data: Any?) {
        // CLOSE, LATER, CONTINUE and INSTRUCTION clicks are all handled the same way; every other
        // event is ignored.
        when (action) {
            CtaEvent.CLOSE_CLICK,
            CtaEvent.CTA_LATER_CLICK,
            CtaEvent.CTA_CONTINUE_CLICK,
            CtaEvent.INSTRUCTION_CTA_CLICK -> {
                // Dismisses only if the dialog is showing. The back press and the close
                // notification happen either way. acknowledgementDialog must have been assigned
                // before any event arrives.
                if (fragment.acknowledgementDialog.isVisible) {
                    fragment.acknowledgementDialog.dismiss()
                }
                fragment.activity?.onBackPressed()
                fragment.viewModel.onProfileClosed()
            }
            else -> {}
        }
    }
}

/**
 * Same rule for the city field, with one extra step when the field is emptied.
 */
class CityWatcher(
    private val addressBinding: AddressFormBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (addressBinding.etCity.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setCityError(null)
            // a cleared city field also clears the selected city
            if (sequence != null && sequence.length == 0) {
                // Emptying the city field clears the selected city, not just its error.
                fragment.viewModel.selectedCity().value = null
            }
        }
    }
}

/**
 * Each change on a touched pin-code field clears its error and schedules a lookup.
 */
class PincodeWatcher(
    private val addressBinding: AddressFormBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (addressBinding.etPincode.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setPincodeError(null)
            // Each keystroke posts its own lookup and none is cancelled, so several may run; each
            // one checks the current length itself.
            Handler(Looper.getMainLooper()).postDelayed(AddressPincodeLookup(addressBinding, fragment), 100L)
        }
    }
}

/**
 * Looks up the bank once an IFSC code of 11 characters has been entered.
 */
internal class IfscLookupRunnable(
    private val bankBinding: BankDetailsBinding,
    private val fragment: ProfileEditFragment
) : Runnable {
    /**
     * Same delayed recheck as the pin-code lookup, but on the IFSC field.
     */
    override fun run() {
        val text: CharSequence? = bankBinding.etIfscCode.text
        if (!(text == null || text.length == 0)) {
            val text1: CharSequence? = bankBinding.etIfscCode.text
            // Exactly 11 characters passes the code to fetchBankByIfsc; for example, a
            // 10-character entry does nothing.
            if (text1 != null && text1.length == 11) {
                fragment.fetchBankByIfsc(bankBinding.etIfscCode.text.toString())
            }
        }
    }
}

/**
 * Bank watchers work in afterTextChanged, after the edit is applied, unlike the address watchers.
 */
class AccountHolderNameWatcher(
    private val bankBinding: BankDetailsBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    /**
     * Clears the account holder name error and enables save once the field is touched.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (bankBinding.etAccountHolderName.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setAccountHolderNameError(null)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Same rule for the IFSC field, with a delayed lookup.
 */
class IfscCodeWatcher(
    private val bankBinding: BankDetailsBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (bankBinding.etIfscCode.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setIfscCodeError(null)
            // Each change after the field is touched posts an IfscLookupRunnable 100 ms later on
            // the main looper.
            Handler(Looper.getMainLooper()).postDelayed(IfscLookupRunnable(bankBinding, fragment), 100L)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Same rule for the confirm account number field and its error.
 */
class ConfirmAccountNumberWatcher(
    private val bankBinding: BankDetailsBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (bankBinding.etConfirmAccountNumber.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setConfirmAccountNumberError(null)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Listener that handles CLOSE, LATER and CONTINUE clicks separately; every other event is ignored.
 */
class AcknowledgementResultListener internal constructor(
    private val fragment: ProfileEditFragment
) : AcknowledgementActionListener {

    override fun onAction(action: CtaEvent, data: Any?) {
        // Each handled event first clears the acknowledgement state, then dismisses the dialog if
        // it is showing, then goes back.
        when (action) {
            CtaEvent.CLOSE_CLICK -> {
                fragment.viewModel.clearAcknowledgementState()
                if (fragment.acknowledgementDialog.isVisible) {
                    fragment.acknowledgementDialog.dismiss()
                }
                fragment.activity?.onBackPressed()
            }
            CtaEvent.CTA_LATER_CLICK -> {
                fragment.viewModel.clearAcknowledgementState()
                if (fragment.acknowledgementDialog.isVisible) {
                    fragment.acknowledgementDialog.dismiss()
                }
                fragment.activity?.onBackPressed()
            }
            // CONTINUE also replaces the foreground frame with ProfileDetailsFragment, created
            // with "EDIT_PROFILE", after the back press.
            CtaEvent.CTA_CONTINUE_CLICK -> {
                fragment.viewModel.clearAcknowledgementState()
                if (fragment.acknowledgementDialog.isVisible) {
                    fragment.acknowledgementDialog.dismiss()
                }
                fragment.activity?.onBackPressed()
                // The replacement happens only when navigationSource() returns 2009 and the
                // fragment still has an activity.
                if (fragment.viewModel.navigationSource() == 2009) {
                    val activity1 = fragment.activity
                    if (activity1 != null) {
                        replaceFragment(
                            activity1,
                            R.id.frame_lay_foreground,
                            ProfileDetailsFragment.newInstance("EDIT_PROFILE"),
                            false,
                            animate = false
                        )
                    }
                }
            }
            else -> {}
        }
    }
}

/**
 * Same rule for the account number field and its error.
 */
class AccountNumberWatcher(
    private val bankBinding: BankDetailsBinding,
    private val fragment: ProfileEditFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (bankBinding.etAccountNumber.tag == true) {
            fragment.binding.btnSave.isEnabled = true
            fragment.viewModel.setAccountNumberError(null)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Looks up the city of the work address once a complete six-digit pin code has been entered.
 */
internal class WorkPincodeLookup(
    private val workAddressBinding: WorkAddressBinding2,
    private val fragment: ProfileEditFragment
) : Runnable {
    override fun run() {
        val text: CharSequence? = workAddressBinding.etPincode.text
        if (!(text == null || text.length == 0)) {
            val text1: CharSequence? = workAddressBinding.etPincode.text
            // "123456" passes the pin code and the work address city field to fetchCityByPincode;
            // any other length does nothing.
            if (text1 != null && text1.length == 6) {
                fragment.fetchCityByPincode(workAddressBinding.etPincode.text.toString(), workAddressBinding.etCity)
            }
        }
    }
}
