package com.obdetra.android.activity;

import android.app.Activity;
import android.view.View;

/** The toolbar's back icon on the ES* screens: the same as the back key. */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
