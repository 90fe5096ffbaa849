package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AdapterView;

/** A company picked from the suggestions: the keyboard goes away so the form can be seen. */
class CompanyItemClickListener implements AdapterView.OnItemClickListener {

    private final ESProfessionalFragment fragment;

    CompanyItemClickListener(ESProfessionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() != null) {
            fragment.utility.hideKeyboard(fragment.getActivity());
        }
    }
}
