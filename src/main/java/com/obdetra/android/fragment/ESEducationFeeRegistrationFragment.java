/*
 * Collects a student's education-fee details and submits them. On start it requests schools
 * through the event bus, and the GET_SCHOOL reply fills a city spinner and, when the server
 * returns a saved entry, prefills the form. Picking a city rebuilds the school spinner from that
 * city's schools. Next validates the form, requires at least one fee checkbox, and sends
 * SAVE_SCHOOL_DETAIL. A non-empty balance list in the reply opens the fee summary fragment, and
 * schoolId and schoolName, set here from the prefill, go into both the request and the summary.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.SchoolReqModel;
import com.obdetra.android.bean.responsemodels.CityVo;
import com.obdetra.android.bean.responsemodels.FinalBalanceVoList;
import com.obdetra.android.bean.responsemodels.SchoolVOList;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.CustomSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import com.obdetra.android.dialog.DialogHelper;

/**
 * Receives both server replies through onApiResponse, told apart by requestType.
 */
public class ESEducationFeeRegistrationFragment extends ESBaseFragment implements ResponseListener {

    @BindView(R.id.rl_main) RelativeLayout mRelativeLayoutMainContainer;
    @BindView(R.id.et_student_name) EditText mEditTextStudentName;
    @BindView(R.id.et_student_standard_section) EditText mEditTextStandardSection;
    @BindView(R.id.et_student_enrollment) EditText mEditTextStudentEnrollment;
    @BindView(R.id.et_student_fee_amount) EditText mEditTextStudentFeeAmount;
    @BindView(R.id.spinner_city) Spinner mSpinnerCity;
    @BindView(R.id.spinner_school) Spinner mSpinnerSchool;
    @BindView(R.id.tv_amount_registration_fee) TextView mTextViewRegistrationValue;
    @BindView(R.id.tv_amount_tuition_fee) TextView mTextViewTuitionValue;
    @BindView(R.id.tv_amount_other_fee) TextView mTextViewOtherValue;
    @BindView(R.id.checkbox_education_registration_fee) CheckBox mCheckBoxEducationRegistration;
    @BindView(R.id.checkbox_education_tuition_fee) CheckBox mCheckBoxEducationTuition;
    @BindView(R.id.checkbox_education_other_fee) CheckBox mCheckBoxEducationOthers;
    @BindView(R.id.button_next) TextView mButtonNext;

