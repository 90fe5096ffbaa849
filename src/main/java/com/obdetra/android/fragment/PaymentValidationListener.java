package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Toast;

import com.razorpay.ValidationListener;

import java.util.Map;

/**
 * The repayment order check of {@link ESRepaymentModesFragmentNew}: a valid payment is submitted,
 * the Razorpay pages showing in the web view in place of the mode lists; otherwise the reason is
 * shown.
 */
class PaymentValidationListener implements ValidationListener {

    private final ESRepaymentModesFragmentNew fragment;

    PaymentValidationListener(ESRepaymentModesFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidationSuccess() {
        fragment.binding.layoutPaymentModes.setVisibility(View.GONE);
        fragment.binding.webView.setVisibility(View.VISIBLE);
        fragment.razorpay.submit(fragment.paymentJson, fragment);
    }

    @Override
    public void onValidationError(Map<String, String> error) {
        Toast.makeText(fragment.binding.getRoot().getContext(),
                "Validation: " + (error == null ? "" : error.get("field") + " " + error.get("description")),
                Toast.LENGTH_SHORT).show();
    }
}
