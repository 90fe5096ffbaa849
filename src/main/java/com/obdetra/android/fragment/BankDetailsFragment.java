package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.GetNewKycData;

/**
 * Bank details step of the KYC journey. The form is filled from the bank details the journey
 * status returned ("bankDetails"), or, in the smart repay update, from the account number it is
 * given ("accountNo").
 */
public class BankDetailsFragment extends ESBaseFragment {

    private boolean fromKyc;
    private boolean isFromSmartRepay;
    private String accountNo;
    private GetNewKycData.BankDetailsObject bankDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromKyc = getArguments().getBoolean("fromKyc");
            isFromSmartRepay = getArguments().getBoolean("isFromSmartRepay");
            accountNo = getArguments().getString("accountNo");
            bankDetails = (GetNewKycData.BankDetailsObject) getArguments().getSerializable("bankDetails");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.kyc_bank_details, container, false);
        EditText editTextAccountNo = rootView.findViewById(R.id.accountNumberInput);
        EditText editTextIfsc = rootView.findViewById(R.id.ifscInput);
        if (bankDetails != null) {
            editTextAccountNo.setText(bankDetails.getAccountNumber());
            editTextIfsc.setText(bankDetails.getIfscCode());
        } else if (accountNo != null) {
            editTextAccountNo.setText(accountNo);
        }
        return rootView;
    }
}
