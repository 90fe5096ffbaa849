/*
 * Opens ESHomeActivity's drawer when the burger icon is tapped.
 */
package com.obdetra.android.activity;

import android.view.View;

import androidx.core.view.GravityCompat;

/** The burger icon opens the side menu. */
class BurgerClickListener implements View.OnClickListener {

    private final ESHomeActivity activity;

    BurgerClickListener(ESHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GravityCompat.START follows layout direction, so right-to-left layouts open it from the
        // right.
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
    }
}
