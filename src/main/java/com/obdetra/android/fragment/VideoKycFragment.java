package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.RequestType;

/**
 * Video KYC entry of the KYC journey (opened with the launching intent's extras). "Complete now"
 * asks the server for the journey status, which routes the host to the pending KYC step.
 */
public class VideoKycFragment extends ESBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.item_dash_vkyc, container, false);
        rootView.findViewById(R.id.btn_complete_now).setOnClickListener(view -> {
            if (callback != null) {
                callback.showProgress(true);
            }
            eventBus.post(new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, new BaseRequest()));
        });
        return rootView;
    }
}
