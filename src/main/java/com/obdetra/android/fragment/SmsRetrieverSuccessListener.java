package com.obdetra.android.fragment;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** The SMS Retriever is listening; the OTP arrives through the sheet's broadcast receiver. */
class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {

    private final ESOTPBottomSheetFragment fragment;

    SmsRetrieverSuccessListener(ESOTPBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void unused) {
        Log.d(fragment.getClass().getSimpleName(), "SMS retriever started");
    }
}
