/*
 * Collects the current address from five text fields and saves it through the shared request bus.
 * A tap on save builds the request and turns progress on. The reply arrives in onApiResponse,
 * which is registered on the bus only between onStart and onStop. On success the next step depends
 * on the host activity; on failure an error dialog is shown on the root view.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESNewKycJourneyActivity;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.addressDetails;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;

/**
 * Current residential address form. Save sends SAVE_CURRENT_ADDRESS; after it, the KYC journey
 * asks for its next step, and the menu goes back.
 */
public class CurrentAddressFragment extends ESBaseFragment implements ResponseListener {

    private EditText editTextHouseNo, editTextAddress, editTextArea, editTextCity, editTextPincode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.home_address_input_layout, container, false);
        editTextHouseNo = rootView.findViewById(R.id.etFlatNo);
        editTextAddress = rootView.findViewById(R.id.etCompleteAddress);
        editTextArea = rootView.findViewById(R.id.etArea);
        editTextCity = rootView.findViewById(R.id.etCity);
        editTextPincode = rootView.findViewById(R.id.etPincode);
        rootView.findViewById(R.id.btnSaveHomeAddress).setOnClickListener(view -> saveAddress());
        return rootView;
    }

    private void saveAddress() {
        addressDetails address = new addressDetails();
        address.setAddressLine1(editTextHouseNo.getText().toString().trim());
        address.setAddressLine2(editTextAddress.getText().toString().trim());
        address.setLandmark(editTextArea.getText().toString().trim());
        address.setCity(editTextCity.getText().toString().trim());
        address.setPincode(editTextPincode.getText().toString().trim());
        if (callback != null) {
            callback.showProgress(true);
        }
        eventBus.post(new ApiRequest(RequestType.SAVE_CURRENT_ADDRESS, address));
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        // The bus is shared by every screen, so replies to other request types return here before
        // progress is touched.
        if (response.requestType != RequestType.SAVE_CURRENT_ADDRESS) {
            return;
        }
        // Progress is turned off on both success and failure.
        if (callback != null) {
            callback.showProgress(false);
        }
        if (response.statusCode == 200) {
            // Only the host type decides the branch: ESNewKycJourneyActivity gets a status request
            // with an empty BaseRequest, and any other host goes back when a callback is set.
            if (context instanceof ESNewKycJourneyActivity) {
                eventBus.post(new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, new BaseRequest()));
            } else if (callback != null) {
                callback.goBack();
            }
        } else {
            DialogHelper.showError(response.statusCode, rootView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }
}
