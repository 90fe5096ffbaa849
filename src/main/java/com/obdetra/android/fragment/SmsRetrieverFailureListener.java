package com.obdetra.android.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.obdetra.android.utility.ErrorLogger;

/** The SMS Retriever could not start; the code is then typed by hand. */
class SmsRetrieverFailureListener implements OnFailureListener {

    private final ESOTPBottomSheetFragment fragment;

    SmsRetrieverFailureListener(ESOTPBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ErrorLogger.log(e, fragment.getClass().getSimpleName());
    }
}
