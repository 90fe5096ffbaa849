/*
 * Binds seven form fields and fills them in onResume from the JSON draft in the preference store.
 * Next copies the fields into that draft object, or a new one, and posts it on the event bus as a
 * PROFESSIONAL_DETAILS request. The answer reaches onApiResponse only while the fragment is
 * registered on the bus, between onStart and onStop. A 200 returns to the previous screen, and any
 * other code shows an error.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.ProfesionalDetailsReqModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;

/**
 * Professional details form: filled from the saved draft ("key_professional_details"); next sends
 * PROFESSIONAL_DETAILS, and a 200 goes back.
 */
public class ProfessionalDetailsFragment extends ESBaseFragment implements ResponseListener {

    private EditText editTextPan, editTextSalary, editTextCompany, editTextDesignation, editTextOfficeArea,
            editTextOfficePincode, editTextOfficeCity;
    /**
     * Holds the object last read from the store; save reuses it, so any values it holds that the
     * form does not edit go out unchanged.
     */
    private ProfesionalDetailsReqModel draft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esprofessional, container, false);
        editTextPan = rootView.findViewById(R.id.edit_text_pan_number);
        editTextSalary = rootView.findViewById(R.id.edit_text_monthly_salary);
        editTextCompany = rootView.findViewById(R.id.edit_text_company_name);
        editTextDesignation = rootView.findViewById(R.id.edit_text_designation);
        editTextOfficeArea = rootView.findViewById(R.id.edit_text_office_area);
        editTextOfficePincode = rootView.findViewById(R.id.edit_text_office_pincode);
        editTextOfficeCity = rootView.findViewById(R.id.autocomplete_text_office_city);
        rootView.findViewById(R.id.button_next).setOnClickListener(view -> save());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen puts the stored draft into the fields
        // again. When the store gives null or an empty string, Gson returns null and the fields
        // are left as they are.
        draft = new Gson().fromJson(preferenceStore.getString("key_professional_details"), ProfesionalDetailsReqModel.class);
        if (draft != null) {
            editTextPan.setText(draft.getPanId());
            // A salary of 0 means none and shows as an empty field. This matches save, which
            // stores an empty field as 0, while 25000 round-trips as "25000".
            editTextSalary.setText(draft.getmSalary() == 0 ? "" : String.valueOf(draft.getmSalary()));
            editTextCompany.setText(draft.getcName());
            editTextDesignation.setText(draft.getcDesigntation());
            editTextOfficeArea.setText(draft.getOfficeArea());
            editTextOfficePincode.setText(draft.getOfficePincode());
            editTextOfficeCity.setText(draft.getOfficeCity());
        }
    }

    private void save() {
        ProfesionalDetailsReqModel model = draft != null ? draft : new ProfesionalDetailsReqModel();
        model.setPanId(editTextPan.getText().toString().trim());
        String salary = editTextSalary.getText().toString().trim();
        model.setmSalary(salary.isEmpty() ? 0 : Integer.parseInt(salary));
        model.setcName(editTextCompany.getText().toString().trim());
        model.setcDesigntation(editTextDesignation.getText().toString().trim());
        model.setOfficeArea(editTextOfficeArea.getText().toString().trim());
        model.setOfficePincode(editTextOfficePincode.getText().toString().trim());
        model.setOfficeCity(editTextOfficeCity.getText().toString());
        if (callback != null) {
            // The progress turned on here is turned off in onApiResponse when the matching answer
            // arrives.
            callback.showProgress(true);
        }
        eventBus.post(new ApiRequest(RequestType.PROFESSIONAL_DETAILS, model));
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        // Answers to other request types on the shared bus are ignored, and the progress is left
        // as it is.
        if (response.requestType != RequestType.PROFESSIONAL_DETAILS) {
            return;
        }
        if (callback != null) {
            callback.showProgress(false);
        }
        if (response.statusCode == 200) {
            if (callback != null) {
                callback.goBack();
            }
        } else {
            DialogHelper.showError(response.statusCode, rootView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }
}
