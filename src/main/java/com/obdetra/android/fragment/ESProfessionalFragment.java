/*
 * Drives the professional-details step of a profile flow. It binds a form of spinners, text fields
 * and two auto-complete boxes, checks the form when the next button is pressed, and sends it as a
 * PROFESSIONAL_DETAILS request through the inherited event dispatcher. Typing three or more
 * characters of a company name dispatches a company-list request, and its response replaces the
 * suggestions shown. Responses reach handleResponse only while the fragment is registered, between
 * onStart and onStop, and the result is passed back to the host, which is cast to
 * ESProfileActivity throughout. A draft of the form is written as JSON to the preference store on
 * pause or panel collapse and read back into the fields on resume.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESProfileActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.ProfesionalDetailsReqModel;
import com.obdetra.android.bean.responsemodels.IntroductionBean;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment to hold professional information fields.
 */
public class ESProfessionalFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, DialogHelper.DialogListener {
    /**
     * The Root layout title.
     */
    @BindView(R.id.relLayTitle)
    RelativeLayout mRelLayTitle;

    /**
     * The Spinner profession.
     */
    @BindView(R.id.spinnerProfession)
    Spinner mSpinnerProfession;

    /**
     * The Edittext designation.
     */
    @BindView(R.id.editTextDesignation)
    EditText mEditTextDesignation;

    /**
     * The Spinner year.
     */
    @BindView(R.id.spinnerYear)
    Spinner mSpinnerYear;

    /**
     * The Spinner months.
     */
    @BindView(R.id.spinnerMonths)
    Spinner mSpinnerMonths;

    /**
     * The Auto complete text view of company.
     */
    @BindView(R.id.autoCompleteTextViewOfcName)
    AutoCompleteTextView mAutoCompleteTextViewCompanyName;

    /**
     * The Auto complete text view of office city.
     */
    @BindView(R.id.autoCompleteTextViewOfcCity)
    AutoCompleteTextView mAutoCompleteTextViewOfcCity;
    /**
     * The Edittext monthly salary.
     */
    @BindView(R.id.editTextMonthlySalary)
    AppCompatEditText mEditTextMonthlySalary;
    /**
     * The Edittext office area.
     */
    @BindView(R.id.editTextOfficeArea)
    EditText mEditTextOfficeArea;
    /**
     * The Edittext office pin code.
     */
    @BindView(R.id.editTextOfficePinCode)
    AppCompatEditText mEditTextOfficePinCode;
    /**
     * The Image view calender.
     */
    @BindView(R.id.imgDOJ)
    ImageView mImageViewCalender;

    /**
     * The Text view doj.
     */
    @BindView(R.id.textViewDOJ)
    TextView mTextViewDoj;

    /**
     * The Edittext pan number.
     */
    @BindView(R.id.editTextPANNumber)
    EditText mEditTextPANNumber;

    //Variables
    public static final int DEFAULT_POSITION = 0;
    /**
     * Tag passed to ErrorLogger and to reportError, so every logged failure from this fragment
     * carries the simple class name.
     */
    final String logTag = ESProfessionalFragment.class.getSimpleName();
    /**
     * Validate flag
     */
    Boolean isTouchPending = Boolean.TRUE;

