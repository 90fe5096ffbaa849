/*
 * Hides the soft keyboard of the personal details screen as a touch on the view it is set on
 * begins, then lets that touch carry on to the view.
 */
package com.obdetra.android.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.obdetra.android.utility.Utility;

/** Closes the keyboard when the relationship spinner is touched, so its list is not covered. */
class RelationshipSpinnerTouchListener implements View.OnTouchListener {

    private final ESPersonalDetailsFragment fragment;

    RelationshipSpinnerTouchListener(ESPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN acts, so each gesture hides the keyboard once; with no activity
        // (fragment detached) nothing happens.
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.getActivity() != null) {
            Utility.getInstance(fragment.getActivity()).hideKeyboard(fragment.getActivity());
        }
        // The touch stays unconsumed, so the spinner still opens.
        return false;
    }
}
