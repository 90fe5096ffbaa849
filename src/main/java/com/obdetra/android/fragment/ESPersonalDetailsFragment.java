/*
 * Runs a profile form for a user's personal details: names, parents' names, date of birth, gender,
 * marital status, email, education and institute. The next button checks every field in turn,
 * builds a BasicDetailsReqModel and posts it on eventDispatcher. onApiResponse handles the
 * PERSONAL_DETAILS reply by updating the host ESProfileActivity, copying any PAN into the
 * professional-details draft and sending user attributes and an analytics event. A draft of the
 * same model is stored as JSON under "key_personal_details" on pause and on panel collapse, and
 * onResume puts it back into the views. The birth date is shown as dd/MM/yyyy in edtDob and kept
 * as yyyy-MM-dd in the model.
 */
package com.obdetra.android.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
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
import com.obdetra.android.bean.requestmodels.BasicDetailsReqModel;
import com.obdetra.android.bean.requestmodels.ProfesionalDetailsReqModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.AutoCompleteAdapter;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.obdetra.android.widget.InputRangeFilter;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.model.UserGender;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import app.util.AnalyticsTracker;

/**
 * onClick serves the next button and the two views that open the date dialog, and onKey moves
 * focus backwards between the split date fields. Responses arrive through ResponseListener only
 * while the fragment is registered, which onStart and onStop manage.
 */
public class ESPersonalDetailsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, View.OnKeyListener {

