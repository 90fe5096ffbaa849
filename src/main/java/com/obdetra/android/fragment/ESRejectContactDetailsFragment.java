/*
 * Collects a current-address form, stores it as JSON under the preference key
 * "key_contact_details", and reports completion to the host activity. onStart refills the fields
 * from that stored JSON. If nothing is stored, it starts a GpsFetcher whose callback,
 * fillAddressFromGps, fills the fields. Pressing next validates the fields and saves them. It then
 * either posts a SAVE_LO_HOLD request on the event bus, when the "submit" flag is on, or signals
 * success to the host at once. Responses reach onApiResponse. The stored preference entry is what
 * passes data from saveContactDetails to both onStart and the outgoing request.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.background.GpsFetcher;
import com.obdetra.android.bean.requestmodels.ContactDetailsReqModel;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.obdetra.android.widget.CustomSpinnerAdapter;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class ESRejectContactDetailsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, GpsFetcher.GpsCallback {
    private final String TAG = ESRejectContactDetailsFragment.class.getSimpleName();
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.edit_text_address_line_one)
    EditText mEditTextAddressLineOne;
    @BindView(R.id.edit_text_address_line_two)
    EditText getmEditTextAddressLineTwo;
    @BindView(R.id.edit_text_landmark)
    EditText mEditTextLandmark;
    @BindView(R.id.spinner_residential_type)
    Spinner mSpinnerResidentialType;
    @BindView(R.id.autocomplete_text_view_city)
    AutoCompleteTextView mAutoCompleteTextViewCity;
    @BindView(R.id.autocomplete_text_view_state)
    AutoCompleteTextView mAutoCompleteTextViewState;
    @BindView(R.id.edit_text_pincode)
    EditText mEditTextPinCode;
    /**
     * Set only in onAttach when the host implements FragmentHost. Otherwise it stays null, and
     * calls on it throw inside the surrounding try blocks, where they are logged.
     */
    private FragmentHost listener;

    /** The host's sliding panel closed over this form: what was entered is saved. */
    public void onPanelCollapsed() {
        saveContactDetails();
    }

    /**
     * Copies every field's current text into a ContactDetailsReqModel and overwrites the stored
     * JSON with it. Empty fields are stored as empty strings. If the spinner has no selection,
     * getSelectedItem returns null, toString throws, and the catch logs it without saving
     * anything.
     */
    public void saveContactDetails() {
        try {
            ContactDetailsReqModel reqModel = new ContactDetailsReqModel();
            reqModel.setAddressLine1(mEditTextAddressLineOne.getText().toString());
            reqModel.setAddressLine2(getmEditTextAddressLineTwo.getText().toString());
            reqModel.setCity(mAutoCompleteTextViewCity.getText().toString());
            reqModel.setState(mAutoCompleteTextViewState.getText().toString());
            reqModel.setLandmark(mEditTextLandmark.getText().toString());
            reqModel.setrType(mSpinnerResidentialType.getSelectedItem().toString());
            reqModel.setPincode(mEditTextPinCode.getText().toString());
            // onStart reads this same key to refill the form, and onClick reads it to build the
            // request body.
            preferenceStore.put("key_contact_details", new Gson().toJson(reqModel));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * Handles two request types and ignores all others. Each handled branch first hides the
     * progress indicator that onClick showed.
     */
    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            switch (apiResponse.requestType) {
                case SAVE_LO_HOLD:
                    listener.showProgress(false);
                    // Success needs both HTTP 200 and a valid flag in the body. A 200 with an
                    // invalid flag falls to the error branch, just like a non-200 status.
                    if (apiResponse.statusCode == 200 && apiResponse.data.isValidFlag()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("CURRENT_ADDRESS_SUCCESS", true);
                        // The result goes to whichever host type is attached, through a
                        // null-checked callback or presenter. Any other host type gets nothing.
                        if (context instanceof ESBankKYCJourneyActivity) {
                            if (((ESBankKYCJourneyActivity) context).callback != null)
                                ((ESBankKYCJourneyActivity) context).callback.onResult(bundle, "CURRENT_ADDRESS_SUCCESS");
                        } else if (context instanceof ESLoHoldActivity) {
                            if (((ESLoHoldActivity) context).presenter != null)
                                ((ESLoHoldActivity) context).presenter.onResult(bundle, "CURRENT_ADDRESS_SUCCESS");
                        }
                    } else {
                        dialogHelper.showError(apiResponse.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(apiResponse.statusCode), apiResponse.message);
                    }
                    break;
                // Has three outcomes: 200 with a valid flag closes the activity, 200 with an
                // invalid flag shows the server's dash message, and any other status shows the
                // status-code error.
                case SAVE_CURRENT_ADDRESS:
                    listener.showProgress(false);
                    if (apiResponse.statusCode == 200) {
                        if (apiResponse.data.isValidFlag()) {
                            // requireNonNull throws if the fragment is already detached, and the
                            // outer catch then logs it.
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            DialogHelper.getInstance(context).showMessage(apiResponse.data.getDashMessage(), null, false);
                            Utility.getInstance(context).reportError(TAG, apiResponse.data.getDashMessage(), apiResponse.message);
                        }
                    } else {
                        DialogHelper.getInstance(context).showError(apiResponse.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(apiResponse.statusCode), apiResponse.message);
                    }
                    break;


            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentHost) {
            this.listener = (FragmentHost) context;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_next:
                    // The && chain stops at the first failure, so only one message shows at a
                    // time. Fields are checked in this order: line one, line two, city, state, pin
                    // code, residential type. The landmark field is not checked.
                    if (formValidator.validateRequiredLength(mEditTextAddressLineOne, getResources().getString(R.string.enter_house_number), false, 0)
                            && formValidator.validateRequiredLength(getmEditTextAddressLineTwo, getResources().getString(R.string.enter_house_number), false, 0)
                            && formValidator.validateNotEmpty(mAutoCompleteTextViewCity, getResources().getString(R.string.select_city))
                            && formValidator.validateNotEmpty(mAutoCompleteTextViewState, getResources().getString(R.string.select_state))
                            && formValidator.validateRequiredLength(mEditTextPinCode, getResources().getString(R.string.enter_pin_code), false, 0)
                            && formValidator.validateSpinnerSelection(mSpinnerResidentialType, getResources().getString(R.string.select_residential_type))) {
                        // The form is saved first because the request below is built by reading
                        // the stored JSON back, not by reading the views.
                        saveContactDetails();
                        // With the flag on, the address goes to the server and completion waits
                        // for onApiResponse. With it off, success is reported here at once.
                        if (FeatureFlags.getInstance().isEnabled("submit")) {
                            RejectRequestModel request = new RejectRequestModel();
                            request.setAddressDetails(new Gson().fromJson(preferenceStore.get("key_contact_details"), ContactDetailsReqModel.class));
                            // The progress indicator stays up until the SAVE_LO_HOLD branch of
                            // onApiResponse hides it.
                            this.listener.showProgress(true);
                            ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, request);
                            eventBus.post(apiRequest);
                        } else {
                            // This builds the same bundle and key as a successful SAVE_LO_HOLD
                            // response, so the host sees the same result on both paths.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("CURRENT_ADDRESS_SUCCESS", true);
                            if (context instanceof ESBankKYCJourneyActivity)
                                ((ESBankKYCJourneyActivity) context).callback.onResult(bundle, "CURRENT_ADDRESS_SUCCESS");
                            else if (context instanceof ESLoHoldActivity) {
                                ((ESLoHoldActivity) context).presenter.onResult(bundle, "CURRENT_ADDRESS_SUCCESS");

                            }
                        }

                    }


                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is replaced with the root view's context, which the adapters and later calls
        // use. Binding happens before the try block because every step inside it uses the bound
        // views.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_contact_details, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // The title layout is passed to the host to show as its panel content.
            this.listener.setPanelContent(mRelLayTitle);
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
            // The spinner's entries come from the residential_type array. onStart relies on that
            // same order when it restores a selection by index.
            mSpinnerResidentialType.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.residential_type)));
            mAutoCompleteTextViewCity.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.city))));
            // A threshold of 1 makes suggestions appear once the user has typed one character.
            mAutoCompleteTextViewCity.setThreshold(1);
            mAutoCompleteTextViewState.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.state))));
            mAutoCompleteTextViewState.setThreshold(1);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered on the event bus only between onStart and onStop.
        if (eventBus != null) {
            eventBus.register(this);
        }
        try {
            String contactDetails = preferenceStore.get("key_contact_details");
            // When nothing is stored, Gson returns null for a null input, and the GPS branch runs
            // instead.
            ContactDetailsReqModel reqModel = new Gson().fromJson(contactDetails, ContactDetailsReqModel.class);
            if (reqModel != null) {
                mEditTextAddressLineOne.setText(reqModel.getAddressLine1());
                getmEditTextAddressLineTwo.setText(reqModel.getAddressLine2());
                mEditTextPinCode.setText(reqModel.getPincode());
                mEditTextLandmark.setText(reqModel.getLandmark());
                mAutoCompleteTextViewCity.setText(reqModel.getCity());
                mAutoCompleteTextViewState.setText(reqModel.getState());
                // The stored type is restored only when it is non-empty and appears in the array.
                // Its list position is the spinner index: a value stored as the array's third
                // entry selects position 2.
                if (reqModel.getrType() != null && reqModel.getrType().length() > 0 && Arrays.asList(getResources().getStringArray(R.array.residential_type)).contains(reqModel.getrType()))
                    mSpinnerResidentialType.setSelection(Arrays.asList(getResources().getStringArray(R.array.residential_type)).indexOf(reqModel.getrType()));
            } else {
                // No saved address yet: prefill from the device location
                new GpsFetcher(context, this);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }


    @Override
    public void fillAddressFromGps(HashMap<String, String> stringStringHashMap) {
        try {
            stringStringHashMap.toString();
            // Results that arrive while the fragment is not resumed are dropped, so the fields are
            // not touched then.
            if (isResumed()) {
                mEditTextAddressLineOne.setText(stringStringHashMap.get("gps_houseno"));
                getmEditTextAddressLineTwo.setText(stringStringHashMap.get("gps_street"));
                mAutoCompleteTextViewCity.setText(stringStringHashMap.get("gps_city"));
                mAutoCompleteTextViewState.setText(stringStringHashMap.get("gps_state"));
                mEditTextPinCode.setText(stringStringHashMap.get("gps_pincode"));
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
}
