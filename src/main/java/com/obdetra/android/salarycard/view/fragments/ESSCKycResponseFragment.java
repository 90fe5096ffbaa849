package com.obdetra.android.salarycard.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/**
 * The outcome of the salary card's KYC. When it asks for a retry (argument "shouldRetry"), Back
 * on ESSalaryCardActivity skips the screen below it as well.
 */
public class ESSCKycResponseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_esoffline_kyc_response, container, false);
    }

    public boolean shouldRetry() {
        return getArguments() != null && getArguments().getBoolean("shouldRetry");
    }
}
