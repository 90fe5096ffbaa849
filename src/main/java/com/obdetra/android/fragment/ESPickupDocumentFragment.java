/*
 * Shows a pickup form with address fields, a date spinner and a time spinner, filled from the
 * server and sent back on confirmation. On view creation it binds views with Butter Knife, sets up
 * city and state autocompletion and sends a PICKUP_DETAILS request on the shared eventBus. The
 * reply arrives in onResponse, which fills the form through bindPickupInfo. The next button
 * validates the fields and sends SAVE_PICKUP_DETAILS; its reply either finishes the host activity
 * or reports success through the journey activity's callback. Two argument flags choose between a
 * salary-card host and a KYC journey host, and the fragment is registered on eventBus only between
 * onStart and onStop.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.PickInfoSaveReqModel;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.obdetra.android.widget.CustomSpinnerAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * context is cast to ESSalaryCardActivity when isSalaryCard is true and to
 * ESBankKYCJourneyActivity otherwise. The host must match the flag, or the casts throw
 * ClassCastException, which the surrounding catch blocks then log.
 */
public class ESPickupDocumentFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener {
    /**
     * Tag passed along with every caught exception to ErrorLogger and with server errors to
     * reportError.
     */
    private final String logTag = ESPickupDocumentFragment.class.getSimpleName();

    @BindView(R.id.text_view_message)
    TextView mTextViewMessage;

    @BindView(R.id.spinner_monthly_repay_date)
    Spinner mSpinnerMonthlyRepayDate;

    /**
     * Has no adapter until bindPickupInfo runs. After that its adapter is replaced each time a
     * date is picked.
     */
    @BindView(R.id.spinner_select_monthly_repayment_date_time)
    Spinner mSpinnerMonthlyRepayDateTime;

    @BindView(R.id.button_next)
    Button mButtonNext;

    @BindView(R.id.edit_text_address_line_one)
    EditText mEditTextAddressLineOne;

    @BindView(R.id.edit_text_address_line_two)
    EditText mEditTextAddressLineTwo;

    @BindView(R.id.edit_text_landmark)
    EditText mEditTextLandMark;

    @BindView(R.id.autocomplete_text_view_city)
    AutoCompleteTextView mAutoCompleteTextViewCity;

    @BindView(R.id.autocomplete_text_view_state)
    AutoCompleteTextView mAutoCompleteTextViewState;

    @BindView(R.id.edit_text_pincode)
    EditText mEditTextPinCode;

    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;

    @BindView(R.id.rel_lay_button)
    RelativeLayout mRelativeLayoutButton;

    @BindView(R.id.rel_lay_middle)
    RelativeLayout mRelativeLayoutMainContainer;

    /**
     * Made INVISIBLE in standalone mode, so it keeps its layout space while hidden.
     */
    @BindView(R.id.view_slider)
    View mViewSlider;

    /**
     * Read from the arguments "param1" and "param2" in onCreate. Either flag being true makes a
     * successful save finish the activity, and isSalaryCard also picks the host type for every
     * cast.
     */
    private boolean isStandalone = false, isSalaryCard = false;
    /**
     * Rebuilt on each date selection: a "select time" placeholder at index 0, followed by the
     * slots of the chosen date.
     */
    private List<String> timeOptions;

    public ESPickupDocumentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both flags stay false, which means a non-standalone screen inside the
        // KYC journey.
        if (getArguments() != null) {
            isStandalone = getArguments().getBoolean("param1", false);
            isSalaryCard = getArguments().getBoolean("param2", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // rootView, context and unbinder are inherited fields. context must be set here before
            // setupViews, which uses it for adapters and host casts.
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_espickup_document, container, false);
            context = rootView.getContext();
            // Binding must come before setupViews, because it fills the @BindView fields that
            // setupViews touches.
            unbinder = ButterKnife.bind(this, rootView);
            setupViews();
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, matching the bind done in onCreateView.
        unbinder.unbind();
    }

