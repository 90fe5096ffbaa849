package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.RequestType;

import java.util.ArrayList;

/**
 * Work e-mail step of the new KYC journey: shows the office e-mail it is given (emailId), whether
 * an OTP is needed (isOtpReq) and the allowed domains (domainName). refresh asks the server for
 * the journey status again.
 */
public class EmailVerificationFragment extends ESBaseFragment {

    private String emailStatus;
    private String emailId;
    private boolean isOtpReq;
    private ArrayList<String> domainNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            emailStatus = getArguments().getString("emailStatus");
            emailId = getArguments().getString("emailId");
            isOtpReq = getArguments().getBoolean("isOtpReq");
            domainNames = getArguments().getStringArrayList("domainName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_es_work_email_verify, container, false);
        EditText editTextEmail = rootView.findViewById(R.id.edt_work_email);
        editTextEmail.setText(emailId);
        rootView.findViewById(R.id.lin_lay_otp).setVisibility(isOtpReq ? View.VISIBLE : View.GONE);
        return rootView;
    }

    public void refresh() {
        if (callback != null) {
            callback.showProgress(true);
        }
        eventBus.post(new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, new BaseRequest()));
    }
}
