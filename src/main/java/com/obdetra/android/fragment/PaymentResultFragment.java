/*
 * Builds the three result lines from the values stored by setPaymentData. No arguments bundle is
 * read, so these values live only in the fields and must be set on the instance before it is
 * shown.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.Products;

/**
 * The result of a down payment made on {@link ESCOPaymentModesFragment}: the amount paid for the
 * product and the Razorpay payment id as the reference. setPaymentData comes before the view is
 * made.
 */
public class PaymentResultFragment extends ESBaseFragment {

    private Products products;
    private String paymentId;
    private BaseResponseModel responseModel;

    /**
     * Only stores the values and redraws nothing, so a call made after onCreateView shows no
     * change until the view is made again.
     */
    public void setPaymentData(Products products, String paymentId, BaseResponseModel responseModel) {
        this.products = products;
        this.paymentId = paymentId;
        this.responseModel = responseModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_payment_result, container, false);
        ((TextView) rootView.findViewById(R.id.text_view_payment_status)).setText("Down payment successful");
        // When the product or its down-payment detail is missing, the amount line keeps its layout
        // text; otherwise the amount goes through String.valueOf before AmountFormatter.
        if (products != null && products.getDownPaymentDetail() != null) {
            ((TextView) rootView.findViewById(R.id.text_view_payment_amount)).setText("Amount paid: "
                    + AmountFormatter.formatAmount(String.valueOf(products.getDownPaymentDetail().getDownPaymentAmount())));
        }
        ((TextView) rootView.findViewById(R.id.text_view_payment_reference)).setText("Payment reference: " + paymentId);
        return rootView;
    }
}