    /**
     * Tag passed to ErrorLogger and to Utility.reportError, so logged failures can be traced to
     * this form.
     */
    final String TAG = ESPersonalDetailsFragment.class.getSimpleName();
    @BindView(R.id.edit_text_mm)
    AppCompatEditText mEditTextMM;
    @BindView(R.id.image_view_calender)
    ImageView mImageViewCalender;
    @BindView(R.id.text_view_dob)
    TextView mTextViewDOB;
    @BindView(R.id.edit_text_dd)
    AppCompatEditText mEditTextDD;
    @BindView(R.id.edit_text_yy)
    AppCompatEditText mEditTextYY;
    @BindView(R.id.edit_text_email)
    EditText mEditTextEmail;
    @BindView(R.id.spinner_education)
    Spinner mSpinnerEducation;
    @BindView(R.id.auto_complete_text_view_institute_name)
    AutoCompleteTextView mAutoCompleteTextViewInstituteName;
    @BindView(R.id.spinner_relationship)
    Spinner mSpinnerRelationship;
    @BindView(R.id.spinner_gender)
    Spinner mSpinnerGender;
    @BindView(R.id.edt_dob)
    EditText edtDob;
    @BindView(R.id.edit_text_first_name)
    EditText mEditTextFirstName;
    @BindView(R.id.edit_text_last_name)
    EditText mEditTextLastName;
    @BindView(R.id.edit_text_mother_name)
    EditText mEditTextMotherName;
    @BindView(R.id.edit_text_father_name)
    EditText mEditTextFatherName;
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    /**
     * Starts at the current time and changes only in dateSetListener, so the date dialog first
     * opens at today and later at the last picked date. onResume declares its own local Calendar,
     * so restoring a draft leaves this field alone.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * True only for the length of the saveDetails call in onPause, so that the isResumed() guard
     * in saveDetails still lets the draft be written while the fragment is pausing.
     */
    private boolean mSavingOnPause;
    /**
     * Writes the picked date into mTextViewDOB and, as dd/MM/yyyy, into edtDob, which saving,
     * validation and the event read. The shared calendar also seeds the dialog in onClick, so it
     * reopens at the last picked date.
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override

        public void onDateSet(final DatePicker view, final int year,
                              final int month, final int dayOfMonth) {
            try {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // mTextViewDOB gets the same yyyy-MM-dd form that the model stores.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                mTextViewDOB.setText(sdf.format(calendar.getTime()));
                edtDob.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime()));

                // Opens the gender spinner straight after a date is picked, which leads the user
                // on to the next field.
                mSpinnerGender.performClick();
            } catch (Exception exception) {
                ErrorLogger.logException(exception, TAG);
                exception.printStackTrace();
            }
        }
    };

    /**
     * Parses dateString with the first pattern and writes it out with the second, using the
     * default locale for both. For example, "05/08/1990" read as dd/MM/yyyy becomes "1990-08-05"
     * as yyyy-MM-dd. SimpleDateFormat is lenient by default, so "31/02/2000" gives "2000-03-02"
     * rather than failing. Text that can't be parsed is logged and yields "".
     */
    private String formatDate(String dateString, String earlierSampleFormat, String laterSampleFormat) {
        String formattedDate;
        try {
            Date date = new SimpleDateFormat(earlierSampleFormat).parse(dateString);
            formattedDate = new SimpleDateFormat(laterSampleFormat).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            ErrorLogger.logException(e, TAG);
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Method to get formated dob
     *
     * @return formatted dob
     */
    private String getFormattedDob() {
        try {
            // An empty field returns "" without parsing. Otherwise the dd/MM/yyyy text becomes
            // yyyy-MM-dd, and any failure also ends in "".
            return !edtDob.getText().toString().equals("") ? formatDate(edtDob.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd") : "";
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Method use to open the datepicker
     */
    private void showDatePicker() {
        Bundle args = new Bundle();
        // The dialog title and the date limits go into the arguments bundle under param1 to
        // param3.
        args.putCharSequence("param1", "Select your date of birth");
        Calendar minDate = Calendar.getInstance();
        // The earliest allowed date is today's date a hundred years back.
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 100);
        args.putLong("param2", minDate.getTimeInMillis());
        // The latest allowed date is this fixed number of milliseconds before now, the same offset
        // onClick uses as the dialog's max date.
        args.putLong("param3", System.currentTimeMillis() - 631150000000L);
        // The picker is given the current edtDob text and a DatePickerCallback that refers back to
        // this fragment.
        DatePickerFragment datePicker = new DatePickerFragment(edtDob.getText().toString(), new DatePickerCallback(this));
        datePicker.setArguments(args);
        // Uses the child fragment manager, so the picker belongs to this fragment rather than the
        // activity.
        datePicker.show(getChildFragmentManager(), datePicker.getTag());
    }

    /**
     * Method to the sending the event for the personal details
     */
    private void sendPersonalDetailsEvent() {
        try {
            // The values come from the views as they are now, not from the response. That is why
            // this runs only on a successful save, when the fields hold what was sent.
            Properties attributes = new Properties();
            attributes.addAttribute(getString(R.string.attr_first_name), mEditTextFirstName.getText().toString().trim());
            attributes.addAttribute(getString(R.string.attr_last_name), mEditTextLastName.getText().toString().trim());
            attributes.addAttribute(getString(R.string.attr_gender), mSpinnerGender.getSelectedItem().toString());
            attributes.addAttribute(getString(R.string.attr_birth_date), getFormattedDob());
            attributes.addAttribute(getString(R.string.attr_marital_status), mSpinnerRelationship.getSelectedItem().toString());
            attributes.addAttribute(getString(R.string.attr_education), mSpinnerEducation.getSelectedItem().toString());
            attributes.addAttribute(getString(R.string.attr_email_id), mEditTextEmail.getText().toString().trim());
            MoEHelper mMoEHelper = MoEHelper.getInstance(getActivity());

            mMoEHelper.setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", mEditTextFirstName.getText().toString().trim());
            mMoEHelper.setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", mEditTextLastName.getText().toString().trim());
            mMoEHelper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", mEditTextFirstName.getText().toString().trim() + " " + mEditTextLastName.getText().toString().trim());
            // Parses the yyyy-MM-dd text from getFormattedDob. If the DOB is empty or can't be
            // read, the parse throws, the catch below ends the method, and the remaining
            // attributes and the event are not sent.
            mMoEHelper.setBirthDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(getFormattedDob()));
            // The spinner position is shifted up by one to index UserGender.values(), so position
            // 0 maps to the second enum constant. The order of R.array.gender must match the
            // enum's order from its second constant. An index past the end throws, and the event
            // is skipped.
            int value = mSpinnerGender.getSelectedItemPosition();
            value++;
            mMoEHelper.setUserAttribute("USER_ATTRIBUTE_USER_GENDER", UserGender.values()[value].toString().toLowerCase());
            mMoEHelper.setUserAttribute(getString(R.string.attr_marital_status), mSpinnerRelationship.getSelectedItem().toString());
            mMoEHelper.setUserAttribute(getString(R.string.attr_education), mSpinnerEducation.getSelectedItem().toString());
            mMoEHelper.setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", mEditTextEmail.getText().toString().trim());
            // The event is sent last, so it goes out only when every attribute step above has
            // succeeded.
            AnalyticsTracker.trackEvent(getString(R.string.event_personal_information_submitted), attributes);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Handles the done action of an input field by hiding the keyboard and opening the date picker
     *
     * @param v        input field
     * @param actionId editor action id
     * @param keyEvent key event, if any
     * @return always false
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {

        // Only IME_ACTION_DONE acts here. Returning false leaves the action unconsumed, so the
        // field's default handling still runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                FormUtils.hideKeyboard(getActivity());
                showDatePicker();
                break;
        }
        return false;
    }

    /** The host's sliding panel closed over this form: a draft of what was entered is kept. */
    public void onPanelCollapsed() {
        // Goes through the same guard as any other save, so nothing is written unless the fragment
        // is resumed.
        saveDetails();
    }

    /**
     * method to save the entered details locally
     */
    public void saveDetails() {
        try {
            // Skipped unless the fragment is resumed or pausing. A spinner with no selected item
            // throws here, and then nothing is saved.
            if (isResumed() || mSavingOnPause) {
                BasicDetailsReqModel mBasicDetailsReqModel = new BasicDetailsReqModel();
                mBasicDetailsReqModel.setfName(mEditTextFirstName.getText().toString().trim());
                mBasicDetailsReqModel.setFatherName(mEditTextFatherName.getText().toString().trim());
                mBasicDetailsReqModel.setMotherName(mEditTextMotherName.getText().toString().trim());
                mBasicDetailsReqModel.setlName(mEditTextLastName.getText().toString().trim());
                mBasicDetailsReqModel.setDob(getFormattedDob());
                mBasicDetailsReqModel.setEmailId(mEditTextEmail.getText().toString().trim());
                mBasicDetailsReqModel.sethEdu(mSpinnerEducation.getSelectedItem().toString());
                mBasicDetailsReqModel.setiName(mAutoCompleteTextViewInstituteName.getText().toString().trim());
                mBasicDetailsReqModel.setrStatus(mSpinnerRelationship.getSelectedItem().toString());
                mBasicDetailsReqModel.setGender(mSpinnerGender.getSelectedItem().toString());
                // Replaces any earlier draft under the same key that onResume reads. The DOB is
                // stored as yyyy-MM-dd, or "" if none was entered.
                prefsHelper.putString("key_personal_details", new Gson().toJson(mBasicDetailsReqModel));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }


    }


    @Override
    public void onApiResponse(ApiResponse apiResponse) {

        try {
            // Only PERSONAL_DETAILS responses are handled, and any other request type that reaches
            // this listener is ignored.
            switch (apiResponse.requestType) {
                case PERSONAL_DETAILS:

                    ((ESProfileActivity) context).showLoading(false);
                    // Success needs both HTTP 200 and the model's valid flag, and the loading
                    // indicator has already been cleared for either outcome.
                    if (apiResponse.statusCode == 200 && apiResponse.responseModel.isValidFlag()) {
                        ((ESProfileActivity) context).setProgressValue(apiResponse.responseModel.getProfileCompletedVo().getProfileProgress());
                        // A complete profile either opens the menu, when the rejection data asks
                        // for a redirect, or closes the profile card. An incomplete one moves the
                        // panel on.
                        if (apiResponse.responseModel.getProfileCompletedVo().getIsProfileComplete()) {
                            if (apiResponse.responseModel.getRejectionVO().getCirRedirectFlag()) {
                                ((ESProfileActivity) context).openMenu();
                            } else {
                                ((ESProfileActivity) context).dismissProfileCard();
                            }
                        } else {
                            // A non-empty PAN from the server is merged into the stored
                            // professional-details draft. A new model is used when that draft is
                            // missing or empty, so the other saved professional fields are kept.
                            if (apiResponse.responseModel.getPanNo() != null && !apiResponse.responseModel.getPanNo().equals("")) {
                                ProfesionalDetailsReqModel mProfesionalDetailsReqModel;
                                if (prefsHelper.getString("key_professional_details") == null || prefsHelper.getString("key_professional_details").equals(""))
                                    mProfesionalDetailsReqModel = new ProfesionalDetailsReqModel();
                                else
                                    mProfesionalDetailsReqModel = new Gson().fromJson(prefsHelper.getString("key_professional_details"), ProfesionalDetailsReqModel.class);
                                mProfesionalDetailsReqModel.setPanId(apiResponse.responseModel.getPanNo());
                                prefsHelper.putString("key_professional_details", new Gson().toJson(mProfesionalDetailsReqModel));
                            }
                            ((ESProfileActivity) context).collapsePanel(true, 1);
                        }
                        sendPersonalDetailsEvent();
                    } else {
                        // A non-empty server message is shown and reported as it is. Otherwise a
                        // generic error for the status code is shown, and the code is reported
                        // with the request URL.
                        if (apiResponse.responseModel != null && apiResponse.responseModel.getDashMessage() != null && apiResponse.responseModel.getDashMessage().length() > 0) {
                            dialogHelper.showMessage(apiResponse.responseModel.getDashMessage(), rootView);
                            Utility.getInstance(context).reportError(TAG, apiResponse.responseModel.getDashMessage(), apiResponse.url);
                        } else {
                            dialogHelper.showError(apiResponse.statusCode, rootView);
                            Utility.getInstance(context).reportError(TAG, String.valueOf(apiResponse.statusCode), apiResponse.url);
                        }

                    }

                    break;

            }
        }
        catch (Exception e){
            ErrorLogger.logException(e,TAG);e.printStackTrace();}

    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.button_next:
                    // The checks are chained with &&, so they stop at the first failure and only
                    // that field's message is shown. Their order decides which error the user sees
                    // first. No request is built unless all of them pass.
                    if (FormUtils.validateRequiredLength(mEditTextFirstName, getResources().getString(R.string.enter_first_name), false, 0) &&
                            FormUtils.validateAlphabeticName(mEditTextFirstName, context.getResources().getString(R.string.enter_english_text)) &&
                            FormUtils.validateRequiredLength(mEditTextLastName, getResources().getString(R.string.enter_last_name), false, 0) &&
                            FormUtils.validateAlphabeticName(mEditTextLastName, context.getResources().getString(R.string.enter_english_text)) &&
                            FormUtils.validateRequiredLength(mEditTextFatherName, getResources().getString(R.string.enter_father_name), false, 0) &&
                            FormUtils.validateAlphabeticName(mEditTextFatherName, context.getResources().getString(R.string.enter_english_text)) &&
                            FormUtils.validateRequiredLength(mEditTextMotherName, getResources().getString(R.string.enter_mother_name), false, 0) &&
                            FormUtils.validateAlphabeticName(mEditTextMotherName, context.getResources().getString(R.string.enter_english_text)) &&
                            FormUtils.validateDateOfBirth(edtDob, getResources().getString(R.string.enter_date_of_birth)) &&
                            FormUtils.validateSpinnerSelection(mSpinnerGender, getResources().getString(R.string.select_gender)) &&
                            FormUtils.validateSpinnerSelection(mSpinnerRelationship, getResources().getString(R.string.select_relationship_status)) &&
                            FormUtils.validateEmailField(mEditTextEmail, getResources().getString(R.string.enter_email_id)) &&
                            FormUtils.validateSpinnerSelection(mSpinnerEducation, getResources().getString(R.string.select_highest_education)) &&
                            FormUtils.validateNotEmpty(mAutoCompleteTextViewInstituteName, getResources().getString(R.string.select_institute_name))) {

                        // Builds the same model as saveDetails, with the DOB converted to
                        // yyyy-MM-dd.
                        BasicDetailsReqModel mBasicDetailsReqModel = new BasicDetailsReqModel();
                        mBasicDetailsReqModel.setfName(mEditTextFirstName.getText().toString().trim());
                        mBasicDetailsReqModel.setFatherName(mEditTextFatherName.getText().toString().trim());
                        mBasicDetailsReqModel.setMotherName(mEditTextMotherName.getText().toString().trim());
                        mBasicDetailsReqModel.setlName(mEditTextLastName.getText().toString().trim());
                        mBasicDetailsReqModel.setDob(getFormattedDob());
                        mBasicDetailsReqModel.setEmailId(mEditTextEmail.getText().toString().trim());
                        mBasicDetailsReqModel.sethEdu(mSpinnerEducation.getSelectedItem().toString());
                        mBasicDetailsReqModel.setiName(mAutoCompleteTextViewInstituteName.getText().toString().trim());
                        mBasicDetailsReqModel.setrStatus(mSpinnerRelationship.getSelectedItem().toString());
                        mBasicDetailsReqModel.setGender(mSpinnerGender.getSelectedItem().toString());
                        ((ESProfileActivity) context).showLoading(true);
                        ApiRequest apiRequest = new ApiRequest(RequestType.PERSONAL_DETAILS, mBasicDetailsReqModel);
                        // The loading indicator was turned on just before this post and is turned
                        // off when the PERSONAL_DETAILS response reaches onApiResponse.
                        eventDispatcher.post(apiRequest);

                    }
                    break;
                case R.id.text_view_dob:
                case R.id.image_view_calender:
                    // The dialog opens at the shared calendar's date and writes back through
                    // dateSetListener.
                    DatePickerDialog d = new DatePickerDialog(context, R.style.DatePickerDialogTheme, dateSetListener, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // Uses the same latest-date offset as showDatePicker, so both ways of picking
                    // a date accept the same latest date.
                    d.getDatePicker().setMaxDate(System.currentTimeMillis() - 631150000000L);
                    d.show();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_espersonal_details_new, container, false);
        context = rootView.getContext();// activity is reachable from here
        // The views must be bound here before any of the fields below are used. The returned
        // unbinder is kept in the base class's field.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            ((ESProfileActivity) context).setPanelContent(mRelLayTitle);
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
            mImageViewCalender.setOnClickListener(this);
            mTextViewDOB.setOnClickListener(this);
            // The spinner adapters use the same string arrays that onResume searches when it
            // restores a saved choice by index, so the two must stay in step.
            mSpinnerGender.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.gender)));
            mSpinnerRelationship.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.relationship_status)));
            mSpinnerEducation.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.higher_education)));
            mSpinnerGender.setOnTouchListener(new GenderSpinnerTouchListener(this));
            mSpinnerRelationship.setOnTouchListener(new RelationshipSpinnerTouchListener(this));
            mSpinnerEducation.setOnTouchListener(new EducationSpinnerTouchListener(this));
            mAutoCompleteTextViewInstituteName.setAdapter(new AutoCompleteAdapter(context, R.layout.custom_layout_autocomplete_view, Arrays.asList(getResources().getStringArray(R.array.institute_name))));
            // Suggestions from R.array.institute_name appear after the first typed character.
            mAutoCompleteTextViewInstituteName.setThreshold(1);
            mAutoCompleteTextViewInstituteName.setOnItemClickListener(new InstituteItemClickListener(this));
            mEditTextMotherName.setOnEditorActionListener(new MotherNameEditorActionListener(this));

            // Tapping edtDob opens the DatePickerFragment. mTextViewDOB and the calendar icon open
            // the DatePickerDialog in onClick instead.
            edtDob.setOnClickListener(v -> showDatePicker());
            // Email input is capped at 50 characters.
            mEditTextEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            mEditTextEmail.setOnEditorActionListener(new EmailEditorActionListener(this));
            mEditTextDD.setOnKeyListener(this);
            mEditTextMM.setOnKeyListener(this);
            mEditTextYY.setOnKeyListener(this);
            mEditTextDD.addTextChangedListener(new DayTextWatcher(this));
            // Day and month fields take InputRangeFilter ranges of 0 to 31 and 0 to 12, plus a
            // two-character limit.
            InputFilter minMaxDD = new InputRangeFilter(0, 31);
            InputFilter minMaxMM = new InputRangeFilter(0, 12);

            mEditTextDD.setFilters(new InputFilter[]{minMaxDD, new InputFilter.LengthFilter(2)});
            mEditTextMM.setFilters(new InputFilter[]{minMaxMM, new InputFilter.LengthFilter(2)});
            // The year's upper bound is worked out once, when the view is created, as the current
            // year minus 20, with a four-character limit.
            mEditTextYY.setFilters(new InputFilter[]{new InputRangeFilter(1, Calendar.getInstance().get(Calendar.YEAR) - 20), new InputFilter.LengthFilter(4)});
            // The same filter objects also act as focus listeners, which is why they are cast back
            // to InputRangeFilter. Only the day and month fields get one.
            mEditTextDD.setOnFocusChangeListener((InputRangeFilter) minMaxDD);
            mEditTextMM.setOnFocusChangeListener((InputRangeFilter) minMaxMM);
            mEditTextMM.addTextChangedListener(new MonthTextWatcher(this));
            mEditTextYY.addTextChangedListener(new YearTextWatcher(this));
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Backspace in an empty month field moves the cursor to the end of the day field.
        // Backspace in an empty year field moves it to the end of the month field. Returning false
        // lets the field still handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL) {

            try {
                //this is for backspace
                switch (view.getId()) {
                    case R.id.edit_text_mm:
                        if (mEditTextMM.getText().toString().length() == 0) {
                            mEditTextDD.requestFocus();
                            mEditTextDD.setSelection(mEditTextDD.getText().toString().length());
                        }
                        break;
                    case R.id.edit_text_yy:
                        if (mEditTextYY.getText().toString().length() == 0) {
                            mEditTextMM.requestFocus();
                            mEditTextMM.setSelection(mEditTextMM.getText().toString().length());
                        }
                        break;
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, TAG);
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is raised only for this call, so saveDetails writes the draft while the
        // fragment pauses and no later call is let through by mistake.
        mSavingOnPause = true;
        saveDetails();
        mSavingOnPause = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Gson returns null for a missing or empty stored string, and then no view is changed.
            BasicDetailsReqModel mBasicDetailsReqModel = new Gson().fromJson(prefsHelper.getString("key_personal_details"), BasicDetailsReqModel.class);
            if (mBasicDetailsReqModel != null) {
                Calendar calendar = Calendar.getInstance();
                mEditTextFirstName.setText(mBasicDetailsReqModel.getfName());
                mEditTextLastName.setText(mBasicDetailsReqModel.getlName());
                mEditTextFatherName.setText(mBasicDetailsReqModel.getFatherName());
                mEditTextMotherName.setText(mBasicDetailsReqModel.getMotherName());
                mEditTextEmail.setText(mBasicDetailsReqModel.getEmailId());
                mAutoCompleteTextViewInstituteName.setText(mBasicDetailsReqModel.getiName());
                // The stored yyyy-MM-dd DOB is turned back into dd/MM/yyyy for edtDob. An
                // unreadable value leaves edtDob empty.
                if (mBasicDetailsReqModel.getDob() != null && mBasicDetailsReqModel.getDob().length() > 0)
                    edtDob.setText(formatDate(mBasicDetailsReqModel.getDob(), "yyyy-MM-dd", "dd/MM/yyyy"));
                // A saved choice is selected only if it still appears in its string array.
                // Otherwise the spinner keeps its current selection.
                if (mBasicDetailsReqModel.getGender() != null && mBasicDetailsReqModel.getGender().length() > 0 && Arrays.asList(getResources().getStringArray(R.array.gender)).contains(mBasicDetailsReqModel.getGender()))
                    mSpinnerGender.setSelection(Arrays.asList(getResources().getStringArray(R.array.gender)).indexOf(mBasicDetailsReqModel.getGender()));
                if (mBasicDetailsReqModel.getrStatus() != null && Arrays.asList(getResources().getStringArray(R.array.relationship_status)).contains(mBasicDetailsReqModel.getrStatus()))
                    mSpinnerRelationship.setSelection(Arrays.asList(getResources().getStringArray(R.array.relationship_status)).indexOf(mBasicDetailsReqModel.getrStatus()));
                if (mBasicDetailsReqModel.gethEdu() != null && Arrays.asList(getResources().getStringArray(R.array.higher_education)).contains(mBasicDetailsReqModel.gethEdu()))
                    mSpinnerEducation.setSelection(Arrays.asList(getResources().getStringArray(R.array.higher_education)).indexOf(mBasicDetailsReqModel.gethEdu()));
                // Puts the cursor at the end of each split date field.
                mEditTextMM.setSelection(mEditTextMM.getText().length());
                mEditTextDD.setSelection(mEditTextDD.getText().length());
                mEditTextYY.setSelection(mEditTextYY.getText().length());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart, and onStop undoes it, so API responses reach this
        // fragment only while it is started.
        if (eventDispatcher != null)
            eventDispatcher.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventDispatcher != null)
            eventDispatcher.unregister(this);
    }


}
