/*
 * Item-click listener for the institute suggestions of the personal-details form; choosing any
 * suggestion hides the soft keyboard.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obdetra.android.utility.Utility;

/** Picking an institute from the suggestions closes the keyboard. */
class InstituteItemClickListener implements AdapterView.OnItemClickListener {

    private final ESPersonalDetailsFragment fragment;

    InstituteItemClickListener(ESPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getActivity is null once the fragment is detached, and hideKeyboard needs an activity.
        if (fragment.getActivity() != null) {
            Utility.getInstance(fragment.getActivity()).hideKeyboard(fragment.getActivity());
        }
    }
}
