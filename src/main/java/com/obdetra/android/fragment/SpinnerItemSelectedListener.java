package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AdapterView;

/** A choice of ID proof sets up the ID number field for it (IdNumberFieldFormat). */
class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ESKycManualUploadEducationFragment fragment;

    SpinnerItemSelectedListener(ESKycManualUploadEducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        IdNumberFieldFormat.apply(fragment.mEditTextIdNumber, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