    /**
     * Copied from the prefill in populateCitySpinner, then sent in the save request and handed to
     * the summary fragment.
     */
    int schoolId;
    String schoolName;
    private final String logTag = ESEducationFeeRegistrationFragment.class.getSimpleName();
    /**
     * Sent as the tied-up flag in the save request; this class reads it but never assigns it.
     */
    int schoolTiedUp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_eseducation_fee_registeration, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.education_fee_screen_title));
        ((ESDisbursementActivity) context).setHelpVisible(false);
        try {
            mSpinnerSchool.setOnTouchListener(new SchoolTouchListener(this));
            // onNextClicked is passed as a method reference, so it runs with the clicked view.
            mButtonNext.setOnClickListener(this::onNextClicked);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers before fetchSchools so the reply can reach this fragment; every start triggers
        // a fresh fetch.
        if (eventBus != null)
            eventBus.register(this);
        fetchSchools();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with the registration in onStart, so the bus does not keep
        // a stopped fragment.
        if (eventBus != null)
            eventBus.unregister(this);
    }

    private void fetchSchools() {
        try {
            CommonReqModel request = new CommonReqModel();
            ((ESDisbursementActivity) context).showLoading(true);
            ApiRequest req = new ApiRequest(RequestType.GET_SCHOOL, request);
            eventBus.send(req);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    private void prepareCityList(List<CityVo> cityVos, SchoolReqModel preFieldSchoolVo) {
        try {
            // One extra slot holds the "City" placeholder at index 0. For 2 cities A and B, the
            // array is {"City", A, B} and schoolsListByCity is [schoolsOfA, schoolsOfB], so
            // spinner position p maps to list index p - 1.
            String[] cities = new String[cityVos.size() + 1];
            List<List<SchoolVOList>> schoolsListByCity = new ArrayList<>();
            cities[0] = "City";
            // With no cities the spinner shows only the placeholder, and the school lists stay
            // empty.
            if (cityVos.size() > 0) {
                for (int i = 0; i < cityVos.size(); i++) {
                    cities[i + 1] = cityVos.get(i).getCity();
                    schoolsListByCity.add(cityVos.get(i).getSchoolVOList());
                }
            }
            populateCitySpinner(cities, preFieldSchoolVo, schoolsListByCity);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    private void populateCitySpinner(String[] cities, final SchoolReqModel prefill, final List<List<SchoolVOList>> schoolsByCity) {
        try {
            mRelativeLayoutMainContainer.setVisibility(View.VISIBLE);
            // Both the cities array and the school lists live only in this listener's closure, so
            // the spinner and the lists stay aligned by index.
            mSpinnerCity.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, cities));
            mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (mSpinnerCity.getSelectedItemPosition() != 0) {
                        // Shifts past the placeholder, e.g. position 2 selects
                        // schoolsByCity.get(1). prefill is captured, so every city change retries
                        // the prefilled school match.
                        populateSchoolSpinner(position - 1, schoolsByCity, prefill);
                    } else {
                        // Selecting the placeholder resets the school spinner to the lone
                        // institute hint, so no school from a previous city stays selectable.
                        String[] s = {getResources().getString(R.string.institute)};
                        mSpinnerSchool.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, s));
                        mSpinnerSchool.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            if (prefill != null) {
                if (prefill.getStudentName() != null)
                    mEditTextStudentName.setText(prefill.getStudentName());
                if (prefill.getClassName() != null)
                    mEditTextStandardSection.setText(prefill.getClassName());
                if (prefill.getEnrollmentNo() != null)
                    mEditTextStudentEnrollment.setText(prefill.getEnrollmentNo());
                if (prefill.getLoanAmount() != null)
                    mEditTextStudentFeeAmount.setText(prefill.getLoanAmount().toString());
                // Matching is by exact text against the spinner entries, and the loop does not
                // stop at the first hit, so the last equal name wins. The listener is already set,
                // so this selection also rebuilds the school spinner for that city.
                if (prefill.getCity().length() > 0) {
                    for (int i = 0; i < cities.length; i++) {
                        if (cities[i].equals(prefill.getCity())) {

                            mSpinnerCity.setSelection(i);
                        }
                    }
                }
                this.schoolId = prefill.getSchoolId();
                this.schoolName = prefill.getSchool();
                // A fee counts as chosen when its saved string is non-empty, which mirrors the
                // save path, where an unchecked fee is sent as "".
                if (prefill.getRegistrationFee() != null && prefill.getRegistrationFee().length() > 0) {
                    mCheckBoxEducationRegistration.setChecked(true);
                }
                if (prefill.getTuitionFee() != null && prefill.getTuitionFee().length() > 0) {
                    mCheckBoxEducationTuition.setChecked(true);
                }
                if (prefill.getOtherFee() != null && prefill.getOtherFee().length() > 0) {
                    mCheckBoxEducationOthers.setChecked(true);
                }

            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    private void populateSchoolSpinner(int cityIndex, List<List<SchoolVOList>> schoolsByCity, SchoolReqModel prefill) {
        try {
            // Hint entry first, then the city's schools, then "other" as the last entry
            String[] schools = new String[schoolsByCity.get(cityIndex).size() + 2];
            // For a city with 3 schools the array has 5 entries: the hint at 0, schools at 1 to 3,
            // and "other" at 4.
            schools[0] = getResources().getString(R.string.institute);
            for (int i = 0; i < schoolsByCity.get(cityIndex).size(); i++) {
                schools[i + 1] = schoolsByCity.get(cityIndex).get(i).getSchool();
            }
            schools[schools.length - 1] = getResources().getString(R.string.other);
            mSpinnerSchool.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, schools));
            if (prefill != null) {
                // Exact-text match as for the city; an unmatched prefilled school leaves the
                // selection unchanged.
                if (prefill.getSchool().length() > 0) {
                    for (int i = 0; i < schools.length; i++) {
                        if (schools[i].equals(prefill.getSchool())) {
                            mSpinnerSchool.setSelection(i);
                        }
                    }
                }
            }
            // The listener is replaced on each rebuild and receives the current city index, so
            // school positions are read against that city's list.
            mSpinnerSchool.setOnItemSelectedListener(new SchoolSelectListener(this, schoolsByCity, cityIndex));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }
    public void onNextClicked(View view) {
        // The checks short-circuit left to right, so only the first failing field's error is
        // shown. The name uses a minimum of 0, while the other three fields use 1.
        if (
                Utility.getInstance(context).validateSpinnerSelection(mSpinnerCity, getResources().getString(R.string.education_spinner_city_error))
                        && Utility.getInstance(context).validateSpinnerSelection(mSpinnerSchool, getResources().getString(R.string.education_spinner_school_error))
                        && Utility.getInstance(context).validateRequiredLength(mEditTextStudentName, getResources().getString(R.string.education_name_error), true, 0)
                        && Utility.getInstance(context).validateRequiredLength(mEditTextStandardSection, getResources().getString(R.string.education_standard_section_error), true, 1)
                        && Utility.getInstance(context).validateRequiredLength(mEditTextStudentEnrollment, getResources().getString(R.string.education_student_enrollment_error), true, 1)
                        && Utility.getInstance(context).validateRequiredLength(mEditTextStudentFeeAmount, getResources().getString(R.string.education_student_fee_amount_error), true, 1)
        ) {
            // At least one fee type must be ticked; otherwise nothing is sent and a snackbar
            // explains why.
            if (mCheckBoxEducationRegistration.isChecked() || mCheckBoxEducationTuition.isChecked() || mCheckBoxEducationOthers.isChecked()) {
                try {
                    SchoolReqModel request = new SchoolReqModel();
                    request.setStudentName(mEditTextStudentName.getText().toString());
                    request.setClassName(mEditTextStandardSection.getText().toString());
                    request.setEnrollmentNo(mEditTextStudentEnrollment.getText().toString());
                    // A fee text that does not parse as a long throws NumberFormatException, which
                    // the catch below logs, and no request is sent.
                    request.setLoanAmount(Long.valueOf(mEditTextStudentFeeAmount.getText().toString()));
                    request.setCity(mSpinnerCity.getSelectedItem().toString());
                    // Apostrophes are stripped from the chosen school name before it is sent.
                    request.setSchoolName(mSpinnerSchool.getSelectedItem().toString().replace("'", ""));
                    request.setSchoolId(schoolId);
                    request.setIsSchoolTiedup(schoolTiedUp);
                    if (mCheckBoxEducationRegistration.isChecked())
                        request.setRegistrationFee(mTextViewRegistrationValue.getText().toString());
                    else
                        request.setRegistrationFee("");
                    if (mCheckBoxEducationTuition.isChecked())
                        request.setTuitionFee(mTextViewTuitionValue.getText().toString());
                    else
                        request.setTuitionFee("");
                    if (mCheckBoxEducationOthers.isChecked())
                        request.setOtherFee(mTextViewOtherValue.getText().toString());
                    else
                        request.setOtherFee("");
                    ApiRequest req = new ApiRequest(RequestType.SAVE_SCHOOL_DETAIL, request);
                    ((ESDisbursementActivity) context).showLoading(true);
                    eventBus.send(req);
                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }
            } else {
                FormValidator.showSnackbar(getString(R.string.education_checkbox_error), rootView);
            }
        }
    }

    @Override
    public void onApiResponse(final ApiResponse response) {
        try {
            // Other request types fall through the switch without any action.
            switch (response.requestType) {
                case GET_SCHOOL:
                    ((ESDisbursementActivity) context).showLoading(false);
                    // Success needs both the body's valid flag and HTTP status 200; either one
                    // failing leads to the retry path.
                    if (response.body.getValidFlag() && response.statusCode == 200) {
                        prepareCityList(response.body.getCityVOs(), response.body.getPreFieldSchoolVo());
                    } else {
                        // Retry simply calls fetchSchools again, which shows the loader and
                        // resends GET_SCHOOL.
                        DialogHelper.showRetryDialog(response.message, "Retry", rootView, bundle -> fetchSchools());
                        Utility.getInstance(context).reportError(logTag, response.message, response.errorDetails);
                    }
                    break;
                case SAVE_SCHOOL_DETAIL:
                    ((ESDisbursementActivity) context).showLoading(false);
                    if (response.body.getValidFlag() && response.statusCode == 200) {
                        List<FinalBalanceVoList> list = response.body.getFinalBalanceVoList();
                        // An empty balance list keeps the user on this screen, with the server's
                        // message in a snackbar.
                        if (list.size() == 0)
                            FormValidator.showSnackbar(response.body.getDashMessage(), rootView);
                        else {
                            ESEducationFeesSummaryFragment fragment = new ESEducationFeesSummaryFragment();
                            // The amount is parsed again, this time as an int, from the field's
                            // current text, not from the value that was sent. A parse failure is
                            // caught by the outer handler, and the summary does not open.
                            fragment.setLoanData(list, Integer.parseInt(mEditTextStudentFeeAmount.getText().toString()), schoolId, schoolName);
                            ((ESDisbursementActivity) context).openFragment(fragment);
                        }
                    } else {
                        // Failure reads its message from response.body, unlike the GET_SCHOOL
                        // branch, which uses response.message.
                        DialogHelper.showDialog(response.body.getDashMessage(), null, false);
                        Utility.getInstance(context).reportError(logTag, response.body.getDashMessage(), response.errorDetails);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

}
