package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Toast;

import com.razorpay.ValidationListener;

import java.util.Map;

/**
 * The down-payment order check of {@link ESCOPaymentModesFragment}: a valid order is submitted,
 * the Razorpay pages showing in the web view in place of the mode lists; otherwise the reason is
 * shown.
 */
class OrderValidationCallback implements ValidationListener {

    private final ESCOPaymentModesFragment fragment;

    OrderValidationCallback(ESCOPaymentModesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidationSuccess() {
        fragment.binding.paymentModesContainer.setVisibility(View.GONE);
        fragment.binding.paymentWebView.setVisibility(View.VISIBLE);
        fragment.razorpay.submit(fragment.orderJson, fragment);
    }

    @Override
    public void onValidationError(Map<String, String> error) {
        Toast.makeText(fragment.binding.getRoot().getContext(),
                "Validation: " + (error == null ? "" : error.get("field") + " " + error.get("description")),
                Toast.LENGTH_SHORT).show();
    }
}
