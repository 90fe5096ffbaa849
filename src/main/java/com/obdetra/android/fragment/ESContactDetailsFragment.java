/*
 * Shows the residential address step of a profile flow and sends it to the server. onCreateView
 * binds the views and fills the residential type spinner and the city and state suggestion lists.
 * onResume restores a draft that saveContactDetails stores as JSON on pause or panel collapse;
 * with no draft, it asks GpsFetcher for city, state and pincode instead. The next button validates
 * the fields and posts a CONTACT_DETAIL request on the event bus, and onApiResponse turns the
 * reply into calls on the host. The host context is cast to ESProfileActivity throughout, and
 * replies are received only between onStart and onStop.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESProfileActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.background.GpsFetcher;
import com.obdetra.android.bean.requestmodels.ContactDetailsReqModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.moe.pushlibrary.MoEHelper;

import java.util.Arrays;
import java.util.HashMap;
import app.util.AnalyticsTracker;
import com.obdetra.android.dialog.DialogHelper;

public class ESContactDetailsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, GpsFetcher.GpsCallback {

    /**
     * Tag passed to ErrorLogger by every catch block in this class.
     */
    private final String TAG = ESContactDetailsFragment.class.getSimpleName();
    /**
     * The view fields below are filled by the generated binding in onCreateView and set to null in
     * onDestroyView. Code that may run after the view is gone must check them.
     */
    @BindView(R.id.autocomplete_text_view_state)
    AutoCompleteTextView mAutoCompleteTextViewState;
    @BindView(R.id.autocomplete_text_view_city)
    AutoCompleteTextView mAutoCompleteTextViewCity;
    @BindView(R.id.edit_text_pincode)
    AppCompatEditText mEditTextPinCode;
    @BindView(R.id.edit_text_address_line_one)
    EditText mEditTextAddressLineOne;
    @BindView(R.id.edit_text_address_line_two)
    EditText mEditTextAddressLineTwo;
    @BindView(R.id.edit_text_landmark)
    EditText mEditTextLandmark;
    @BindView(R.id.spinner_residential_type)
    Spinner mSpinnerResidentialType;
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;


    /**
     * Reports the submitted city, state and pincode twice: first as attributes of one analytics
     * event, then as user attributes on the MoEngage helper. It runs only after a valid server
     * reply. Any exception is logged, so analytics cannot interrupt reply handling.
     */
    private void trackResidentialInfo() {
        try {
            com.moengage.core.Properties attributes = new com.moengage.core.Properties();
            attributes.addAttribute(getString(R.string.attr_city), mAutoCompleteTextViewCity.getText().toString());
            attributes.addAttribute(getString(R.string.attr_state), mAutoCompleteTextViewState.getText().toString().trim());
            attributes.addAttribute(getString(R.string.attr_pincode), mEditTextPinCode.getText().toString().trim());
            AnalyticsTracker.trackEvent(getString(R.string.event_residential_information_submitted), attributes);

            MoEHelper helper = MoEHelper.getInstance(getActivity());
            helper.setUserAttribute(getString(R.string.attr_city), mAutoCompleteTextViewCity.getText().toString());
            helper.setUserAttribute(getString(R.string.attr_state), mAutoCompleteTextViewState.getText().toString().trim());
            helper.setUserAttribute(getString(R.string.attr_pincode), mEditTextPinCode.getText().toString().trim());
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /** The host's sliding panel closed over this form: a draft of what was entered is kept. */
    public void onPanelCollapsed() {
        saveContactDetails();
    }

    /**
     * Keeps a draft of the form in PreferenceStore under "key_contact_details" for onResume to
     * restore. Nothing is written unless the views are still bound at the time of the call.
     */
    public void saveContactDetails() {
        try {
            // One bound field is checked on behalf of all of them, because unbind clears every
            // field together. After onDestroyView the call writes nothing.
            if (this.mEditTextAddressLineOne != null) {
                ContactDetailsReqModel contactDetailsReqModel = new ContactDetailsReqModel();
                contactDetailsReqModel.setAddressLine1(mEditTextAddressLineOne.getText().toString().trim());
                contactDetailsReqModel.setAddressLine2(mEditTextAddressLineTwo.getText().toString().trim());

                contactDetailsReqModel.setCity(mAutoCompleteTextViewCity.getText().toString().trim());
                contactDetailsReqModel.setState(mAutoCompleteTextViewState.getText().toString().trim());
                contactDetailsReqModel.setLandmark(mEditTextLandmark.getText().toString().trim());

                // The spinner's displayed text is stored rather than its position, and onResume
                // maps the text back to a position. With no selected item this line throws and no
                // draft is written.
                contactDetailsReqModel.setrType(mSpinnerResidentialType.getSelectedItem().toString());
                contactDetailsReqModel.setPincode(mEditTextPinCode.getText().toString().trim());
                PreferenceStore.save("key_contact_details", new com.google.gson.Gson().toJson(contactDetailsReqModel));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            // Only CONTACT_DETAIL replies are handled; any other request type passes through the
            // switch untouched.
            switch (response.requestType) {
                case CONTACT_DETAIL:
                    ((ESProfileActivity) context).showLoading(false);
                    if (response.statusCode == 200) {
                        // A 200 reply takes one of three paths. A valid body updates the host, a
                        // missing body shows the error for the status code, and a body marked
                        // invalid shows the server's message and logs it.
                        if (response.response != null && response.response.isValidFlag()) {
                            ((ESProfileActivity) context).setProgressValue(response.response.getProfileCompletedVo().getProfileProgress());
                            // A complete profile either opens the menu or dismisses the profile
                            // card, depending on the rejection's redirect flag. An incomplete
                            // profile collapses the panel instead.
                            if (response.response.getProfileCompletedVo().getIsProfileComplete()) {
                                if (response.response.getRejectionVO().getCirRedirectFlag()) {
                                    ((ESProfileActivity) context).openMenu();
                                } else {
                                    ((ESProfileActivity) context).dismissProfileCard();
                                }
                            } else {
                                ((ESProfileActivity) context).collapsePanel(true, 0);
                            }

                            // Track user property
                            trackResidentialInfo();

                        } else if (response.response == null) {
                            DialogHelper.showErrorCode(response.statusCode, rootView);
                        } else {
                            DialogHelper.showMessage(response.response.getDashMessage(), rootView);
                            FormValidator.logResponseError(TAG, response.response.getDashMessage(), response.errorMessage);
                        }
                    } else {
                        // Any status other than 200 shows the error for that code, whatever the
                        // body holds.
                        DialogHelper.showErrorCode(response.statusCode, rootView);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_next:
                    // The checks run in form order, and && stops at the first failure, so only
                    // that field reports an error. The landmark is never validated and may be sent
                    // empty. The pincode is the only field checked with the length argument set,
                    // to 6.
                    if (FormValidator.validateEditText(this.mEditTextAddressLineOne,
                            getResources().getString(R.string.enter_house_number), false, 0)
                            && FormValidator.validateEditText(this.mEditTextAddressLineTwo,
                            getResources().getString(R.string.enter_house_number), false, 0)
                            && FormValidator.validateAutoComplete(mAutoCompleteTextViewCity,
                            getResources().getString(R.string.select_city))
                            && FormValidator.validateAutoComplete(mAutoCompleteTextViewState,
                            getResources().getString(R.string.select_state))
                            && FormValidator.validateEditText(this.mEditTextPinCode,
                            getResources().getString(R.string.enter_pin_code), true, 6)
                            && FormValidator.validateSpinner(this.mSpinnerResidentialType,
                            getResources().getString(R.string.select_residential_type))) {
                        // The model is built field for field exactly as in saveContactDetails. A
                        // form field added to one must be added to the other, or the draft and the
                        // request fall out of step.
                        ContactDetailsReqModel contactDetailsReqModel = new ContactDetailsReqModel();
                        contactDetailsReqModel.setAddressLine1(mEditTextAddressLineOne.getText().toString().trim());
                        contactDetailsReqModel.setAddressLine2(mEditTextAddressLineTwo.getText().toString().trim());

                        contactDetailsReqModel.setCity(mAutoCompleteTextViewCity.getText().toString().trim());
                        contactDetailsReqModel.setState(mAutoCompleteTextViewState.getText().toString().trim());
                        contactDetailsReqModel.setLandmark(mEditTextLandmark.getText().toString().trim());

                        contactDetailsReqModel.setrType(mSpinnerResidentialType.getSelectedItem().toString());
                        contactDetailsReqModel.setPincode(mEditTextPinCode.getText().toString().trim());
                        ((ESProfileActivity) context).showLoading(true);
                        ApiRequest request = new ApiRequest(RequestType.CONTACT_DETAIL, contactDetailsReqModel);
                        // The request goes out over the event bus. The reply comes back through
                        // onApiResponse, which hides the loading shown just above.
                        eventBus.post(request);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_escontact_details, container, false);
        // The context is taken from the inflated view and later cast to ESProfileActivity, so this
        // fragment must be hosted by that activity.
        context = rootView.getContext();
        // Binding must happen before the try block, which uses the bound fields. The unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            ((ESProfileActivity) context).setPanelContent(this.mRelLayTitle);

            rootView.findViewById(R.id.button_next).setOnClickListener(ESContactDetailsFragment.this);
            // Set Adapter of spinner
            mSpinnerResidentialType.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner,
                    getResources().getStringArray(R.array.residential_type)));
            mSpinnerResidentialType.setOnTouchListener(new SpinnerTouchListener(ESContactDetailsFragment.this));

            // Setting city, state
            mAutoCompleteTextViewCity.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view,
                    Arrays.asList(getResources().getStringArray(R.array.city))));
            // A threshold of 1 shows suggestions as soon as one character is typed, the smallest
            // value AutoCompleteTextView allows.
            mAutoCompleteTextViewCity.setThreshold(1);
            mAutoCompleteTextViewState.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view,
                    Arrays.asList(getResources().getStringArray(R.array.state))));
            mAutoCompleteTextViewState.setThreshold(1);
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null. In the fragment lifecycle, onPause has
        // already run by this point, so the draft was saved while the views still existed.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveContactDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If read returns null, fromJson returns null too, and the GPS branch below runs.
            String strJson = PreferenceStore.read("key_contact_details");
            ContactDetailsReqModel contactDetailsReqModel = new com.google.gson.Gson().fromJson(strJson, ContactDetailsReqModel.class);
            // A draft takes priority over GPS. The form is filled from the draft only when the
            // fragment is resumed, a draft exists and the views are bound; otherwise a GPS lookup
            // starts.
            if (isResumed() && contactDetailsReqModel != null && this.mEditTextAddressLineOne != null) {
                this.mEditTextAddressLineOne.setText(contactDetailsReqModel.getAddressLine1());
                this.mEditTextAddressLineTwo.setText(contactDetailsReqModel.getAddressLine2());
                this.mEditTextPinCode.setText(contactDetailsReqModel.getPincode());
                this.mEditTextLandmark.setText(contactDetailsReqModel.getLandmark());

                this.mAutoCompleteTextViewCity.setText(contactDetailsReqModel.getCity());
                this.mAutoCompleteTextViewState.setText(contactDetailsReqModel.getState());

                // The stored type is matched against the same array the spinner adapter was built
                // from, and its index there is used as the spinner position. For example, a type
                // stored as the third entry selects position 2. A value not in the array leaves
                // the selection unchanged.
                if (contactDetailsReqModel.getrType() != null && contactDetailsReqModel.getrType().length() > 0
                        && Arrays.asList(getResources().getStringArray(R.array.residential_type))
                        .contains(contactDetailsReqModel.getrType())) {
                    this.mSpinnerResidentialType.setSelection(Arrays.asList(getResources()
                            .getStringArray(R.array.residential_type)).indexOf(contactDetailsReqModel.getrType()));
                }
            } else {
                new GpsFetcher(context, this);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so replies posted while this fragment is stopped are
        // not delivered to it. eventBus may be null, so both methods check it.
        if (eventBus != null) {
            eventBus.register(this);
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
    public void onGpsDataReceived(HashMap<String, String> contract) {
        try {
            contract.toString();
            // A GPS result that arrives when the fragment is not resumed is dropped, so the fields
            // are written only while the form is in use.
            if (isResumed()) {
                mAutoCompleteTextViewCity.setText(contract.get("gps_city"));
                mAutoCompleteTextViewState.setText(contract.get("gps_state"));
                mEditTextPinCode.setText(contract.get("gps_pincode"));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }
}
