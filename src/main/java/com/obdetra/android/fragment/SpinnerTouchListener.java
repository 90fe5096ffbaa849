package com.obdetra.android.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.obdetra.android.utility.Utility;

/** Closes the keyboard when the residential type spinner is touched, so its list is not covered. */
class SpinnerTouchListener implements View.OnTouchListener {

    private final ESContactDetailsFragment fragment;

    SpinnerTouchListener(ESContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.getActivity() != null) {
            Utility.getInstance(fragment.getActivity()).hideKeyboard(fragment.getActivity());
        }
        return false;
    }
}
