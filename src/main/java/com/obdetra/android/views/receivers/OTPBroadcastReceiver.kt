/*
 * Receives SMS Retriever broadcasts, pulls a six-digit code out of a successfully retrieved
 * message and passes it to the listener set beforehand, while timeouts are only logged. The
 * listener must be assigned before the message arrives, or the code is dropped. Any exception
 * inside onReceive is caught, printed and sent to DataLakeLogger.
 */
package com.obdetra.android.views.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.context.AppContextHolder
import app.listeners.OtpInputListener
import app.util.AppLogger
import app.util.DataLakeLogger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class OTPBroadcastReceiver : BroadcastReceiver() {
    var listener: OtpInputListener? = null
        /**
         * The JVM setter is renamed so it does not clash with setListener below, which takes only
         * a non-null listener.
         */
        @JvmName("assignListener") set

    fun setListener(listener: OtpInputListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent?.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                        // Extract sms using regex
                        val pattern = Pattern.compile("(|^)\\d{6}")
                        // A message with no text throws here, and the catch block below handles
                        // it.
                        val matcher = pattern.matcher(message!!)
                        // The empty alternative lets six digits match anywhere, even inside a
                        // longer run, and only the first match is used: for "code 12345678",
                        // "123456" is delivered.
                        if (matcher.find() && listener != null) {
                            val otp = matcher.group(0)
                            if (otp != null) {
                                listener?.onOtpReceived(otp)
                            }
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                        AppLogger.logError("Timeout SMS retrival")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
    }
}
