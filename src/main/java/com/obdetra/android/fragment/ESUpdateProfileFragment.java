/*
 * Lets the user edit one profile section (mobile, email, address, company or bank) on a single
 * shared layout, where each section shows, relabels and filters a different subset of the same
 * fields. onCreateView requests the stored profile. onApiResponse fills the fields and keeps the
 * data in profileData, which submitProfileUpdate later compares against the edited text before it
 * sends a save request. A mobile save can lead to an OTP sheet, or to a date-of-birth and PAN
 * challenge sent by submitSecurityAnswers; success there asks the user to log in again. The
 * fragment registers as the response listener in onStart and unregisters in onStop.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.network.SessionManager;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.EditProfileDataReqModel;
import com.obdetra.android.bean.requestmodels.SalaryCardReqModel;
import com.obdetra.android.bean.responsemodels.BankVo;
import com.obdetra.android.bean.responsemodels.EditProfileDataResVo;
import com.obdetra.android.bean.responsemodels.IntroductionBean;
import com.obdetra.android.bean.responsemodels.SecurityQuestion;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.JourneyType;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.obdetra.android.widget.ImagePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Fragment to handle the update of profile.
 * Single fragment is used to handle the mobile, email, address, company and bank profile update
 * based on the argument received during launch of this Fragment.
 * <p>
 * Argument "param3" contains the type of profile that needs to be updated.
 */

public class ESUpdateProfileFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, DialogHelper.DialogListener {