    /**
     * Position 0 of each spinner is treated as no choice: saveDraft skips it and the restore loops
     * in onResume start after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esprofessional, container, false);
        // The casts to ESProfileActivity here and in the handlers rely on this context being the
        // host activity.
        context = rootView.getContext();
        // Binding must happen before any @BindView field below is used; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // All of the setup shares this one try. An exception at any step, such as a failed cast of
        // the context, skips every listener and adapter set after that step and leaves only a log
        // entry.
        try {
            ((ESProfileActivity) context).setPanelContent(mRelLayTitle);
            //Set click listener
            mImageViewCalender.setOnClickListener(this);
            // The next button's clicks go to onClick, which runs the whole validation chain before
            // anything is sent.
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
            //Set profession adapter
            mSpinnerProfession.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.profession)));

            //Set year spinner adapter
            mSpinnerYear.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.year)));
            //Set months adapter
            mSpinnerMonths.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.month)));
            //Set PAN all caps and length to filter
            mEditTextPANNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
            //Set touch listener
            mAutoCompleteTextViewCompanyName.setOnTouchListener(this::onFormTouch);
            // Touching any of these four fields runs onFormTouch, which clears isTouchPending. The
            // touch is not consumed, so the spinner still opens and the text box still gets focus.
            mSpinnerProfession.setOnTouchListener(this::onFormTouch);
            mSpinnerYear.setOnTouchListener(this::onFormTouch);
            mSpinnerMonths.setOnTouchListener(this::onFormTouch);
            // Starts with an empty suggestion list; handleResponse swaps in a new adapter built
            // from each non-empty company-list response.
            mAutoCompleteTextViewCompanyName.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, new ArrayList<String>()));
            mAutoCompleteTextViewCompanyName.setThreshold(3);//suggestions start from the third character
            //Text watchers
            mAutoCompleteTextViewCompanyName.addTextChangedListener(new TextWatcher() {
                // Only afterTextChanged acts; the other two callbacks are required by TextWatcher
                // and do nothing.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() >= 3) {//query once three characters are typed
                        String query = s.toString();
                        // Every edit that leaves three or more characters sends a new request, so
                        // typing "acme" dispatches one for "acm" and another for "acme".
                        // Programmatic setText calls, such as the draft restore in onResume, also
                        // pass through here.
                        requestCompanyList(ESProfessionalFragment.this, query);
                    }
                }
            });

            //Action listeners
            mEditTextOfficePinCode.setOnEditorActionListener((v1, actionId, event) -> {
                // The key event is null for soft-keyboard actions, hence the null check before its
                // key code is read. Either a hardware Enter or the Done action triggers the check.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Runs the same pin-code check, with the same arguments, that the next button
                    // runs, so a bad pin code shows up before submitting.
                    formValidator.validateRequiredLength(mEditTextOfficePinCode, getResources().getString(R.string.enter_office_pin_code), true, 6);
                    // Returning true marks the action as handled, so the editor's default handling
                    // for it does not run; any other key or action returns false and is left to
                    // the default.
                    return true;
                }
                return false;
            });
            // Runs on every focus change in either direction, so leading zeros are stripped both
            // when leaving and when re-entering the salary box.
            mEditTextMonthlySalary.setOnFocusChangeListener((v, hasFocus) -> {
                //Strip leading zeros from the entered salary
                if (mEditTextMonthlySalary.getText().toString().startsWith("0")) {
                    // The lookahead keeps the last digit, so "00450" becomes "450" and "000"
                    // becomes "0" rather than an empty box.
                    mEditTextMonthlySalary.setText(mEditTextMonthlySalary.getText().toString().replaceFirst("^0+(?!$)", ""));
                }
            });
            //Set city adapter
            mAutoCompleteTextViewOfcCity.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.city))));
            // Office-city suggestions appear from the first typed character and come only from the
            // fixed city array.
            mAutoCompleteTextViewOfcCity.setThreshold(1);
            //Item click listeners
            mAutoCompleteTextViewOfcCity.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    // The text is kept only if it equals an entry of the city array exactly, by
                    // String equality, so case and spacing must match; otherwise the box is
                    // cleared and loses focus.
                    if (!Arrays.asList(getResources().getStringArray(R.array.city)).contains(mAutoCompleteTextViewOfcCity.getText().toString())) {
                        mAutoCompleteTextViewOfcCity.setText("");
                        mAutoCompleteTextViewOfcCity.clearFocus();
                        mAutoCompleteTextViewOfcCity.setFocusable(true);
                        // Both branches clear the office pin code, so any change of city requires
                        // the pin code to be entered again.
                        mEditTextOfficePinCode.setText("");
                    } else {
                        mEditTextOfficePinCode.setText("");
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }
            });
            // Enter or Done in the city box applies the same rule as picking a suggestion: text
            // not in the city array is wiped, and the pin code is cleared either way.
            mAutoCompleteTextViewOfcCity.setOnEditorActionListener((v1, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!Arrays.asList(getResources().getStringArray(R.array.city)).contains(mAutoCompleteTextViewOfcCity.getText().toString())) {
                        mAutoCompleteTextViewOfcCity.setText("");
                        mAutoCompleteTextViewOfcCity.clearFocus();
                        mAutoCompleteTextViewOfcCity.setFocusable(true);
                        mEditTextOfficePinCode.setText("");
                    } else {
                        mEditTextOfficePinCode.setText("");
                    }
                    // The action is consumed so the editor's default handling does not run after
                    // the city check.
                    return true;
                }
                return false;
            });

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        // The view is returned even if setup stopped partway, so the screen still shows with
        // whatever listeners were set before the failure.
        return rootView;
    }

    /**
     * Form fields touch action to reset validation flag.
     *
     * @param v     the view
     * @param event the event of view
     * @return the boolean
     */
    public boolean onFormTouch(final View v, final MotionEvent event) {
        // onStart sets this back to TRUE, so the flag records whether any of the four fields has
        // been touched since the fragment last started.
        isTouchPending = Boolean.FALSE;
        // Returning false leaves the touch to the view's own handling.
        return false;
    }

