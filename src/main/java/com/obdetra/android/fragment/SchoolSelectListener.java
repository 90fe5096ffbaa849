package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obdetra.android.bean.responsemodels.SchoolVOList;

import java.util.List;

/**
 * A pick in the school spinner of the chosen city: entry 0 is the hint, the entries after it are
 * the city's schools (their id and name are kept for the request), the last one is "other" (no id).
 */
class SchoolSelectListener implements AdapterView.OnItemSelectedListener {

    private final ESEducationFeeRegistrationFragment fragment;
    private final List<List<SchoolVOList>> schoolsByCity;
    private final int cityIndex;

    SchoolSelectListener(ESEducationFeeRegistrationFragment fragment, List<List<SchoolVOList>> schoolsByCity, int cityIndex) {
        this.fragment = fragment;
        this.schoolsByCity = schoolsByCity;
        this.cityIndex = cityIndex;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        List<SchoolVOList> schools = schoolsByCity.get(cityIndex);
        if (position <= 0) {
            return;
        }
        if (position <= schools.size()) {
            SchoolVOList school = schools.get(position - 1);
            fragment.schoolId = school.getId() == null ? 0 : school.getId();
            fragment.schoolName = school.getSchool();
        } else {
            fragment.schoolId = 0;
            fragment.schoolName = String.valueOf(parent.getItemAtPosition(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
