/*
 * Receives the SMS Retriever broadcast. When its status is SUCCESS, it takes the first run of six
 * digits from the message text and hands it to the OtpListener set through setOtpListener. Other
 * actions and status codes are ignored, and nothing is delivered while no listener is set. Any
 * exception during handling, such as from missing extras, is caught and logged.
 */
package com.obdetra.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obdetra.android.network.OtpListener;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTPBroadcastReceiver extends BroadcastReceiver {
    OtpListener otpListener = null;

    public void setOtpListener(OtpListener otpListener){
        this.otpListener=otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        //This will match any 6 digit number in the message
                        Pattern pattern = Pattern.compile("(|^)\\d{6}");
                        // The empty alternative in (|^) lets a match start anywhere, so find()
                        // returns the first six consecutive digits even inside a longer number:
                        // "Code 4829137" yields "482913".
                        Matcher matcher = pattern.matcher(message);
                        if (matcher.find() && otpListener!=null) {
                            otpListener.onOtpReceived(matcher.group(0));
                        }
                        break;
                }
            }
        }catch(Exception e){
            ErrorLogger.logError(e, "OTPBroadcastReceiver");
            e.printStackTrace();
        }
    }
}