    /**
     * Holds the last picked date of birth, starting at the current time. dateSetListener writes
     * it, and the date-of-birth click handler reads it to open the picker on that same date.
     */
    private final Calendar calendar = Calendar.getInstance();
    public static final int DEFAULT_POSITION = 0;
    private static final String LOG_TAG = ESUpdateProfileFragment.class.getSimpleName();
    /**
     * bankNames and bankIds are parallel lists filled together from GET_BANK_LIST, so index i of
     * one matches index i of the other. submitProfileUpdate relies on this to turn a typed bank
     * name into its id, and bankAdapter is built over bankNames.
     */
    private final List<String> bankNames = new ArrayList<>();
    private final List<Integer> bankIds = new ArrayList<>();
    /**
     * Collects document URIs returned to onActivityResult with request code 3; the list grows past
     * its initial capacity of three if more are picked.
     */
    private final ArrayList<Uri> pdfUris = new ArrayList<>(3);
    /**
     * Shows the picked date as yyyy-MM-dd. Empty text means no date was picked, which
     * submitSecurityAnswers checks before anything else.
     */
    @BindView(R.id.text_view_dob)
    TextView mTextViewDOB;
    @BindView(R.id.autocomplete_text_view_state)
    AutoCompleteTextView mAutoCompleteTextViewState;
    @BindView(R.id.image_view_arrow)
    ImageView mImageViewArrow;
    /**
     * Reused per section: mobile number, email, address line one or account number, depending on
     * profileType.
     */
    @BindView(R.id.edit_text_address_line_one)
    EditText mEditTextAddressLineOne;
    @BindView(R.id.autocomplete_text_view_city)
    AutoCompleteTextView mAutoCompleteTextViewCity;
    /**
     * Reused as address line two, office area or IFSC code.
     */
    @BindView(R.id.edit_text_address_line_two)
    EditText mEditTextAddressLineTwo;
    /**
     * Reused as landmark for an address and as designation for a company.
     */
    @BindView(R.id.edit_text_landmark)
    EditText mEditTextLandmark;
    /**
     * Holds the home pin code for an address and the office pin code for a company; both are
     * validated as six characters.
     */
    @BindView(R.id.edit_text_pin_code)
    EditText mEditTextPinCode;
    @BindView(R.id.spinner_residential_type)
    Spinner mSpinnerResidentialType;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.button_change)
    Button mButtonChange;
    @BindView(R.id.autocomplete_text_view_bank_name)
    AutoCompleteTextView mAutoCompleteTextViewBankName;
    @BindView(R.id.edit_text_pdf_password)
    EditText mEditTextPdfPassword;
    /**
     * Takes the PAN in the security challenge; after a mobile save it is filtered to upper case
     * and at most 10 characters.
     */
    @BindView(R.id.edit_text_question_two)
    EditText mEditTextQuestionTwo;
    @BindView(R.id.autocomplete_text_view_company_name)
    AutoCompleteTextView mAutoCompleteTextViewCompanyName;
    @BindView(R.id.edit_text_other_company)
    EditText mEditTextOtherCompany;
    @BindView(R.id.lin_lay_company_name)
    LinearLayout mLinLayCompanyName;
    @BindView(R.id.image_view_bank_statement)
    ImageView mImageViewBankStatement;
    @BindView(R.id.lin_lay_pdf_upload)
    LinearLayout mLinLayPDFUpload;
    @BindView(R.id.lin_lay_change)
    LinearLayout mLinLayChange;
    @BindView(R.id.lin_lay_confirm)
    LinearLayout mLinLayConfirm;
    @BindView(R.id.button_confirm)
    Button mButtonConfirm;
    @BindView(R.id.relative_layout_address)
    RelativeLayout mRelativeLayoutAddress;
    @BindView(R.id.relative_lay_sec_question)
    RelativeLayout mRelLaySecQuestions;
    @BindView(R.id.relative_layout_bottom)
    RelativeLayout mRelativeLayoutBottom;
    @BindView(R.id.relative_layout_note)
    RelativeLayout mRelativeLayoutNote;
    /**
     * Stays null until a successful PROFILE_DATA_SHOW response. If Change is pressed before then,
     * the comparisons in submitProfileUpdate throw, and the catch there only logs the error.
     */
    private EditProfileDataResVo profileData;
    private List<BankVo> bankList;
    private AutoCompleteAdapter bankAdapter;
    /**
     * Rebuilt on every submit, so values from an earlier attempt never carry over.
     */
    private EditProfileDataReqModel updateRequest;
    /**
     * Seconds since the epoch followed by the stored customer id from its sixth character on;
     * built in submitSecurityAnswers.
     */
    private String requestTmsp;
    //Type: mobile / email / address / company / bank.
    private String profileType;
    /**
     * Read from "param4" in onCreate. Only the email branch reads it, to choose between saving
     * directly and verifying the new address through the OTP sheet.
     */
    private Boolean requiresOtp;

    /**
     * Writes the picked day into calendar and shows it in the date-of-birth view. monthOfYear is
     * zero-based, so year 1990, month 4, day 7 appears as "1990-05-07".
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.ENGLISH keeps the digits in ASCII whatever the device locale is, so the
                // text sent as an answer has one fixed format.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                mTextViewDOB.setText(sdf.format(calendar.getTime()));
            } catch (Exception e) {
                ErrorLogger.log(e, LOG_TAG);
                e.printStackTrace();
            }
        }

    };

    public ESUpdateProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Sends the typed text as a company lookup. The result comes back in onApiResponse, which
     * replaces the company adapter and opens its dropdown. Any failure while building or sending
     * is logged and nothing is retried.
     */
    void requestCompanyList(String companyString) {
        try {
            ApiRequest request = new ApiRequest(RequestType.REDIS_COMPANY_LIST_REQUEST, companyString);
            apiManager.sendRequest(request);
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress indicator and sends PROFILE_DATA_SAVE. The PROFILE_DATA_SAVE branch of
     * onApiResponse hides the indicator again and decides what follows.
     */
    private void saveProfile(final EditProfileDataReqModel request) {
        try {
            ((ESMenuActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.PROFILE_DATA_SAVE, request);
            apiManager.sendRequest(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Validates the fields of the current section, compares them with profileData, and saves only
     * when something differs; otherwise it shows the detail-exists snackbar. The nested ifs stop
     * at the first failing check, so at most one problem is reported per press.
     */
    private void submitProfileUpdate() {
        try {
            updateRequest = new EditProfileDataReqModel();
            updateRequest.setType(profileType);
            // A type outside the five cases matches nothing, and nothing is sent.
            switch (profileType) {
                case "mobile":
                    if (utility.validateRequiredLength(mEditTextAddressLineOne, getResources().getString(R.string.enter_valid_mobile_no), true, 10)) {
                        // Compares the stored number as text with the trimmed input. For example,
                        // a stored 9876543210 and a typed " 9876543210 " count as unchanged.
                        if (!String.valueOf(profileData.getMobileNumber()).equals(mEditTextAddressLineOne.getText().toString().trim())) {
                            // The field's number input type and length filter keep the text to
                            // digits. Any parse failure is caught by the outer catch, and nothing
                            // is sent.
                            updateRequest.setMobileNumber(Long.valueOf(mEditTextAddressLineOne.getText().toString().trim()));
                            saveProfile(updateRequest);
                        } else {
                            utility.showSnackbar(getResources().getString(R.string.detail_exists), rootView);
                        }
                    }
                    break;
                case "email":
                    if (utility.validateEmailField(mEditTextAddressLineOne, getResources().getString(R.string.enter_email_id))) {
                        if (!profileData.getEmailId().equals(mEditTextAddressLineOne.getText().toString().trim())) {
                            updateRequest.setEmailId(mEditTextAddressLineOne.getText().toString().trim());
                            // Without OTP the email is saved at once. With OTP, the OTP sheet
                            // carries the new address instead, and this method sends no
                            // PROFILE_DATA_SAVE itself.
                            if (!requiresOtp) {
                                saveProfile(updateRequest);
                            } else {
                                // The sheet gets the new email through setRequestDetails. On
                                // success its returned message is shown in a dialog, and closing
                                // that dialog goes back. On failure the message is shown in place.
                                final ESOTPBottomSheetFragment esotpBottomSheetFragment = ESOTPBottomSheetFragment.newInstance("", "mchanged",
                                        context.getResources().getString(R.string.otp_dialog_fragment_text));
                                esotpBottomSheetFragment.setRequestDetails("email", mEditTextAddressLineOne.getText().toString().trim());
                                esotpBottomSheetFragment.show(getActivity().getSupportFragmentManager(), esotpBottomSheetFragment.getTag());
                                esotpBottomSheetFragment.setResultListener(new ESOTPBottomSheetFragment.OtpResultListener() {
                                    @Override
                                    public void onResult(boolean success, String failureMessage) {
                                        if (success) {
                                            dialogHelper.showDialog(failureMessage, null, false, new DialogHelper.DialogListener() {
                                                @Override
                                                public void onDialogResult(Bundle dialogArgs) {
                                                    ESMenuActivity menuActivity = (ESMenuActivity) context;
                                                    menuActivity.handleBackPress();
                                                }
                                            });
                                        } else {
                                            dialogHelper.showMessage(failureMessage, rootView);
                                        }
                                    }
                                });
                            }
                        } else {
                            utility.showSnackbar(getResources().getString(R.string.detail_exists), rootView);
                        }
                    }
                    break;
                case "address":
                    // Checks run in this order: line one, line two, residential type, city, state,
                    // and a six-character pin. The landmark is not validated, so it may be empty.
                    if (utility.validateRequiredLength(mEditTextAddressLineOne, getResources().getString(R.string.enter_house_number), false, 0)) {
                        if (utility.validateRequiredLength(mEditTextAddressLineTwo, getResources().getString(R.string.enter_house_number), false, 0)) {
                            if (utility.validateSpinnerSelection(mSpinnerResidentialType, getResources().getString(R.string.select_residential_type))) {
                                if (utility.validateNotEmpty(mAutoCompleteTextViewCity, getResources().getString(R.string.select_city))) {
                                    if (utility.validateNotEmpty(mAutoCompleteTextViewState, getResources().getString(R.string.select_state))) {
                                        if (utility.validateRequiredLength(mEditTextPinCode, getResources().getString(R.string.enter_pin_code), true, 6)) {
                                            // Every field is compared, without short-circuiting.
                                            boolean detailsModified = !profileData.getAddressLine1().equals(mEditTextAddressLineOne.getText().toString().trim())
                                                    | !profileData.getAddressLine2().equals(mEditTextAddressLineTwo.getText().toString().trim())
                                                    | (profileData.getLandmark() != null && !profileData.getLandmark().equals(mEditTextLandmark.getText().toString().trim()))
                                                    | !profileData.getCity().equals(mAutoCompleteTextViewCity.getText().toString().trim())
                                                    | (profileData.getState() != null && !profileData.getState().equals(mAutoCompleteTextViewState.getText().toString().trim()))
                                                    | !profileData.getPincode().equals(mEditTextPinCode.getText().toString().trim())
                                                    | (profileData.getrType() != null && !profileData.getrType().equals(mSpinnerResidentialType.getSelectedItem().toString()));
                                            if (detailsModified) {
                                                // Once any field differs, all seven address values
                                                // are sent, not only the changed ones.
                                                updateRequest.setAddressLine1(mEditTextAddressLineOne.getText().toString().trim());
                                                updateRequest.setAddressLine2(mEditTextAddressLineTwo.getText().toString().trim());
                                                updateRequest.setLandmark(mEditTextLandmark.getText().toString().trim());
                                                updateRequest.setCity(mAutoCompleteTextViewCity.getText().toString().trim());
                                                updateRequest.setState(mAutoCompleteTextViewState.getText().toString().trim());
                                                updateRequest.setPincode(mEditTextPinCode.getText().toString().trim());
                                                updateRequest.setrType(mSpinnerResidentialType.getSelectedItem().toString());
                                                saveProfile(updateRequest);
                                            } else {
                                                utility.showSnackbar(getResources().getString(R.string.detail_exists), rootView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "company":
                    // Checks run in this order: company name, office area, designation, city, and
                    // a six-character office pin.
                    if (utility.validateRequiredLength(mAutoCompleteTextViewCompanyName, getResources().getString(R.string.enter_company_name), false, 0)) {
                        if (utility.validateRequiredLength(mEditTextAddressLineTwo, getResources().getString(R.string.enter_office_area), false, 0)) {
                            if (utility.validateRequiredLength(mEditTextLandmark, getResources().getString(R.string.enter_designation), false, 0)) {
                                if (utility.validateNotEmpty(mAutoCompleteTextViewCity, getResources().getString(R.string.select_city))) {
                                    if (utility.validateRequiredLength(mEditTextPinCode, getResources().getString(R.string.enter_pin_code), true, 6)) {
                                        // Each field counts as changed only when its stored value
                                        // is non-null. With all five stored values null, the
                                        // detail-exists message is shown.
                                        boolean detailsModified = (profileData.getCompanyName() != null && !profileData.getCompanyName().equals(mAutoCompleteTextViewCompanyName.getText().toString().trim()))
                                                || (profileData.getOfficeArea() != null && !profileData.getOfficeArea().equals(mEditTextAddressLineTwo.getText().toString().trim()))
                                                || (profileData.getOfficeCity() != null && !profileData.getOfficeCity().equals(mAutoCompleteTextViewCity.getText().toString().trim()))
                                                || (profileData.getOfficePincode() != null && !profileData.getOfficePincode().equals(mEditTextPinCode.getText().toString().trim()))
                                                || (profileData.getcDesigntation() != null && !profileData.getcDesigntation().equals(mEditTextLandmark.getText().toString().trim()));
                                        if (detailsModified) {
                                            updateRequest.setCompanyName(mAutoCompleteTextViewCompanyName.getText().toString().trim());
                                            updateRequest.setOfficeArea(mEditTextAddressLineTwo.getText().toString().trim());
                                            updateRequest.setOfficeCity(mAutoCompleteTextViewCity.getText().toString().trim());
                                            updateRequest.setOfficePincode(mEditTextPinCode.getText().toString().trim());
                                            updateRequest.setcDesigntation(mEditTextLandmark.getText().toString().trim());
                                            saveProfile(updateRequest);
                                        } else {
                                            utility.showSnackbar(getResources().getString(R.string.detail_exists), rootView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "bank":
                    // This equality check runs before any validation. String.valueOf turns a null
                    // stored value into the text "null", so that field matches only if the user
                    // typed exactly that.
                    if (String.valueOf(profileData.getAccountNumber()).equals(mEditTextAddressLineOne.getText().toString().trim()) &&
                            String.valueOf(profileData.getIfscCode()).equals(mEditTextAddressLineTwo.getText().toString().trim()) &&
                            String.valueOf(profileData.getBankName()).equals(mAutoCompleteTextViewBankName.getText().toString().trim())
                    ) {
                        utility.showSnackbar(getResources().getString(R.string.detail_exists), rootView);
                    } else {
                        if (utility.validateRequiredLength(mEditTextAddressLineOne, getResources().getString(R.string.enter_bank_acount), false, 0)) {
                            if (utility.validateRequiredLength(mEditTextAddressLineTwo, getResources().getString(R.string.enter_ifsc_code), true, 11)) {
                                if (utility.validateNotEmpty(mAutoCompleteTextViewBankName, getResources().getString(R.string.enter_bank_name))) {
                                    boolean bankFound = false;
                                    int pos;
                                    // Linear, case-insensitive search with newlines removed. A
                                    // typed "abc bank" matches a listed "ABC Bank", and the id at
                                    // the same index goes into the request.
                                    for (pos = 0; pos < bankNames.size(); pos++) {
                                        if (mAutoCompleteTextViewBankName.getText().toString().trim().replaceAll("\n", "").equalsIgnoreCase(bankNames.get(pos))) {
                                            updateRequest.setBankId(String.valueOf(bankIds.get(pos)));
                                            bankFound = true;
                                            break;
                                        }
                                    }
                                    // An unlisted name stops the save here. This includes every
                                    // name while bankNames is still empty, before GET_BANK_LIST
                                    // has answered.
                                    if (!bankFound) {
                                        dialogHelper.showMessage(getResources().getString(R.string.enter_bank_not_avail), rootView);
                                        return;
                                    }
                                    updateRequest.setAccountNumber(mEditTextAddressLineOne.getText().toString().trim());
                                    updateRequest.setIfscCode(mEditTextAddressLineTwo.getText().toString().trim());
                                    updateRequest.setBankName(mAutoCompleteTextViewBankName.getText().toString().trim());
                                    // The password is set only when something was typed; otherwise
                                    // the model keeps its default.
                                    if (mEditTextPdfPassword.getText().toString().trim().length() > 0) {
                                        updateRequest.setPassword(mEditTextPdfPassword.getText().toString().trim());
                                    }
                                    //Make call only after the selected bank name is valid.
                                    saveProfile(updateRequest);
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Opens the OTP sheet seeded with the untrimmed text of the first field. It is reached from a
     * mobile save answered with code 1 and from an accepted security challenge. Success asks the
     * user to log in again; failure shows the sheet's message.
     */
    private void verifyOtpAndRelogin() {
        try {
            final ESOTPBottomSheetFragment esotpBottomSheetFragment = ESOTPBottomSheetFragment.newInstance(mEditTextAddressLineOne.getText().toString(),
                    "mchanged", context.getResources().getString(R.string.otp_dialog_fragment_text));
            esotpBottomSheetFragment.show(getActivity().getSupportFragmentManager(), esotpBottomSheetFragment.getTag());
            esotpBottomSheetFragment.setResultListener(new ESOTPBottomSheetFragment.OtpResultListener() {
                @Override
                public void onResult(boolean success, String failureMessage) {
                    if (success) {
                        dialogHelper.showDialog(getResources().getString(R.string.please_relogin), null, false, new DialogHelper.DialogListener() {
                            @Override
                            public void onDialogResult(Bundle dialogArgs) {
                                // Only the positive choice logs out. Any other choice closes the
                                // dialog and leaves the session in place.
                                if (dialogArgs.getBoolean("isPositive")) {
                                    SessionManager.logout();
                                }
                            }
                        });
                    } else {
                        dialogHelper.showMessage(failureMessage, rootView);
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Bound to Confirm after a mobile save that needs the challenge. It checks the date of birth,
     * then the PAN, and sends both answers as SALARY_CARD_VALIDATION_QUESTION_REQUEST. The reply
     * is handled in onApiResponse.
     */
    public void submitSecurityAnswers(View view) {
        try {
            String dobMessage = getResources().getString(R.string.enter_date_of_birth);
            // Date of birth must be picked before the PAN is checked.
            boolean dobEntered;
            // If reading the view throws, the date counts as entered, so the PAN check still runs.
            try {
                if (mTextViewDOB.getText().toString().length() == 0) {
                    utility.showSnackbar(dobMessage, (View) mTextViewDOB.getParent());
                    dobEntered = false;
                } else {
                    dobEntered = true;
                }
            } catch (Exception e) {
                ErrorLogger.log(e, "Utility");
                e.printStackTrace();
                dobEntered = true;
            }
            if (dobEntered) {
                if (utility.validatePan(mEditTextQuestionTwo, getResources().getString(R.string.enter_pan_number))) {
                    SalaryCardReqModel request = new SalaryCardReqModel();
                    request.setServiceName("securityAnswer");
                    request.setRequestType("editProfile");
                    ArrayList<SecurityQuestion> list = new ArrayList<>();
                    // The date-of-birth answer is added first, under id 2, and the PAN second,
                    // under id 5. Both are taken untrimmed.
                    SecurityQuestion secQ1 = new SecurityQuestion();
                    secQ1.setAnswer(mTextViewDOB.getText().toString());
                    secQ1.setId(2);
                    list.add(secQ1);
                    SecurityQuestion secQ2 = new SecurityQuestion();
                    secQ2.setAnswer(mEditTextQuestionTwo.getText().toString());
                    secQ2.setId(5);
                    list.add(secQ2);
                    request.setSecurityAnswer(list);
                    // For example, a clock reading of 1700 seconds and a stored id "1234567890"
                    // give "170067890". An id shorter than five characters makes substring throw;
                    // the outer catch logs it, and nothing is sent.
                    requestTmsp = Long.valueOf(System.currentTimeMillis() / 1000).toString() + String.valueOf(prefsHelper.getValue("key_customer_id")).substring(5);
                    request.setTmsp(requestTmsp);
                    ((ESMenuActivity) context).showProgress(true);
                    ApiRequest apiRequest = new ApiRequest(RequestType.SALARY_CARD_VALIDATION_QUESTION_REQUEST, request);
                    apiManager.sendRequest(apiRequest);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Listener for the message dialogs this fragment opens with itself as callback. Whatever the
     * user chooses, the fragment is closed through the activity's back handling.
     */
    @Override
    public void onDialogResult(Bundle dialogArgs) {
        try {
            ((ESMenuActivity) context).handleBackPress();
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Routes each reply by its request type. Most failure paths show the status code and pass it
     * to reportError. Request types not listed here are ignored.
     */
    @Override
    public void onApiResponse(ApiResponse response) {
        switch (response.requestType) {
            // Replaces the company adapter with the returned names and opens the dropdown. It also
            // replaces the item-click listener set in onCreateView with one that does nothing.
            case REDIS_COMPANY_LIST_REQUEST:
                if (response.statusCode == 200) {
                    List<String> companyList = response.body.getCompanies();
                    mAutoCompleteTextViewCompanyName.setAdapter(new ArrayAdapter<>(context,
                            R.layout.custom_layout_autocomplete_view, companyList));
                    mAutoCompleteTextViewCompanyName.showDropDown();
                    mAutoCompleteTextViewCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            // The selected text is kept as entered; nothing else to do.
                        }
                    });
                } else {
                    dialogHelper.showErrorCode(response.statusCode, rootView);
                    Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(response.statusCode), response.errorDetail);
                }
                break;
            // Same as the lookup above, except that the names come from the key of each
            // IntroductionBean in the returned list.
            case COMPANY_LIST_REQUEST:
                if (response.statusCode == 200) {
                    List<IntroductionBean> companyList = response.body.getCompList();
                    List<String> validCompanyList = new ArrayList<>();
                    for (IntroductionBean bean : companyList) {
                        validCompanyList.add(bean.getKey());
                    }
                    mAutoCompleteTextViewCompanyName.setAdapter(new ArrayAdapter<>(context,
                            R.layout.custom_layout_autocomplete_view, validCompanyList));
                    mAutoCompleteTextViewCompanyName.showDropDown();
                    mAutoCompleteTextViewCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            // The selected text is kept as entered; nothing else to do.
                        }
                    });
                } else {
                    dialogHelper.showErrorCode(response.statusCode, rootView);
                    Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(response.statusCode), response.errorDetail);
                }
                break;
            // Hides the progress indicator first. A true flag moves on to OTP and re-login; a
            // false flag shows the server's message as an alert.
            case SALARY_CARD_VALIDATION_QUESTION_REQUEST:
                ((ESMenuActivity) context).showProgress(false);
                if (response.statusCode == 200) {
                    if (response.body.isFlag()) {
                        verifyOtpAndRelogin();
                    } else {
                        dialogHelper.showAlert(response.body.getMessage(), null, false);
                    }
                } else {
                    dialogHelper.showErrorCode(response.statusCode, rootView);
                    Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(response.statusCode), response.errorDetail);
                }
                break;
            // Needs both status 200 and the valid flag. Only then is profileData set and are the
            // section's fields shown and filled.
            case PROFILE_DATA_SHOW:
                ((ESMenuActivity) context).showProgress(false);
                if (response.statusCode == 200 && response.body.isValidFlag()) {
                    mRelativeLayoutNote.setVisibility(View.VISIBLE);
                    mRelativeLayoutBottom.setVisibility(View.VISIBLE);
                    EditProfileDataResVo profileDataVo = response.body.getEditProfileDataVo();
                    try {
                        profileData = profileDataVo;
                        switch (profileType) {
                            case "mobile":
                                mEditTextAddressLineOne.setVisibility(View.VISIBLE);
                                mEditTextAddressLineOne.setText(String.valueOf(profileDataVo.getMobileNumber()));
                                mEditTextAddressLineOne.setHint("Enter Mobile Number");
                                mEditTextAddressLineOne.setInputType(InputType.TYPE_CLASS_NUMBER);
                                // The 10-character limit matches the exact length required in
                                // submitProfileUpdate.
                                mEditTextAddressLineOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                                mEditTextAddressLineOne.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                break;
                            case "email":
                                // setFilters replaces all earlier filters on the view, so each
                                // section sets its full list at once.
                                mEditTextAddressLineOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmailInputFilter(this)});
                                mEditTextAddressLineOne.setVisibility(View.VISIBLE);
                                mEditTextAddressLineOne.setText(profileDataVo.getEmailId());
                                mEditTextAddressLineOne.setHint("Enter Email Id");
                                mEditTextAddressLineOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                mEditTextAddressLineOne.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                mRelativeLayoutNote.setVisibility(View.GONE);
                                break;
                            case "address":
                                mImageViewArrow.setVisibility(View.VISIBLE);
                                mEditTextAddressLineOne.setVisibility(View.VISIBLE);
                                mEditTextAddressLineTwo.setVisibility(View.VISIBLE);
                                mAutoCompleteTextViewCity.setVisibility(View.VISIBLE);
                                mAutoCompleteTextViewState.setVisibility(View.VISIBLE);
                                mEditTextPinCode.setVisibility(View.VISIBLE);
                                mSpinnerResidentialType.setVisibility(View.VISIBLE);
                                mEditTextLandmark.setVisibility(View.VISIBLE);
                                mEditTextAddressLineOne.setText(profileDataVo.getAddressLine1());
                                mEditTextAddressLineTwo.setText(profileDataVo.getAddressLine2());
                                mEditTextLandmark.setText(profileDataVo.getLandmark());
                                mAutoCompleteTextViewCity.setText(profileDataVo.getCity());
                                mAutoCompleteTextViewState.setText(profileDataVo.getState());
                                mEditTextPinCode.setText(profileDataVo.getPincode());
                                // A stored residential type is selected only when it exactly
                                // matches an entry in the array; otherwise the spinner keeps its
                                // first position.
                                if (profileDataVo.getrType() != null && profileDataVo.getrType().length() > 0) {
                                    if (Arrays.asList(getResources().getStringArray(R.array.residential_type))
                                            .contains(profileDataVo.getrType())) {
                                        mSpinnerResidentialType.setSelection(Arrays.asList(getResources().getStringArray(R.array.residential_type))
                                                .indexOf(profileDataVo.getrType()));
                                    }
                                }
                                break;
                            case "company":
                                mLinLayCompanyName.setVisibility(View.VISIBLE);
                                mAutoCompleteTextViewCompanyName.setHint("Enter company name");
                                mAutoCompleteTextViewCompanyName.setText(profileDataVo.getCompanyName());
                                mEditTextAddressLineTwo.setHint("Enter Office Area");
                                mEditTextAddressLineTwo.setText(profileDataVo.getOfficeArea());
                                mEditTextAddressLineTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                                mEditTextAddressLineTwo.setVisibility(View.VISIBLE);
                                mAutoCompleteTextViewCity.setHint("Enter Office City");
                                mAutoCompleteTextViewCity.setText(profileDataVo.getOfficeCity());
                                mAutoCompleteTextViewCity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                                mAutoCompleteTextViewCity.setVisibility(View.VISIBLE);
                                mEditTextPinCode.setHint("Enter Office PinCode");
                                mEditTextPinCode.setText(profileDataVo.getOfficePincode());
                                mEditTextPinCode.setVisibility(View.VISIBLE);
                                mEditTextLandmark.setHint("Enter Your Designation");
                                mEditTextLandmark.setText(profileDataVo.getcDesigntation());
                                mEditTextLandmark.setVisibility(View.VISIBLE);
                                break;
                            case "bank":
                                try {
                                    // The bank list is fetched separately. Until that reply
                                    // arrives, bankNames stays empty and every bank name fails the
                                    // lookup on submit.
                                    ApiRequest request = new ApiRequest(RequestType.GET_BANK_LIST, new JSONObject());
                                    apiManager.sendRequest(request);
                                } catch (Exception e) {
                                    ErrorLogger.log(e, LOG_TAG);
                                    e.printStackTrace();
                                }
                                mEditTextAddressLineOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                mEditTextAddressLineOne.setText(profileDataVo.getAccountNumber());
                                mEditTextAddressLineOne.setHint("Enter Account Number");
                                mEditTextAddressLineOne.setVisibility(View.VISIBLE);
                                mEditTextAddressLineTwo.setHint("Enter IFSC Code");
                                mEditTextAddressLineTwo.setText(profileDataVo.getIfscCode());
                                // AllCaps together with 11 characters matches the exact IFSC
                                // length checked on submit.
                                mEditTextAddressLineTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});
                                mEditTextAddressLineTwo.setVisibility(View.VISIBLE);
                                mAutoCompleteTextViewBankName.setHint("Enter Bank Name");
                                mAutoCompleteTextViewBankName.setText(profileDataVo.getBankName());
                                mAutoCompleteTextViewBankName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                                mAutoCompleteTextViewBankName.setVisibility(View.VISIBLE);
                                break;
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e, LOG_TAG);
                        e.printStackTrace();
                    }
                } else {
                    // When the server sends a message, it is shown in a dialog whose dismissal
                    // closes the fragment through onDialogResult. Without a message, only the
                    // status code is shown.
                    if (response.body.getDashMessage() != null && response.body.getDashMessage().length() > 0) {
                        mRelativeLayoutNote.setVisibility(View.VISIBLE);
                        dialogHelper.showDialog(response.body.getDashMessage(), null, false, this);
                        Utility.getInstance(context).reportError(LOG_TAG, response.body.getDashMessage(),
                                response.errorDetail);
                    } else {
                        dialogHelper.showErrorCode(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(response.statusCode), response.errorDetail);
                    }
                }
                break;
            // Hides the progress indicator, then chooses the follow-up by section. Failures use
            // the same message-or-status handling as the load above.
            case PROFILE_DATA_SAVE:
                ((ESMenuActivity) context).showProgress(false);
                if (response.statusCode == 200 && response.body.isValidFlag()) {

                    switch (profileType) {
                        case "bank":
                            // A changed bank opens the statement journey in a new fragment.
                            // Otherwise the server message is shown, and dismissing it closes this
                            // fragment.
                            if (response.body.getBankChanged()) {
                                ESMenuActivity menuActivity = (ESMenuActivity) context;
                                menuActivity.openFragment(BankSelectionHandler.create(JourneyType.BANK_UPDATE_STATEMENT_JOURNEY.getNumericType(), null, 3, null));
                            } else {
                                dialogHelper.showDialog(response.body.getDashMessage(), null, false, this);
                                Utility.getInstance(context).reportError(LOG_TAG, response.body.getDashMessage(), response.errorDetail);
                            }
                            break;
                        case "mobile":
                            // Code 1 goes straight to OTP. Any other code swaps the input for the
                            // date-of-birth and PAN challenge and swaps the Change row for the
                            // Confirm row.
                            if (response.body.getCode() == 1) {
                                verifyOtpAndRelogin();
                            } else {
                                mEditTextAddressLineOne.setVisibility(View.GONE);
                                mRelLaySecQuestions.setVisibility(View.VISIBLE);
                                mLinLayChange.setVisibility(View.GONE);
                                mLinLayConfirm.setVisibility(View.VISIBLE);
                                mEditTextQuestionTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
                                mButtonConfirm.setOnClickListener(ESUpdateProfileFragment.this::submitSecurityAnswers);
                                mTextViewDOB.setOnClickListener(view -> {
                                    DatePickerDialog dialog = new DatePickerDialog(
                                            context, R.style.DatePickerDialogTheme, dateSetListener,
                                            calendar.get(Calendar.YEAR),
                                            calendar.get(Calendar.MONTH),
                                            calendar.get(Calendar.DAY_OF_MONTH)
                                    );
                                    // The maximum date is now minus a fixed offset in
                                    // milliseconds, so only dates at least that far in the past
                                    // can be picked.
                                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 631150000000L);
                                    dialog.show();
                                });
                            }
                            break;
                        default:
                            // Email, address and company saves show the server message; dismissing
                            // it closes the fragment. The message is also passed to reportError.
                            dialogHelper.showDialog(response.body.getDashMessage(), null, false, this);
                            Utility.getInstance(context).reportError(LOG_TAG, response.body.getDashMessage(), response.errorDetail);
                            break;
                    }
                } else {
                    if (response.body.getDashMessage() != null && response.body.getDashMessage().length() > 0) {
                        dialogHelper.showDialog(response.body.getDashMessage(), null, false, this);
                    } else {
                        dialogHelper.showErrorCode(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(response.statusCode), response.errorDetail);
                    }
                }
                break;
            // Both lists are cleared before refilling so their indexes stay aligned. A non-200
            // status leaves them as they were.
            case GET_BANK_LIST:
                if (response.statusCode == 200) {
                    bankIds.clear();
                    bankNames.clear();
                    bankList = response.body.getBankList();
                    int size = bankList.size();
                    for (int i = 0; i < size; i++) {
                        bankNames.add(bankList.get(i).getBankName());
                        bankIds.add(Integer.valueOf(bankList.get(i).getBankId()));
                    }
                    // A fresh adapter over the refilled names makes the dropdown show the new
                    // entries.
                    bankAdapter = new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, bankNames);
                    mAutoCompleteTextViewBankName.setAdapter(bankAdapter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles results for request code 3 only when the result is OK. The returned URI is stored
     * and the preview switches to the PDF icon. A missing Intent makes getData throw, which is
     * caught and logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 3) {
                    String logMessage = "onActivityResult PDF: " + data.getData();
                    pdfUris.add(data.getData());
                    mImageViewBankStatement.setImageResource(R.drawable.ic_pdf);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Dispatches clicks from the three views registered in onCreateView: the statement image,
     * Change and Cancel.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.image_view_bank_statement:
                    try {
                        ImagePickerDialog imagePickerDialog = ImagePickerDialog.create(context);
                        // The picker is shown only when checkPermissions returns true, with this
                        // fragment as target and request code 1.
                        boolean permissionRequired = imagePickerDialog.checkPermissions(getActivity(), true);
                        if (permissionRequired) {
                            imagePickerDialog.setTargetFragment(this, 1);
                            imagePickerDialog.setOptions(false, true, false, false, true);
                            imagePickerDialog.show(getFragmentManager(), LOG_TAG);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e, LOG_TAG);
                        e.printStackTrace();
                    }
                    break;
                case R.id.button_change:
                    submitProfileUpdate();
                    break;
                case R.id.button_cancel:
                    ESMenuActivity menuActivity = (ESMenuActivity) context;
                    menuActivity.handleBackPress();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Reads the section type from "param3" and the OTP flag from "param4". Without arguments both
     * stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            profileType = getArguments().getString("param3");
            requiresOtp = getArguments().getBoolean("param4");
        }
    }

    /**
     * Binds the views, sets up adapters and listeners, and then requests the stored profile for
     * profileType, showing progress until the PROFILE_DATA_SHOW reply. A setup failure is logged,
     * and the layout is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_esupdate_profile, container, false);
        // Every later cast of context to ESMenuActivity assumes this view's context is that
        // activity.
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            mButtonCancel.setOnClickListener(ESUpdateProfileFragment.this);
            mButtonChange.setOnClickListener(ESUpdateProfileFragment.this);
            mImageViewBankStatement.setOnClickListener(ESUpdateProfileFragment.this);
            // The adapter wraps bankNames, which GET_BANK_LIST fills later. A threshold of 1 shows
            // suggestions after the first character.
            bankAdapter = new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, bankNames);
            mAutoCompleteTextViewBankName.setAdapter(bankAdapter);
            mAutoCompleteTextViewBankName.setThreshold(1);

            mSpinnerResidentialType.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner,
                    getResources().getStringArray(R.array.residential_type)));
            mAutoCompleteTextViewCity.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view,
                    Arrays.asList(getResources().getStringArray(R.array.city))));
            mAutoCompleteTextViewCity.setThreshold(1);
            mAutoCompleteTextViewState.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view,
                    Arrays.asList(getResources().getStringArray(R.array.state))));
            mAutoCompleteTextViewState.setThreshold(1);
            // The company field's touch, item, editor and text listeners are separate classes that
            // each receive this fragment. Its threshold of 3 waits for three characters before
            // suggesting.
            mAutoCompleteTextViewCompanyName.setOnTouchListener(new CompanyNameTouchListener(this));
            mAutoCompleteTextViewCompanyName.setOnItemClickListener(new CompanyNameItemClickListener(this));
            mAutoCompleteTextViewCompanyName.setOnEditorActionListener(new CompanyNameEditorActionListener(this));
            mAutoCompleteTextViewCompanyName.setAdapter(new AutoCompleteAdapter(context,
                    R.layout.custom_layout_autocomplete_view, new ArrayList<String>()));
            mAutoCompleteTextViewCompanyName.setThreshold(3);
            mAutoCompleteTextViewCompanyName.addTextChangedListener(new CompanyNameTextWatcher(this));

            CommonReqModel req = new CommonReqModel();
            req.setType(profileType);
            ((ESMenuActivity) context).showProgress(true);
            ApiRequest request = new ApiRequest(RequestType.PROFILE_DATA_SHOW, req);
            apiManager.sendRequest(request);
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * After unbinding, the bound view fields are cleared, so nothing should touch them once the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Registration happens only when apiManager is set, and it is paired with the unregister in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (apiManager != null) {
            apiManager.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiManager != null) {
            apiManager.unregister(this);
        }
    }

}
