package com.obdetra.android.network;

/**
 * Receives the one-time password read from an SMS (OTPBroadcastReceiver). The receiver calls
 * onOtpReceived; a screen overrides the form it was written against, and the default hands on.
 */
public interface OtpListener {

    default void onOtpReceived(String otp) { setOtpFromSms(otp); }
    default void setOtpFromSms(String otp) { }
}
