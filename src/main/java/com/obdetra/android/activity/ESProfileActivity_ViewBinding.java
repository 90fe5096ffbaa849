/*
 * Binds an ESProfileActivity's toolbar, back and help image views and bottom progress bar to views
 * found by id in the given source view, and nulls them again on unbind. The constructor must find
 * each view, and each must have the expected type, or the ButterKnife lookup throws. Unbind works
 * once per binding.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESProfileActivity_ViewBinding implements Unbinder {
    private ESProfileActivity target;

    public ESProfileActivity_ViewBinding(ESProfileActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
        target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
        target.mImageViewHelp = Utils.castView(Utils.findRequiredView(source, R.id.image_view_help, "field 'mImageViewHelp'"), R.id.image_view_help, "field 'mImageViewHelp'", ImageView.class);
        target.mProgressBarBottom = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBarBottom'"), R.id.progress_bar, "field 'mProgressBarBottom'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ESProfileActivity target = this.target;
        // The first unbind nulls the stored target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mImageViewBack = null;
        target.mImageViewHelp = null;
        target.mProgressBarBottom = null;
    }
}