    /**
     * Request company list.
     *
     * @param fragment the fragment dispatching the request
     * @param query    the query
     */
    static void requestCompanyList(ESProfessionalFragment fragment, String query) {
        // Uses the given fragment's dispatcher and log tag; the query text is sent unchanged as
        // the request payload.
        try {
            ApiRequest apiRequest = new ApiRequest(RequestType.REDIS_COMPANY_LIST_REQUEST, query);
            // With a null dispatcher this call throws, and the request is dropped after the catch
            // below logs the exception.
            fragment.eventDispatcher.dispatch(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, fragment.logTag);
            e.printStackTrace();
        }
    }

    /**
     * Submit professional details.
     */
    private void submitProfessionalDetails() {
        // The model is filled from the current fields. Integer.valueOf on the year, month or
        // salary throws NumberFormatException for text that is not a whole number within int
        // range, and the catch is then reached before the loading indicator is switched on or any
        // request is dispatched.
        try {
            ProfesionalDetailsReqModel model = new ProfesionalDetailsReqModel();
            model.setcDesigntation(mEditTextDesignation.getText().toString().trim());
            // Relies on onClick having already rejected position 0 of the year and month spinners,
            // so only numeric entries reach Integer.valueOf.
            model.setJoiningYear(Integer.valueOf(mSpinnerYear.getSelectedItem().toString()));
            model.setJoiningMonth(Integer.valueOf(mSpinnerMonths.getSelectedItem().toString()));
            model.setcName(mAutoCompleteTextViewCompanyName.getText().toString().trim());
            model.setmSalary(Integer.valueOf(mEditTextMonthlySalary.getText().toString().trim()));
            model.setOfficeArea(mEditTextOfficeArea.getText().toString().trim());
            model.setOfficePincode(mEditTextOfficePinCode.getText().toString().trim());
            model.setPanId(mEditTextPANNumber.getText().toString().trim());
            model.setEmpType(mSpinnerProfession.getSelectedItem().toString());
            model.setOfficeCity(mAutoCompleteTextViewOfcCity.getText().toString());
            ((ESProfileActivity) context).showLoading(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.PROFESSIONAL_DETAILS, model);
            // The result comes back asynchronously through handleResponse, and only while the
            // fragment is registered between onStart and onStop.
            eventDispatcher.dispatch(apiRequest);

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Show confirm dialog with user positive action.
     *
     * @param selectedPosition the selected position for which the dailog to be shown
     */
    private void showConfirmDialog(int selectedPosition) {
        // Only profession positions 2, 3 and 4 have a message; any other position shows no dialog,
        // so nothing is submitted. onClick submits position 1 directly without calling this. The
        // fragment is passed as the listener, so the Yes or No answer returns through
        // onDialogResult.
        try {
            if (selectedPosition == 2) {
                dialogHelper.showAlertDialog(getResources().getString(R.string.are_sure_self_emp), null, getResources().getString(R.string.yes), getResources().getString(R.string.no), false, this);
            } else if (selectedPosition == 3) {
                dialogHelper.showAlertDialog(getResources().getString(R.string.are_sure_student_message), null, getResources().getString(R.string.yes), getResources().getString(R.string.no), false, this);
            } else if (selectedPosition == 4) {
                dialogHelper.showAlertDialog(getResources().getString(R.string.are_sure_other_message), null, getResources().getString(R.string.yes), getResources().getString(R.string.no), false, this);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Tracks message for professional information collected.
     */
    private void trackProfessionalDetails() {
        // Called only after a successful PROFESSIONAL_DETAILS response, and it reads the form
        // fields again at that moment rather than reusing the submitted model.
        try {

            //MO Engage
            Properties properties = new Properties();
            properties.addAttribute(getString(R.string.attr_company_name), mAutoCompleteTextViewCompanyName.getText().toString().trim());
            properties.addAttribute(getString(R.string.attr_office_city), mAutoCompleteTextViewOfcCity.getText().toString().trim());
            properties.addAttribute(getString(R.string.attr_office_pincode), mEditTextOfficePinCode.getText().toString().trim());
            properties.addAttribute(getString(R.string.attr_designation), mEditTextDesignation.getText().toString().trim());
            properties.addAttribute(getString(R.string.attr_pan_number), mEditTextPANNumber.getText().toString().trim());
            // Experience combines the two spinner texts with a dot: year "3" and month "6" give
            // "3.6".
            properties.addAttribute(getString(R.string.attr_experience), mSpinnerYear.getSelectedItem().toString() + "." + mSpinnerMonths.getSelectedItem().toString());
            // The salary is sent as an int. If it does not parse, the exception skips the rest of
            // the method, so neither the event nor any user attribute is sent.
            properties.addAttribute(getString(R.string.attr_monthly_income), Integer.parseInt(mEditTextMonthlySalary.getText().toString().trim()));
            properties.addAttribute(getString(R.string.attr_employment_status), mSpinnerProfession.getSelectedItem().toString());
            properties.addAttribute(getString(R.string.event_exp_in_yrs), mSpinnerYear.getSelectedItem().toString());
            properties.addAttribute(getString(R.string.event_exp_in_month), mSpinnerMonths.getSelectedItem().toString());
            // The event is sent before the user attributes are set, so a failure while setting
            // attributes still leaves the event sent.
            analyticsTracker.trackEvent(getString(R.string.event_professional_information_submitted), properties);

            // Stores the same values as user attributes on the helper instance obtained for the
            // host activity.
            MoEHelper moeHelper = MoEHelper.getInstance(getActivity());
            moeHelper.setUserAttribute(getString(R.string.attr_company_name), mAutoCompleteTextViewCompanyName.getText().toString().trim());
            moeHelper.setUserAttribute(getString(R.string.attr_office_city), mAutoCompleteTextViewOfcCity.getText().toString().trim());
            moeHelper.setUserAttribute(getString(R.string.attr_office_pincode), mEditTextOfficePinCode.getText().toString().trim());
            moeHelper.setUserAttribute(getString(R.string.attr_designation), mEditTextDesignation.getText().toString().trim());
            moeHelper.setUserAttribute(getString(R.string.attr_pan_number), mEditTextPANNumber.getText().toString().trim());
            moeHelper.setUserAttribute(getString(R.string.attr_experience), mSpinnerYear.getSelectedItem().toString() + "." + mSpinnerMonths.getSelectedItem().toString());
            moeHelper.setUserAttribute(getString(R.string.event_exp_in_yrs), mSpinnerYear.getSelectedItem().toString());
            moeHelper.setUserAttribute(getString(R.string.event_exp_in_month), mSpinnerMonths.getSelectedItem().toString());
            moeHelper.setUserAttribute(getString(R.string.attr_monthly_income), Integer.parseInt(mEditTextMonthlySalary.getText().toString().trim()));
            moeHelper.setUserAttribute(getString(R.string.attr_employment_status), mSpinnerProfession.getSelectedItem().toString());
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super releases the bound views. From then on saveDraft relies on its
        // getView check instead of the fields.
        super.onDestroyView();
        unbinder.unbind();
    }

    /** The host's sliding panel closed over this form: a draft of what was entered is kept. */
    public void onPanelCollapsed() {
        // The host can call this at any time, including after the view is gone, and saveDraft's
        // getView check covers that case.
        saveDraft();
    }

    /**
     * Save draft.
     */
    public void saveDraft() {
        try {
            // The draft is written only while the fragment's view exists.
            if (getView() != null) {
                // Unlike submit, the draft can be saved from a half-filled form. Spinners at
                // position 0 and an empty salary are left unset in the model, so the placeholder
                // entry is never parsed as a number.
                ProfesionalDetailsReqModel model = new ProfesionalDetailsReqModel();
                model.setcDesigntation(mEditTextDesignation.getText().toString().trim());
                model.setcName(mAutoCompleteTextViewCompanyName.getText().toString().trim());
                model.setOfficeArea(mEditTextOfficeArea.getText().toString().trim());
                model.setOfficePincode(mEditTextOfficePinCode.getText().toString().trim());
                model.setPanId(mEditTextPANNumber.getText().toString().trim());
                model.setEmpType(mSpinnerProfession.getSelectedItem().toString());
                // For example, year position 0 leaves joiningYear unset, while any later position
                // stores its entry parsed as an int.
                if (mSpinnerYear.getSelectedItemPosition() != 0)
                    model.setJoiningYear(Integer.valueOf(mSpinnerYear.getSelectedItem().toString()));
                if (mSpinnerMonths.getSelectedItemPosition() != 0)
                    model.setJoiningMonth(Integer.valueOf(mSpinnerMonths.getSelectedItem().toString()));
                model.setOfficeCity(mAutoCompleteTextViewOfcCity.getText().toString());
                if (mEditTextMonthlySalary.getText().toString().length() > 0)
                    model.setmSalary(Integer.valueOf(mEditTextMonthlySalary.getText().toString().trim()));
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String jsonProfessionaldetails = gson.toJson(model);
                // Overwrites the previous draft under the single key that onResume reads, so only
                // one draft is kept.
                preferenceStore.putString("key_professional_details", jsonProfessionaldetails);
            }

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // When no draft has been stored, Gson's fromJson returns null for null or empty text,
            // and no field is touched.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String jsonProfessionaldetails = preferenceStore.getString("key_professional_details");
            ProfesionalDetailsReqModel model = gson.fromJson(jsonProfessionaldetails, ProfesionalDetailsReqModel.class);
            if (model != null) {
                mEditTextPANNumber.setText(model.getPanId());
                int salary = model.getmSalary();
                // A salary of 0 is shown as an empty box, so 0 gives "" and 25000 gives "25000".
                mEditTextMonthlySalary.setText(salary == 0 ? "" : String.valueOf(salary));
                // Setting the company name fires the text watcher, so a restored name of three or
                // more characters also sends a company-list request.
                mAutoCompleteTextViewCompanyName.setText(model.getcName());
                mEditTextDesignation.setText(model.getcDesigntation());
                mEditTextOfficeArea.setText(model.getOfficeArea());
                mEditTextOfficePinCode.setText(model.getOfficePincode());
                mAutoCompleteTextViewOfcCity.setText(model.getOfficeCity());
                // Profession is restored only if the stored text is still an entry of the
                // profession array; otherwise the spinner keeps its current selection.
                if (model.getEmpType() != null && model.getEmpType().length() > 0 && Arrays.asList(getResources().getStringArray(R.array.profession)).contains(model.getEmpType())) {
                    mSpinnerProfession.setSelection(Arrays.asList(getResources().getStringArray(R.array.profession)).indexOf(model.getEmpType()));
                }
                if (model.getJoiningYear() != null) {
                    List<String> years = Arrays.asList(getResources().getStringArray(R.array.year));
                    // The loop starts at 1, so position 0 is never chosen from a draft. Matching
                    // compares the number's decimal text, so a stored 5 selects the entry "5", and
                    // no match leaves the spinner unchanged.
                    for (int i = 1; i < years.size(); i++) {
                        if (String.valueOf(model.getJoiningYear()).equalsIgnoreCase(years.get(i))) {
                            mSpinnerYear.setSelection(i);
                            break;
                        }
                    }
                }
                if (model.getJoiningMonth() != null) {
                    List<String> months = Arrays.asList(getResources().getStringArray(R.array.month));
                    for (int i = 1; i < months.size(); i++) {
                        if (String.valueOf(model.getJoiningMonth()).equalsIgnoreCase(months.get(i))) {
                            mSpinnerMonths.setSelection(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause, together with the restore in onResume, keeps the form's contents
        // across leaving and returning to the screen.
        saveDraft();
    }

    @Override
    public void onDialogResult(final Bundle bundle) {
        try {
            if (bundle != null) {
                // A bundle without the key reads as false, so nothing is submitted.
                boolean isPositive = bundle.getBoolean("isPositive");
                // The isResumed check means an answer that arrives while the fragment is not
                // resumed submits nothing.
                if (isPositive && isResumed()) submitProfessionalDetails();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse(ApiResponse response) {
        try {
            //Responses are told apart by their request type; a case by number is one no request of this screen is tied to
            switch (response.requestType) {
                case PROFESSIONAL_DETAILS:
                    ((ESProfileActivity) context).showLoading(false);
                    // Success needs both HTTP 200 and the body's valid flag; any other response
                    // shows an error dialog and reports its status code and message.
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        ((ESProfileActivity) context).setProgressValue(response.body.getProfileCompletedVo().getProfileProgress());
                        // A complete profile either opens the menu, when the rejection data's
                        // redirect flag is set, or dismisses the profile card; an incomplete
                        // profile collapses the panel instead.
                        if (response.body.getProfileCompletedVo().getIsProfileComplete()) {
                            if (response.body.getRejectionVO().getCirRedirectFlag()) {
                                ((ESProfileActivity) context).openMenu();
                            } else {
                                ((ESProfileActivity) context).dismissProfileCard();
                            }
                        } else {
                            ((ESProfileActivity) context).collapsePanel(true, 2);
                        }
                        // Tracking runs only on success, after the host has already been updated.
                        trackProfessionalDetails();
                    } else {
                        dialogHelper.showErrorDialog(response.statusCode, rootView, null);
                        Utility.getInstance(context).reportError(logTag, String.valueOf(response.statusCode), response.message);
                    }
                    break;
                case REDIS_COMPANY_LIST_REQUEST:
                    if (response.statusCode == 200) {
                        // A 200 response with a null or empty list changes nothing, so the
                        // previous suggestions stay in place.
                        if (response.body.getCompanies() != null && response.body.getCompanies().size() > 0) {
                            List<String> companyList = response.body.getCompanies();
                            // Each response builds a new adapter from its list and opens the
                            // dropdown at once, so the last response to arrive decides what is
                            // shown, whichever query it answered.
                            mAutoCompleteTextViewCompanyName.setAdapter(new ArrayAdapter<String>(context, R.layout.custom_layout_autocomplete_view, companyList));
                            mAutoCompleteTextViewCompanyName.showDropDown();
                            mAutoCompleteTextViewCompanyName.setOnItemClickListener(new CompanyItemClickListener(ESProfessionalFragment.this));
                        }
                    } else {
                        dialogHelper.showErrorDialog(response.statusCode, rootView, null);
                        Utility.getInstance(context).reportError(logTag, String.valueOf(response.statusCode), response.message);
                    }
                    break;
                default: switch (response.requestType.ordinal()) {
                case 34:
                    // Success again needs 200 and the valid flag, but the list comes from
                    // getCompanyList instead of getCompanies, and it is used without an empty
                    // check.
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        List<String> companyList = response.body.getCompanyList();
                        mAutoCompleteTextViewCompanyName.setAdapter(new ArrayAdapter<String>(context, R.layout.custom_layout_autocomplete_view, companyList));
                        mAutoCompleteTextViewCompanyName.showDropDown();
                        mAutoCompleteTextViewCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    } else {
                        dialogHelper.showErrorDialog(response.statusCode, rootView, null);
                        Utility.getInstance(context).reportError(logTag, String.valueOf(response.statusCode), response.message);
                    }
                    break;
                case 35:
                    if (response.statusCode == 200) {
                        // Each bean's key becomes one suggestion, in list order; a null list
                        // throws inside the loop and ends in the catch below.
                        List<IntroductionBean> companyBeanList = response.body.getCompList();
                        List<String> companyList = new ArrayList<>();
                        for (IntroductionBean bean : companyBeanList) {
                            companyList.add(bean.getKey());
                        }
                        mAutoCompleteTextViewCompanyName.setAdapter(new ArrayAdapter<String>(context, R.layout.custom_layout_autocomplete_view, companyList));
                        mAutoCompleteTextViewCompanyName.showDropDown();
                        mAutoCompleteTextViewCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    } else {
                        dialogHelper.showErrorDialog(response.statusCode, rootView, null);
                        Utility.getInstance(context).reportError(logTag, String.valueOf(response.statusCode), response.message);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // Only the next button is acted on; any other id falls through the switch.
            switch (view.getId()) {
                case R.id.button_next:
                    // The checks are joined with &&, so they stop at the first failing field in
                    // screen order, and only that field's message appears.
                    if (formValidator.validateSpinnerSelection(mSpinnerProfession, getResources().getString(R.string.select_profession))
                            && formValidator.validateRequiredLength(mAutoCompleteTextViewCompanyName, getResources().getString(R.string.enter_company_name), false, 0)
                            && formValidator.validateRequiredLength(mEditTextDesignation, getResources().getString(R.string.enter_designation), false, 0)
                            && formValidator.validateRequiredLength(mEditTextOfficeArea, getResources().getString(R.string.enter_office_area), false, 0)
                            && formValidator.validateRequiredLength(mAutoCompleteTextViewOfcCity, getResources().getString(R.string.enter_office_city), false, 0)
                            &&  formValidator.validateRequiredLength(mEditTextOfficePinCode, getResources().getString(R.string.enter_office_pin_code), true, 6)
                            && formValidator.validateSpinnerSelection(mSpinnerYear, getResources().getString(R.string.enter_total_experience_years))
                            && formValidator.validateSpinnerSelection(mSpinnerMonths, getResources().getString(R.string.enter_total_experience_months))
                            && formValidator.validateRequiredLength(mEditTextMonthlySalary, getResources().getString(R.string.enter_monthly_salary), false, 0)
                            && formValidator.validatePan(mEditTextPANNumber, getResources().getString(R.string.enter_pan_number))) {
                        // Position 1 in both experience spinners together is refused with a
                        // snackbar, even though each spinner passed its own check.
                        if (mSpinnerYear.getSelectedItemPosition() == 1 && mSpinnerMonths.getSelectedItemPosition() == 1) {
                            formValidator.showSnackbar(getResources().getString(R.string.enter_valid_total_experience), rootView);
                            return;
                        } else if (mSpinnerProfession.getSelectedItemPosition() == 1) {
                            submitProfessionalDetails();
                        } else {
                            showConfirmDialog(mSpinnerProfession.getSelectedItemPosition());
                        }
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
        // Registration lasts from start to stop, so responses are only handled while started. With
        // no dispatcher, the fragment receives no responses at all.
        if (eventDispatcher != null) {
            eventDispatcher.register(this);
        }
        // Reset on every start, so a touch before the fragment was stopped no longer counts.
        isTouchPending = Boolean.TRUE;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onStart, so no responses reach this fragment once it is
        // stopped.
        if (eventDispatcher != null) {
            eventDispatcher.unregister(this);
        }
    }

}
