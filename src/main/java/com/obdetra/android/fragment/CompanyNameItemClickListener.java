package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A company picked from the profile's suggestions: the picked text stays in the field as entered,
 * as on the other company fields; nothing else happens.
 */
class CompanyNameItemClickListener implements AdapterView.OnItemClickListener {

    private final ESUpdateProfileFragment fragment;

    CompanyNameItemClickListener(ESUpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
