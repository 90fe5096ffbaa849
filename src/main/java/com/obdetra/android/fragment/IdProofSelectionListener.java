package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AdapterView;

/** A choice of ID proof sets up the ID number field for it (IdNumberFieldFormat). */
class IdProofSelectionListener implements AdapterView.OnItemSelectedListener {

    private final ESRejectAadharUploadFragment fragment;

    IdProofSelectionListener(ESRejectAadharUploadFragment fragment) {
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
