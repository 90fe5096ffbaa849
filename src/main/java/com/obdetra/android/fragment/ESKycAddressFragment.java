/*
 * Shows a KYC address form, optionally prefilled, and saves it to the server. The arguments carry
 * a bundle of address values and a document name. A flag inside that bundle decides whether the
 * host is the salary-card activity or the bank KYC journey activity, and every host call casts to
 * that class. Pressing Next validates the fields in order and sends a SAVE_KYC_ADDRESS request
 * through apiManager. The reply reaches onApiResponse only while the fragment is registered as a
 * listener between onStart and onStop; success moves the flow on and failure shows an alert.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.ContactDetailsReqModel;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.widget.AutoCompleteAdapter;

import java.util.Arrays;

/**
 * Receives server replies as a ResponseListener, and its click handler reacts only to the Next
 * button.
 */
public class ESKycAddressFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener {
    private final String logTag = ESKycAddressFragment.class.getSimpleName();

    /**
     * Document named in the subtitle, replaced from the "param2" argument in onCreate.
     */
    private String documentName = "";
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.textview_sub_title)
    TextView mTextviewSubTitle;
    @BindView(R.id.edit_text_address_line_1)
    EditText mEditTextAddressLineOne;
    @BindView(R.id.edit_text_address_line_2)
    EditText mEditTextAddressLineTwo;
    @BindView(R.id.check_box_is_permanent_add)
    CheckBox mCheckBoxIsPermanentAdd;
    @BindView(R.id.edit_text_landmark)
    EditText mEditTextLandMark;
    @BindView(R.id.auto_complete_text_view_city)
    AutoCompleteTextView mAutoCompleteTextViewCity;
    @BindView(R.id.auto_complete_text_view_state)
    AutoCompleteTextView mAutoCompleteTextViewState;
    @BindView(R.id.edit_text_pin_code)
    AppCompatEditText mEditTextPinCode;
    @BindView(R.id.button_next)
    Button mButtonNext;
    /**
     * Prefill values under the keys address1, address2, landmark, city, state and pinCode, plus
     * the isFromSalaryKyc flag; it is also reused when the checkbox is ticked.
     */
    private Bundle addressBundle;
    /**
     * Chooses which host activity class every cast in this fragment uses, and whether the request
     * is marked as a salary-card request.
     */
    private boolean isFromSalaryCard = false;

    public ESKycAddressFragment() {
        // Required empty public constructor
    }

    /**
     * Runs from onCreateView after binding, because every step here uses the bound views.
     */
    private void setupViews() {
        try {
            if (!isFromSalaryCard) {
                ((ESBankKYCJourneyActivity) context).setPanelContent(mRelLayTitle);
            }
            mButtonNext.setOnClickListener(this);
            mAutoCompleteTextViewCity.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.city))));
            // A threshold of 1 shows suggestions from the first typed character.
            mAutoCompleteTextViewCity.setThreshold(1);
            mAutoCompleteTextViewState.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.state))));
            mAutoCompleteTextViewState.setThreshold(1);
            if (addressBundle != null) {
                fillAddressFields(addressBundle);
            }
            // Ticking the box refills the fields from the same arguments bundle, and unticking
            // clears all six fields, including any text the user typed.
            mCheckBoxIsPermanentAdd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    fillAddressFields(addressBundle);
                } else {
                    mEditTextAddressLineOne.setText("");
                    mEditTextAddressLineTwo.setText("");
                    mEditTextLandMark.setText("");
                    mAutoCompleteTextViewCity.setText("");
                    mAutoCompleteTextViewState.setText("");
                    mEditTextPinCode.setText("");
                }
            });
            mTextviewSubTitle.setText(String.format("Enter address as per %s", documentName));
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Missing string keys set empty text. The pin code is stored as an int, and getInt returns 0
     * for a missing key, so 0 leaves the pin field untouched while 123456 is shown as "123456".
     */
    private void fillAddressFields(Bundle bundle) {
        try {
            mEditTextAddressLineOne.setText(bundle.getString("address1"));
            mEditTextAddressLineTwo.setText(bundle.getString("address2"));
            mEditTextLandMark.setText(bundle.getString("landmark"));
            mAutoCompleteTextViewCity.setText(bundle.getString("city"));
            mAutoCompleteTextViewState.setText(bundle.getString("state"));
            if (bundle.getInt("pinCode") != 0) {
                mEditTextPinCode.setText(String.valueOf(bundle.getInt("pinCode")));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Success needs status 200, a model and a true valid flag. The salary-card path hides loading,
     * pops this fragment, shows the pickup-document screen with param1 false and param2 true, and
     * logs the same event to both trackers. The bank path hides progress, reports a
     * SAVE_KYC_ADDRESS flag to the activity's callback if one is set, and shows a snackbar.
     */
    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            // Only the KYC address save reply is handled here.
            if (response.requestType == RequestType.SAVE_KYC_ADDRESS) {
                if (response.statusCode == 200 && response.responseModel != null && response.responseModel.isValidFlag()) {
                    if (isFromSalaryCard) {
                        ((ESSalaryCardActivity) context).showLoading(false);
                        ((ESSalaryCardActivity) context).popFragment();
                        Fragment fragment = new ESPickupDocumentFragment();
                        Bundle arguments = new Bundle();
                        arguments.putBoolean("param1", false);
                        arguments.putBoolean("param2", true);
                        fragment.setArguments(arguments);
                        ((ESSalaryCardActivity) context).showFragment(fragment, true);
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.event_sc_addr_done));
                        EventTracker.getInstance().trackEvent(getString(R.string.event_sc_addr_done), true);
                    } else {
                        ((ESBankKYCJourneyActivity) context).showProgress(false);
                        if (((ESBankKYCJourneyActivity) context).callback != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("SAVE_KYC_ADDRESS", true);
                            ((ESBankKYCJourneyActivity) context).callback.onResult(bundle, "SAVE_KYC_ADDRESS");
                        }
                        formValidator.showSnackBar("Successfully Updated..!!", rootView);
                    }
                } else {
                    // On failure the loading state is cleared on the matching host, then the
                    // server's message, or a message derived from the status code when there is no
                    // model, is shown and reported.
                    if (isFromSalaryCard) {
                        ((ESSalaryCardActivity) context).showLoading(false);
                    } else {
                        ((ESBankKYCJourneyActivity) context).showProgress(false);
                    }
                    if (response.responseModel != null) {
                        dialogHelper.showAlert(response.responseModel.getDashMessage(), null, false);
                        Utility.getInstance(context).reportError(logTag, response.responseModel.getDashMessage(), response.errorDetails);
                    } else {
                        dialogHelper.showAlert(dialogHelper.getErrorMessage(response.statusCode), null, false);
                        Utility.getInstance(context).reportError(logTag, dialogHelper.getErrorMessage(response.statusCode), response.errorDetails);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_next:
                    // The checks are chained with &&, so they stop at the first failing field;
                    // landmark is never checked, and the pin code is checked with a length of 6.
                    if (Utility.getInstance(context).validateRequiredLength(mEditTextAddressLineOne, getResources().getString(R.string.enter_house_number), false, 0)
                            && Utility.getInstance(context).validateRequiredLength(mEditTextAddressLineTwo, getResources().getString(R.string.enter_house_number), false, 0)
                            && Utility.getInstance(context).validateNotEmpty(mAutoCompleteTextViewCity, getResources().getString(R.string.select_city))
                            && Utility.getInstance(context).validateNotEmpty(mAutoCompleteTextViewState, getResources().getString(R.string.select_state))
                            && Utility.getInstance(context).validateRequiredLength(mEditTextPinCode, getResources().getString(R.string.enter_pin_code), true, 6)) {
                        ContactDetailsReqModel contactDetailsReqModel = new ContactDetailsReqModel();
                        contactDetailsReqModel.setAddressLine1(mEditTextAddressLineOne.getText().toString());
                        contactDetailsReqModel.setAddressLine2(mEditTextAddressLineTwo.getText().toString());
                        contactDetailsReqModel.setLandmark(mEditTextLandMark.getText().toString());
                        contactDetailsReqModel.setCity(mAutoCompleteTextViewCity.getText().toString());
                        contactDetailsReqModel.setState(mAutoCompleteTextViewState.getText().toString());
                        contactDetailsReqModel.setPincode(mEditTextPinCode.getText().toString());
                        // The checkbox state is sent along with the address.
                        contactDetailsReqModel.setIsSelected(mCheckBoxIsPermanentAdd.isChecked());
                        if (isFromSalaryCard) {
                            // Salary-card saves are marked with reqType "salaryCard", and the bank
                            // flow leaves it unset.
                            contactDetailsReqModel.setReqType("salaryCard");
                            ((ESSalaryCardActivity) context).showLoading(true);
                        } else {
                            ((ESBankKYCJourneyActivity) context).showProgress(true);
                        }
                        // The reply comes back through onApiResponse only while this fragment is
                        // registered, between onStart and onStop.
                        ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_KYC_ADDRESS, contactDetailsReqModel);
                        apiManager.execute(apiRequest);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * isFromSalaryCard is read from inside the nested bundle rather than from the arguments
     * themselves; without arguments the defaults stay, meaning the bank host and an empty document
     * name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            addressBundle = getArguments().getBundle("param1");
            documentName = getArguments().getString("param2");
            isFromSalaryCard = addressBundle.getBoolean("isFromSalaryKyc", false);
        }
    }

    /**
     * Order matters: inflate, take the context, bind, then set up the views, which need the bound
     * fields and context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_kyc_address, container, false);
            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);
            setupViews();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registration here pairs with removal in onStop, so replies are delivered only while
            // the fragment is started.
            if (apiManager != null) {
                apiManager.addListener(this);
            }
            // On the salary-card path the host title is set each time the fragment starts.
            if (isFromSalaryCard) {
                ((ESSalaryCardActivity) context).setTitle(getResources().getString(R.string.salary_card_address_title));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After removal, replies that arrive while the fragment is stopped are not delivered to
        // it.
        if (apiManager != null) {
            apiManager.removeListener(this);
        }
    }
}
