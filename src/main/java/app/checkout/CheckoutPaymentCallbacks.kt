/*
 * Default methods forward calls along chains that each end in an empty method: onAppSelected to
 * onUpiAppSelected, onUpiSelected to onUpiTokenSelected, and onSavedCardPay through
 * onDebitCardSelected to onCardTokenSelected. An implementer that overrides the last name in a
 * chain receives calls made to any earlier name. Overriding a name in the middle stops forwarding
 * past it. The nested listener chains card and UPI validation calls the same way.
 */
package app.checkout

import com.google.android.material.textfield.TextInputLayout

/**
 * Payment-mode choices made in the checkout payment list (RepaymentModesAdapter). The adapter
 * reports onAppSelected, onUpiSelected, onSavedCardPay, ...; screens override the names they
 * were written against, and each default hands on to the next name.
 */
interface CheckoutPaymentCallbacks {
    fun onAppSelected(pkgName: String) = onUpiAppSelected(pkgName)
    fun onUpiAppSelected(pkgName: String) {}
    fun onNetBankingSelected(code: String?) {}
    fun onUpiSelected(vpa: String?) = onUpiTokenSelected(vpa)
    fun onUpiTokenSelected(vpa: String?) {}
    /**
     * A saved-card payment reaches onCardTokenSelected after two steps with its values unchanged,
     * so the cvv arrives there as code and the token as tokenId.
     */
    fun onSavedCardPay(cvv: String?, token: String?) = onDebitCardSelected(cvv, token)
    fun onDebitCardSelected(cvv: String?, token: String?) = onCardTokenSelected(cvv, token)
    fun onCardTokenSelected(code: String?, tokenId: String?) {}
    fun onOtherAppsSelected() {}
    fun onAddCardClicked() {}
    fun submitCardPayment(cardNo: String, cvv: String, expDate: String, isSave: Boolean) {}
    fun submitUpiVpa(upiId: String, isSave: Boolean) {}
    fun onVpaValidated(upiId: String) {}

    /** Validation requests for entered card details and UPI ids. */
    interface CheckoutPaymentEventsListener {
        /**
         * Arguments pass by position to onCardDetailsEntered and then to onCardDetailsSubmitted,
         * so layouts and strings keep their order even where parameter names differ.
         */
        fun validateCardDetails(
            cardNoLayout: TextInputLayout, expDateLayout: TextInputLayout, cvvLayout: TextInputLayout,
            cardNo: String, cvv: String, expDate: String, save: Boolean
        ) = onCardDetailsEntered(cardNoLayout, expDateLayout, cvvLayout, cardNo, cvv, expDate, save)

        fun onCardDetailsEntered(
            cardNoInputLayout: TextInputLayout, dateInputLayout: TextInputLayout, cvvInputLayout: TextInputLayout,
            cardNo: String, cvv: String, expDate: String, isSave: Boolean
        ) = onCardDetailsSubmitted(cardNoInputLayout, dateInputLayout, cvvInputLayout, cardNo, cvv, expDate, isSave)

        fun onCardDetailsSubmitted(
            cardNoLayout: TextInputLayout, expDateLayout: TextInputLayout, cvvLayout: TextInputLayout,
            cardNo: String, cvv: String, expDate: String, save: Boolean
        ) {}

        /**
         * isValidate reaches validateUpiId as payNow and isSave as savePayNow. Only the names
         * change; the values pass through in order.
         */
        fun validateUpi(inputField: TextInputLayout, upiId: String, isValidate: Boolean, isSave: Boolean) =
            onUpiIdEntered(inputField, upiId, isValidate, isSave)

        fun onUpiIdEntered(inputField: TextInputLayout, upiId: String, isValidate: Boolean, isSave: Boolean) =
            validateUpiId(inputField, upiId, isValidate, isSave)

        fun validateUpiId(inputField: TextInputLayout, upiId: String, payNow: Boolean, savePayNow: Boolean) {}
    }
}
