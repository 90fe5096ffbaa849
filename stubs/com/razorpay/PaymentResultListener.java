// Stand-in for Razorpay's PaymentResultListener (com.razorpay; the served checkout 1.6.41 AAR holds
// no classes): the outcome of a submitted payment.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
