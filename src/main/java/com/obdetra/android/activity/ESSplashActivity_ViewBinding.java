/*
 * Finds cl_splash_container in the given view, casts it to ConstraintLayout and assigns it to the
 * activity's field, then clears that field again on unbind.
 */
package com.obdetra.android.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESSplashActivity_ViewBinding implements Unbinder {
    private ESSplashActivity target;

    public ESSplashActivity_ViewBinding(ESSplashActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent rather than leaving the field null.
        target.cl_splash_container = Utils.castView(Utils.findRequiredView(source, R.id.cl_splash_container, "field 'cl_splash_container'"), R.id.cl_splash_container, "field 'cl_splash_container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ESSplashActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_splash_container = null;
    }
}
