/*
 * Reads the e-mail, verified flag and reference list once in onCreate, then shows the e-mail and
 * the reference count when the view is built. refresh turns on the host's progress before posting
 * the status request with an empty BaseRequest.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.RequestType;

import java.util.ArrayList;

/**
 * The customer's references and personal e-mail (param1, verified in param2, references in
 * param3). refresh asks the server for the journey status again.
 */
public class ReferenceListFragment extends ESBaseFragment {

    private String personalEmail;
    private boolean verified;
    private ArrayList<Parcelable> references;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            personalEmail = getArguments().getString("param1");
            // getBoolean gives false when param2 is absent, and getParcelableArrayList gives null,
            // which the count below treats as 0.
            verified = getArguments().getBoolean("param2");
            references = getArguments().getParcelableArrayList("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_reference_list, container, false);
        ((TextView) rootView.findViewById(R.id.text_view_email)).setText(personalEmail);
        TextView textViewCount = rootView.findViewById(R.id.text_view_reference_count);
        // The count is the list size, so three references show "3", and no list shows "0".
        textViewCount.setText(String.valueOf(references == null ? 0 : references.size()));
        return rootView;
    }

    public void refresh() {
        if (callback != null) {
            callback.showProgress(true);
        }
        eventBus.post(new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, new BaseRequest()));
    }
}
