package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** The profile's company field: from the third character on, every edit asks for matching companies. */
class CompanyNameTextWatcher implements TextWatcher {

    private final ESUpdateProfileFragment fragment;

    CompanyNameTextWatcher(ESUpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= 3) {
            fragment.requestCompanyList(s.toString());
        }
    }
}
