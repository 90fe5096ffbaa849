package com.obdetra.android.fragment;

import android.view.View;

import com.razorpay.ValidationListener;

import java.util.Map;

/**
 * The card check: valid details are submitted, the payment pages showing in the web view in place
 * of the form; otherwise the form shows what is wrong.
 */
class CardValidationListener implements ValidationListener {

    private final ESAddCreditCardFragment fragment;

    CardValidationListener(ESAddCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidationSuccess() {
        fragment.binding.formContainer.setVisibility(View.INVISIBLE);
        fragment.binding.webView.setVisibility(View.VISIBLE);
        fragment.razorpay.submit(fragment.paymentOptions, fragment);
    }

    @Override
    public void onValidationError(Map<String, String> error) {
        fragment.binding.cardDetailsLayout.tvError.setVisibility(View.VISIBLE);
        fragment.binding.cardDetailsLayout.tvError.setText(error == null ? null : error.get("description"));
    }
}