    /**
     * Init Views
     */
    private void setupViews() {
        // The loading indicator is shown just before the PICKUP_DETAILS request and hidden again
        // in onResponse. The form containers are set visible only later, in bindPickupInfo, after
        // a valid reply.
        try {
            if (isStandalone)
                mViewSlider.setVisibility(View.INVISIBLE);

            if (isSalaryCard)
                mRelLayTitle.setVisibility(View.GONE);
            else
                ((ESBankKYCJourneyActivity) context).setPanelContent(mRelLayTitle);

            mButtonNext.setOnClickListener(this);
            mAutoCompleteTextViewCity.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.city))));
            // A threshold of 1 makes suggestions appear after the first typed character.
            mAutoCompleteTextViewCity.setThreshold(1);
            mAutoCompleteTextViewState.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.state))));
            mAutoCompleteTextViewState.setThreshold(1);
            // The request carries a plain BaseRequest with nothing set here;
            // RequestType.PICKUP_DETAILS is what selects the call.
            BaseRequest pickupDetailsReqModel = new BaseRequest();
            if (isSalaryCard)
                ((ESSalaryCardActivity) context).showLoading(true);
            else
                ((ESBankKYCJourneyActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.PICKUP_DETAILS, pickupDetailsReqModel);
            // The reply is expected asynchronously in onResponse under the PICKUP_DETAILS case.
            eventBus.send(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the pickup info of a valid reply and wires the two spinners. The date
     * spinner's position 0 is a placeholder, so item i of the server's date list sits at position
     * i + 1, and each listener here reads the apiResponse captured from this call.
     */
    private void bindPickupInfo(ApiResponse apiResponse) {
        try {
            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);
            mRelativeLayoutButton.setVisibility(View.VISIBLE);
            mEditTextAddressLineOne.setText(apiResponse.body.getPickUpinfoVo().getAddress1());
            mEditTextAddressLineTwo.setText(apiResponse.body.getPickUpinfoVo().getAddress2());
            mEditTextLandMark.setText(apiResponse.body.getPickUpinfoVo().getLandmark());
            mAutoCompleteTextViewCity.setText(apiResponse.body.getPickUpinfoVo().getCity());
            mAutoCompleteTextViewState.setText(apiResponse.body.getPickUpinfoVo().getState());
            mEditTextPinCode.setText(apiResponse.body.getPickUpinfoVo().getPincode());
            ArrayList<String> leaveOptionsOneItems = new ArrayList<String>();
            for (int i = 0; i < apiResponse.body.getPickUpinfoVo().getCurrentDate().size(); i++) {
                leaveOptionsOneItems.add(apiResponse.body.getPickUpinfoVo().getCurrentDate().get(i).getDate());

            }
            // The placeholder is inserted after the loop, at index 0, which shifts every server
            // date down by one position.
            leaveOptionsOneItems.add(0, getResources().getString(R.string.select_date));
            mSpinnerMonthlyRepayDate.setAdapter(new CustomSpinnerAdapter(context,
                    R.layout.layout_custom_spinner, leaveOptionsOneItems, true));

            //Date spinner selection listener
            mSpinnerMonthlyRepayDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A fresh list and adapter are created on every date change, so times from a
                    // previously chosen date never remain. Choosing the placeholder leaves only
                    // the "select time" entry.
                    timeOptions = new ArrayList<>();
                    timeOptions.add(0, getResources().getString(R.string.select_time));

                    if (position != 0) {
                        // Worked example: with server dates [d0, d1], position 1 is d0 and
                        // position 2 is d1. Choosing position 2 loads get(1).getCurrentTime(),
                        // which is d1's slots.
                        timeOptions.addAll(apiResponse.body.getPickUpinfoVo().getCurrentDate().get(position - 1).getCurrentTime());
                    }
                    mSpinnerMonthlyRepayDateTime.setAdapter(new CustomSpinnerAdapter(context,
                            R.layout.layout_custom_spinner, timeOptions, true));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            //Time Spinner selection listener
            mSpinnerMonthlyRepayDateTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads both spinners' current positions rather than the callback's position,
                    // so the label reflects the pair. If either spinner is on its placeholder, the
                    // label falls back to the generic text.
                    if (mSpinnerMonthlyRepayDateTime.getSelectedItemPosition() == 0 || mSpinnerMonthlyRepayDate.getSelectedItemPosition() == 0) {
                        mButtonNext.setText("Set Pickup");
                    } else {
                        // formatDate turns the yyyy-MM-dd date item into a short weekday, day and
                        // month form. The time item is appended unchanged.
                        mButtonNext.setText("Confirm Pickup on " + formatDate(mSpinnerMonthlyRepayDate.getSelectedItem().toString()) + " b/w " +
                                mSpinnerMonthlyRepayDateTime.getSelectedItem().toString());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            //Spinner Touch listener
            mSpinnerMonthlyRepayDateTime.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the time spinner opening while no date is chosen. On finger-up with
                    // the date spinner at 0, it shows a snackbar and returns true, which consumes
                    // the event. Returning false lets the spinner open normally.
                    if (event.getAction() == MotionEvent.ACTION_UP && mSpinnerMonthlyRepayDate.getSelectedItemPosition() == 0) {
                        dialogHelper.showSnackbar(getResources().getString(R.string.please_select_date),
                                rootView);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Converts a yyyy-MM-dd string to the EE, dd MMM pattern with English names. If parsing fails,
     * the error is logged and an empty string is returned, so the button label gets an empty date
     * part.
     */
    public String formatDate(String date) {
        String dateStr = "";
        try {
            // Both formats are built on each call, so no SimpleDateFormat instance is shared;
            // SimpleDateFormat is not thread-safe.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            DateFormat outputFormat = new SimpleDateFormat("EE, dd MMM", Locale.ENGLISH);
            Date data = inputFormat.parse(date);
            dateStr = outputFormat.format(data);
            return dateStr;
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Handles the two request types this fragment sends; any other type passes through the switch
     * untouched. Each case first hides the loading indicator of the host chosen by isSalaryCard.
     * Only status 200 with a true valid flag in the body counts as success.
     */
    @Override
    public void onResponse(ApiResponse apiResponse) {
        try {
            switch (apiResponse.requestType) {
                case SAVE_PICKUP_DETAILS:
                    // Salary-card analytics fire only once the save has succeeded.
                    if (isSalaryCard) {
                        ((ESSalaryCardActivity) context).showLoading(false);
                    } else
                        ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (apiResponse.statusCode == 200 && apiResponse.body.isValidFlag()) {
                        if (isSalaryCard) {
                            EventTracker.getInstance().trackEvent(getString(R.string.event_sc_pick_done), true);
                            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.event_sc_pick_done));
                        }
                        // Standalone and salary-card screens end by finishing the host activity.
                        // In the KYC journey, the activity's callback, if set, receives a bundle
                        // with PICK_UP_SUCCESS true, and the same string is passed as the result
                        // tag.
                        if (isStandalone || isSalaryCard) {
                            getActivity().finish();
                        } else {
                            if (((ESBankKYCJourneyActivity) context).callback != null) {
                                Bundle dataBundle = new Bundle();
                                dataBundle.putBoolean("PICK_UP_SUCCESS", true);
                                ((ESBankKYCJourneyActivity) context).callback.onFragmentResult(dataBundle, "PICK_UP_SUCCESS");
                            }
                        }
                    } else {
                        // On failure the body's message is shown as an alert and reported together
                        // with errorDetails. The form stays filled, and the button can send the
                        // request again.
                        dialogHelper.showAlert(apiResponse.body.getDashMessage(), null, false);
                        Utility.getInstance(context).reportError(logTag, apiResponse.body.getDashMessage(), apiResponse.errorDetails);
                    }
                    break;
                case PICKUP_DETAILS:
                    if (isSalaryCard)
                        ((ESSalaryCardActivity) context).showLoading(false);
                    else
                        ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (apiResponse.statusCode == 200 && apiResponse.body.isValidFlag()) {
                        bindPickupInfo(apiResponse);
                    } else {
                        // When loading the details fails, the form containers are not made
                        // visible; the message view shows the server's text instead.
                        mTextViewMessage.setVisibility(View.VISIBLE);
                        mTextViewMessage.setText(apiResponse.body.getDashMessage());
                        Utility.getInstance(context).reportError(logTag, apiResponse.body.getDashMessage(), apiResponse.errorDetails);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Only the next button is handled. The validators run in order, and && stops at the first one
     * that fails, so later validators are not called.
     */
    @Override
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.button_next:
                    // Both address lines are checked with false and 0 and share the house-number
                    // message. The pin code is checked with true and 6, and the two spinner
                    // selections are checked last.
                    if (Utility.getInstance(context).validateRequiredLength(mEditTextAddressLineOne, getResources().getString(R.string.enter_house_number), false, 0) &&
                            Utility.getInstance(context).validateRequiredLength(mEditTextAddressLineTwo, getResources().getString(R.string.enter_house_number), false, 0) &&
                            Utility.getInstance(context).validateNotEmpty(mAutoCompleteTextViewCity, getResources().getString(R.string.select_city)) &&
                            Utility.getInstance(context).validateNotEmpty(mAutoCompleteTextViewState, getResources().getString(R.string.select_state)) &&
                            Utility.getInstance(context).validateRequiredLength(mEditTextPinCode, getResources().getString(R.string.enter_pin_code), true, 6) &&
                            Utility.getInstance(context).validateSpinnerSelection(mSpinnerMonthlyRepayDate, getResources().getString(R.string.please_select_date)) &&
                            Utility.getInstance(context).validateSpinnerSelection(mSpinnerMonthlyRepayDateTime, getResources().getString(R.string.please_select_time))) {
                        PickInfoSaveReqModel pickInfoSaveReqModel = new PickInfoSaveReqModel();
                        // Date and time are sent as the raw spinner strings, so the date keeps the
                        // server's form, not the label form produced by formatDate.
                        pickInfoSaveReqModel.setSelectedDate(mSpinnerMonthlyRepayDate.getSelectedItem().toString());
                        pickInfoSaveReqModel.setSelectedTime(mSpinnerMonthlyRepayDateTime.getSelectedItem().toString());
                        pickInfoSaveReqModel.setAddress1(mEditTextAddressLineOne.getText().toString());
                        pickInfoSaveReqModel.setAddress2(mEditTextAddressLineTwo.getText().toString());
                        pickInfoSaveReqModel.setLandmark(mEditTextLandMark.getText().toString());
                        pickInfoSaveReqModel.setCity(mAutoCompleteTextViewCity.getText().toString());
                        pickInfoSaveReqModel.setState(mAutoCompleteTextViewState.getText().toString());
                        // Long.valueOf throws NumberFormatException for non-numeric text. The
                        // catch below then logs it, and no request is sent.
                        pickInfoSaveReqModel.setPincode(Long.valueOf(mEditTextPinCode.getText().toString()));
                        if (isSalaryCard) {
                            // Only salary-card saves set a request type string; the KYC path
                            // leaves it unset.
                            pickInfoSaveReqModel.setReqType("salaryCard");
                            ((ESSalaryCardActivity) context).showLoading(true);
                        } else {
                            ((ESBankKYCJourneyActivity) context).showProgress(true);
                        }
                        ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_PICKUP_DETAILS, pickInfoSaveReqModel);
                        // The reply arrives in onResponse under SAVE_PICKUP_DETAILS, which hides
                        // the indicator shown just above.
                        eventBus.send(apiRequest);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (eventBus != null) {
                // Registering here and unregistering in onStop ties the subscription to the
                // started part of the lifecycle; the null check skips both when no bus is present.
                eventBus.register(this);
            }
            // The toolbar title is set only for the salary-card host; the KYC host's title is
            // handled in setupViews through setPanelContent.
            if (isSalaryCard)
                ((ESSalaryCardActivity) context).setToolbarTitle(getResources().getString(R.string.salary_card_pickup_title));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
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
}
