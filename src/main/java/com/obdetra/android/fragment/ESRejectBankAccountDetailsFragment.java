/*
 * Runs the form for bank account details (bank name, account number entered twice, IFSC and an
 * optional UPI id) within a reject KYC or LO hold journey. onStart fills the form from the JSON
 * kept under "key_bank_details" in PreferenceStore and asks, through the event bus, for the bank
 * list; onApiResponse turns that list into two parallel lists of names and ids, and those names
 * feed the autocomplete. When Next is tapped, onClick validates the form and maps the typed name
 * to a bank id. It then saves the form back to preferences and either posts SAVE_LO_HOLD or sends
 * BANK_DETAILS_SUCCESS to the host, depending on the "submit" feature flag. The stored JSON is
 * shared by every save and restore, so the form survives leaving the screen.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESRejectBankKYCJourneyActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.bean.responsemodels.BankVo;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import com.obdetra.android.dialog.DialogHelper;

public class ESRejectBankAccountDetailsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.edit_text_bank_account_number)
    EditText mEditTextAccNo;
    @BindView(R.id.edit_text_bank_account_number_confirm)
    EditText mEditTextConfirmAccNo;
    @BindView(R.id.edit_text_ifs_code)
    EditText mEditTextIfsCode;
    @BindView(R.id.edit_text_upi)
    EditText mEditTextUpi;
    @BindView(R.id.autocomplete_text_view_bank_name)
    AutoCompleteTextView mAutoCompleteTextViewBankName;
    @BindView(R.id.button_next)
    Button mButtonNext;
    /**
     * Last bank list received; its entries are copied into bankNames and bankIds.
     */
    private List<BankVo> bankList;
    private AutoCompleteAdapter bankAdapter;
    private BaseResponseModel bankResponse;
    /**
     * Id of the bank whose name matched the typed text in onClick; it is null until a match has
     * been found, and it is stored with the rest of the form.
     */
    private String bankId;
    /**
     * bankNames and bankIds are filled together in the same order, so index i in one belongs to
     * index i in the other; onClick relies on this to find the id of the typed name.
     */
    private final List<String> bankNames = new ArrayList<>();
    private final List<Integer> bankIds = new ArrayList<>();
    /**
     * Set in onAttach only when the host implements FragmentHost.
     */
    private FragmentHost journeyListener;
    /**
     * Bank name passed in as argument "param1"; it is shown at first, but onStart overwrites it
     * when stored details exist.
     */
    private String presetBankName;
    private final String logTag = ESRejectBankAccountDetailsFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            presetBankName = getArguments().getString("param1");
        }
    }

    /**
     * Checks each field in turn, shows the first problem found and returns false; it returns true
     * only when every check passes. Any exception is logged and also gives false.
     */
    private boolean validateInputs() {
        try {
            // The bank name must be filled only when "key_selfie_bank_name" is empty in
            // preferences.
            if ((PreferenceStore.getString("key_selfie_bank_name").equals("") ||
                    PreferenceStore.getString("key_selfie_bank_name").length() == 0))
                if (!FormValidator.validateNotEmpty(mAutoCompleteTextViewBankName, getResources().getString(R.string.enter_bank_name)))
                    return false;

            if (!FormValidator.validateField(mEditTextAccNo, getResources().getString(R.string.enter_back_account_no), true, 4)) {
                return false;
            } else if (!mEditTextAccNo.getText().toString().trim().equals(mEditTextConfirmAccNo.getText().toString().trim())) {
                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                mEditTextConfirmAccNo.startAnimation(shake);
                mEditTextConfirmAccNo.requestFocus();
                DialogHelper.showSnackBar(getResources().getString(R.string.enter_confirm_bank_account_number), rootView);
                return false;
            } else if ((mAutoCompleteTextViewBankName.getText().toString().trim().contains("CITI") || mAutoCompleteTextViewBankName.getText().toString().trim().contains("Citi") || mAutoCompleteTextViewBankName.getText().toString().trim().toLowerCase().contains("icici")) && mEditTextAccNo.getText().toString().trim().matches(".*[a-zA-Z]+.*")) {
                // Citi and ICICI account numbers must not contain letters
                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                mEditTextAccNo.startAnimation(shake);
                mEditTextAccNo.requestFocus();
                DialogHelper.showSnackBar(getResources().getString(R.string.enter_valid_back_account_no), rootView);
                return false;
            } else if (!FormValidator.validateField(mEditTextIfsCode, getResources().getString(R.string.enter_ifsc_code), true, 11)) {
                return false;
            } else if (!FormValidator.isValidIfsc(mEditTextIfsCode.getText().toString())) {
                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                mEditTextIfsCode.startAnimation(shake);
                mEditTextIfsCode.requestFocus();
                DialogHelper.showSnackBar(getResources().getString(R.string.enter_valid_ifsc_code), rootView);
                return false;
            } else {
                // UPI is optional; the format check runs only when something was typed.
                if (!(mEditTextUpi.getText().toString().trim().length() <= 0)) {
                    String upi_id = mEditTextUpi.getText().toString().trim();

                    String s[] = upi_id.split("\\@");

                    // The value needs text on both sides of "@", and at least three characters
                    // after it. "me@ok" gives s = ["me","ok"] and fails because "ok" is too short.
                    // "me@okb" passes. "@bank" fails on the empty first part. "me@" splits to
                    // ["me"], because split drops trailing empty strings, and fails on length.
                    // "a@b@cde" fails because s[1] is "b".
                    if ((!upi_id.contains("@")) || s.length < 2 || s[0].length() == 0
                            || s[1].length() == 0 || s[1].length() < 3) {
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        mEditTextUpi.startAnimation(shake);
                        mEditTextUpi.requestFocus();
                        DialogHelper.showSnackBar(getResources().getString(R.string.enter_valid_vpa), rootView);
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return false;
    }

    /** The host's sliding panel closed over this form: what was entered is saved. */
    public void onPanelCollapsed() {
        saveBankDetails();
    }

    /**
     * Writes the current form as CommonReqModel JSON into "key_bank_details". onStart restores
     * from that JSON, and onClick reads it back to build the submit request. bankId is whatever
     * onClick last matched, and may be null.
     */
    public void saveBankDetails() {
        try {
            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setBankAccount_no(mEditTextAccNo.getText().toString().trim());
            reqModel.setIfscCode(mEditTextIfsCode.getText().toString().trim());
            reqModel.setUpi(mEditTextUpi.getText().toString().trim());
            reqModel.setBankName(mAutoCompleteTextViewBankName.getText().toString().trim().trim());
            reqModel.setBankId(bankId);
            PreferenceStore.putString("key_bank_details", new Gson().toJson(reqModel));
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and context are set before binding, because the snackbars and adapters below
        // use them.
        View view = inflater.inflate(R.layout.fragment_esbank_account_details, container, false);
        rootView = (ViewGroup) view;
        context = view.getContext();
        unbinder = ButterKnife.bind(this, view);
        try {
            // If this call throws, the rest of the setup is skipped, the exception is logged, and
            // the inflated view is still returned.
            journeyListener.setTitleLayout(mRelLayTitle);
            // Typed IFSC letters become upper case, and input stops at 11 characters.
            mEditTextIfsCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});
            mButtonNext.setOnClickListener(this);
            // bankNames is empty until the bank list response arrives, so at first the adapter
            // offers no suggestions.
            bankAdapter = new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, bankNames);
            mAutoCompleteTextViewBankName.setAdapter(bankAdapter);
            // Suggestions appear after the first character typed.
            mAutoCompleteTextViewBankName.setThreshold(1);
            mAutoCompleteTextViewBankName.setText(presetBankName);
            mEditTextIfsCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});

        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; the unbinder throws if it is called a second
        // time.
        unbinder.unbind();
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Any response type other than these two is ignored.
            switch (apiResponse.requestType) {

                case GET_BANK_LIST:
                    // A failed bank-list request leaves the previous lists and adapter in place.
                    if (apiResponse.statusCode == 200) {
                        bankResponse = apiResponse.response;
                        bankList = bankResponse.getBankList();
                        // Both lists are cleared and refilled in the same loop so that their
                        // indices stay aligned.
                        bankNames.clear();
                        bankIds.clear();
                        for (int i = 0, size = bankList.size(); i < size; i++) {
                            bankNames.add(bankList.get(i).getBankName());
                            bankIds.add(Integer.valueOf(bankList.get(i).getBankId()));
                        }
                        // A new adapter is set so that the autocomplete uses the refreshed names.
                        bankAdapter = new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, bankNames);
                        mAutoCompleteTextViewBankName.setAdapter(bankAdapter);
                    }
                    break;

                case SAVE_LO_HOLD:
                    // show or hide loader
                    if (context instanceof ESRejectBankKYCJourneyActivity) {
                        ((ESRejectBankKYCJourneyActivity) context).showProgress(false);
                    } else {
                        journeyListener.showProgress(false);
                    }
                    if (apiResponse.statusCode == 200) {
                        // With status 200, the valid flag decides the outcome: true closes the
                        // activity, and false shows the server's dash message. Any other status
                        // code goes to the generic API error display.
                        if (apiResponse.response.isValidFlag()) {
                            Activity activity = getActivity();
                            // If the fragment is already detached, this throws, and the exception
                            // is logged below instead of finishing anything.
                            Objects.requireNonNull(activity);
                            activity.finish();
                        } else {
                            DialogHelper.getInstance(this.context).showAlert(apiResponse.response.getDashMessage(), null, false);
                        }
                    } else {
                        DialogHelper.getInstance(this.context).showApiError(apiResponse.statusCode, rootView);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop ties event delivery to the started state.
        if (eventBus != null) {
            eventBus.register(this);
        }
        try {
            String storedBankDets = PreferenceStore.getString("key_bank_details");
            // When the stored JSON yields null, the fields keep what they had, such as the preset
            // bank name.
            CommonReqModel bankDetails = new Gson().fromJson(storedBankDets, CommonReqModel.class);
            if (bankDetails != null) {
                mAutoCompleteTextViewBankName.setText(bankDetails.getBankName());
                mEditTextAccNo.setText(bankDetails.getBankAccount_no());
                // The confirm field gets the same number, so restored details pass the match check
                // in validateInputs without being typed again.
                mEditTextConfirmAccNo.setText(bankDetails.getBankAccount_no());
                mEditTextIfsCode.setText(bankDetails.getIfscCode());
                mEditTextUpi.setText(bankDetails.getUpi());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        try {
            // Asks for the bank list with an empty JSON body each time the fragment starts; the
            // answer arrives in onApiResponse as GET_BANK_LIST.
            ApiRequest request = new ApiRequest(RequestType.GET_BANK_LIST, new JSONObject());
            eventBus.post(request);
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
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
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_next:
                    if (validateInputs()) {
                        boolean flagBankAdded = false;
                        for (int i = 0; i < bankNames.size(); i++) {
                            // The typed name is trimmed, has newlines removed, and is compared to
                            // each bank name without regard to case. Example: " hdfc bank "
                            // matches "HDFC Bank" at index 3, so bankId becomes the text of
                            // bankIds.get(3).
                            if (mAutoCompleteTextViewBankName.getText().toString().trim().replaceAll("\n", "").equalsIgnoreCase(bankNames.get(i))) {
                                bankId = String.valueOf(bankIds.get(i));
                                flagBankAdded = true;
                                break;
                            }
                        }
                        // No match leaves the button doing nothing but a snackbar; this includes
                        // the case where the bank list has not loaded. The break leaves the switch
                        // before anything is saved.
                        if (!flagBankAdded) {
                            DialogHelper.showSnackBar(getResources().getString(R.string.enter_bank_not_avail), rootView);
                            break;
                        }

                        // Saving comes before the request so that the stored JSON, read back just
                        // below, includes the bankId just found.
                        saveBankDetails();

                        // With "submit" on, the details go to the server and the response is
                        // handled under SAVE_LO_HOLD. With it off, the success event goes only to
                        // ESBankKYCJourneyActivity or ESLoHoldActivity hosts; other hosts get no
                        // event.
                        if (FeatureFlags.getInstance().isEnabled("submit")) {
                            RejectRequestModel rejectLOHoldRequestModel = new RejectRequestModel();
                            rejectLOHoldRequestModel.setBankDetails(new Gson().fromJson(PreferenceStore.getString("key_bank_details"), CommonReqModel.class));

                            if (context instanceof ESRejectBankKYCJourneyActivity) {
                                ((ESRejectBankKYCJourneyActivity) context).showProgress(true);
                            } else {
                                journeyListener.showProgress(true);
                            }

                            ApiRequest mApiRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectLOHoldRequestModel);
                            eventBus.post(mApiRequest);
                        } else {
                            Bundle eventBundle = new Bundle();
                            eventBundle.putBoolean("BANK_DETAILS_SUCCESS", true);
                            if (context instanceof ESBankKYCJourneyActivity) {
                                ((ESBankKYCJourneyActivity) context).callback.sendEvent(eventBundle, "BANK_DETAILS_SUCCESS");
                            } else if (context instanceof ESLoHoldActivity) {
                                ((ESLoHoldActivity) context).presenter.sendEvent(eventBundle, "BANK_DETAILS_SUCCESS");
                            }
                        }
                    }
                // Execution reaches here after the Next handling as well, where it simply leaves
                // the switch.
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is the one replaced in onCreateView by the view's context, and it is used
        // for the host type checks.
        this.context = context;
        if (context instanceof FragmentHost) {
            journeyListener = (FragmentHost) context;
        }
    }
}
