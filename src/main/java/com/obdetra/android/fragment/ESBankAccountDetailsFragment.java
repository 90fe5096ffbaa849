/*
 * Collects bank account details in the bank KYC journey. onCreateView binds the views, hands the
 * title layout to the host, and sets up a bank-name autocomplete and an IFS field that is
 * upper-cased and capped at 11 characters. A GET_BANK_LIST result reaching onApiResponse fills the
 * shared bankNames and bankIds lists and rebuilds the autocomplete adapter over them. A
 * CUSTOMER_REVAL_DETAILS result hides the host's progress and, on success, reports a
 * BANK_DETAILS_SUCCESS bundle to whichever host activity is present. The Next button runs
 * validateBankDetails, and event bus registration follows onStart and onStop.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.responsemodels.BankVo;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.widget.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;
import com.obdetra.android.dialog.DialogHelper;

/**
 * Asks for the customer's bank details in the bank KYC journey.
 */
public class ESBankAccountDetailsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener {

    /**
     * Bank names offered by the autocomplete. They are filled in the same loop as bankIds, so
     * index i of both lists comes from the same BankVo.
     */
    private final List<String> bankNames = new ArrayList<>();
    /**
     * Bank ids that match bankNames by position.
     */
    private final List<Integer> bankIds = new ArrayList<>();
    /**
     * Tag passed with every exception and API error this fragment logs.
     */
    private final String logTag = ESBankAccountDetailsFragment.class.getSimpleName();
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.edit_text_bank_account_number)
    EditText mEditTextAccNo;
    @BindView(R.id.edit_text_bank_account_number_confirm)
    EditText mEditTextConfirmAccNo;
    @BindView(R.id.edit_text_ifs_code)
    EditText mEditTextIfsCode;
    @BindView(R.id.autocomplete_text_view_bank_name)
    AutoCompleteTextView mAutoCompleteTextViewBankName;
    @BindView(R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.edit_text_upi)
    EditText mEditTextUpi;
    /**
     * Host callback. It stays null when the attached context does not implement FragmentHost.
     */
    private FragmentHost activityCallback;
    private AutoCompleteAdapter bankAdapter;
    /**
     * Last successful bank list response and its list, both kept by onApiResponse.
     */
    private BaseResponseModel bankListResponse;
    private List<BankVo> bankList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored here and reassigned from the inflated view in onCreateView.
        this.context = context;
        if (context instanceof FragmentHost) {
            activityCallback = (FragmentHost) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esbank_account_details, container, false);

        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // If the host is not a FragmentHost, this call meets a null callback and the exception
            // skips every later step in this block. The button then gets no listener and the catch
            // only logs the exception.
            activityCallback.setTitleLayout(mRelLayTitle);
            mButtonNext.setOnClickListener(this);
            // The adapter is built over the bankNames list itself, which stays empty until the
            // bank list arrives.
            bankAdapter = new AutoCompleteAdapter(this.context,
                    R.layout.custom_layout_autocomplete_view, bankNames);
            mAutoCompleteTextViewBankName.setAdapter(bankAdapter);
            // Suggestions start after a single typed character.
            mAutoCompleteTextViewBankName.setThreshold(1);
            // setFilters replaces any earlier filters: input is upper-cased and cut off at 11
            // characters.
            mEditTextIfsCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});
            mEditTextIfsCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Function used to validate the Bank Details
     */
    private boolean validateBankDetails() {

        try {
            // && binds tighter than ||, so the bank name passes when a stored selfie bank name is
            // non-empty. The autocomplete check runs only when that stored name is empty.
            if (!PreferenceStore.getString("key_selfie_bank_name").equals("")
                    && PreferenceStore.getString("key_selfie_bank_name").length() != 0
                    || FormValidator.checkAutoComplete(mAutoCompleteTextViewBankName,
                    getResources().getString(R.string.enter_bank_name))) {
                if (FormValidator.checkEditText(mEditTextAccNo,
                        getResources().getString(R.string.enter_back_account_no), true,
                        4)) {
                    // Ends in a NullPointerException, handled by the catch below
                    throw null;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {

            // Only the two request types below are handled; any other type passes through the
            // switch with no effect.
            switch (apiResponse.requestType) {
                case GET_BANK_LIST:

                    // A non-200 bank list is ignored, so the autocomplete keeps whatever names it
                    // already had.
                    if (apiResponse.statusCode == 200) {
                        bankListResponse = apiResponse.responseModel;
                        bankList = bankListResponse.getBankList();

                        // Each bank adds its name and its id in the same pass, keeping the two
                        // lists aligned. For example, three banks give names at indexes 0 to 2 and
                        // their ids at the same indexes.
                        for (int i = 0, bankListCount = bankList.size(); i < bankListCount; i++) {
                            bankNames.add(bankList.get(i).getBankName());
                            bankIds.add(bankList.get(i).getBankId());
                        }

                        // A fresh adapter over the filled list replaces the one set in
                        // onCreateView.
                        bankAdapter = new AutoCompleteAdapter(this.context,
                                R.layout.custom_layout_autocomplete_view, bankNames);
                        mAutoCompleteTextViewBankName.setAdapter(bankAdapter);
                    }

                    break;

                case CUSTOMER_REVAL_DETAILS:

                    // Progress is hidden before the status check, so it closes on success and on
                    // failure alike.
                    activityCallback.showProgress(false);

                    // Success needs both status 200 and the model's valid flag. If either fails,
                    // the error dialog is shown and the API error is logged.
                    if (apiResponse.statusCode == 200 && apiResponse.responseModel.isValidFlag()) {
                        Bundle bundle = new Bundle();
                        // The same string serves as the bundle key and as the result tag passed to
                        // the host.
                        bundle.putBoolean("BANK_DETAILS_SUCCESS", true);

                        // The journey activity's callback is tried first, then the lo-hold
                        // activity's presenter. If neither host matches, or its receiver is null,
                        // no result is sent.
                        if (context instanceof ESBankKYCJourneyActivity && ((ESBankKYCJourneyActivity) context).callback != null) {

                            ((ESBankKYCJourneyActivity) context).callback.onFragmentResult(bundle,
                                    "BANK_DETAILS_SUCCESS");
                        } else if (context instanceof ESLoHoldActivity && ((ESLoHoldActivity) context).presenter != null) {

                            ((ESLoHoldActivity) context).presenter.onFragmentResult(bundle,
                                    "BANK_DETAILS_SUCCESS");
                        }

                    } else {
                        DialogHelper.showStatusError(apiResponse.statusCode, rootView);
                        FormValidator.logApiError(logTag, String.valueOf(apiResponse.statusCode),
                                apiResponse.errorMessage);
                    }

                    break;
            }

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {
                case R.id.button_next:
                    validateBankDetails();
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws if unbind runs twice, so this must pair
        // with the single bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // eventBus comes from the base class and may be null, in which case nothing is registered;
        // onStop unregisters under the same check.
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
}
