package com.obdetra.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.network.RequestType;

/**
 * KYC steps still open (selfie or identity document) in the new KYC journey; param1 holds the
 * journey type when it was opened from video KYC. refresh asks the server for the journey status
 * again, which routes the host to the next screen.
 */
public class KycPendingFragment extends ESBaseFragment {

    private int journeyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            journeyType = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_kyc_journey, container, false);
        return rootView;
    }

    public void refresh() {
        if (callback != null) {
            callback.showProgress(true);
        }
        eventBus.post(new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, new BaseRequest()));
    }

    /** Back from this screen tells the screen that opened it that the steps were left open. */
    public void onBackNavigation() {
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }
}
