package com.obdetra.android.fragment;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the profile's company field clears its error; the touch still reaches the field. */
class CompanyNameTouchListener implements View.OnTouchListener {

    private final ESUpdateProfileFragment fragment;

    CompanyNameTouchListener(ESUpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setError(null);
        }
        return false;
    }
}
