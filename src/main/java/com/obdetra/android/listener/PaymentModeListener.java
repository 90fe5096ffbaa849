package com.obdetra.android.listener;

import android.widget.TextView;

/**
 * Payment choices made on the ES* payment-mode screens. Each pay* request hands on to the
 * on* form, so a screen overrides whichever form it was written against.
 */
public interface PaymentModeListener {

    default void payWithNetBanking(String code) { onBankSelected(code); }
    default void onBankSelected(String bankId) { }

    default void payWithSavedCard(String cvv, String token) { onCardPayment(cvv, token); }
    default void onCardPayment(String cvv, String token) { }

    default void payWithNewCard(TextView errorView, String cardNumber, String cvv, String exp, boolean saveCard) {
        onDebitCardDetails(errorView, cardNumber, cvv, exp, saveCard);
    }
    default void onDebitCardDetails(TextView txtCardError, String cardNo, String cvv, String expiry, boolean saveCard) { }

    default void payWithSavedUpi(String token) { onTokenUpiSelected(token); }
    default void onTokenUpiSelected(String token) { }

    default void payWithUpiApp(String code) { onUpiAppSelected(code); }
    default void onUpiAppSelected(String packageName) { }

    default void openGoCash() { onGoCashSelected(); }
    default void onGoCashSelected() { }

    /** Checks an entered UPI id before paying with it. */
    interface PaymentOptionListener {
        default void validateUpiId(TextView view, String vpa, boolean goCash, boolean saveCard) {
            validateVpa(view, vpa, goCash, saveCard);
        }
        default void validateVpa(TextView txtUpiError, String vpa, boolean fromSave, boolean saveUpi) { }
    }
}
