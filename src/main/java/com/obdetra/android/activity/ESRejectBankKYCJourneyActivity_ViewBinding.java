/*
 * Binds an ESRejectBankKYCJourneyActivity's toolbar, toolbar title text and back image view to
 * views found by id in the given source view, and nulls them again on unbind. The ButterKnife
 * lookup throws if a view is missing or has the wrong type. The activity's onCreate relies on
 * these fields being set before it configures the toolbar.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRejectBankKYCJourneyActivity_ViewBinding implements Unbinder {
    private ESRejectBankKYCJourneyActivity target;

    public ESRejectBankKYCJourneyActivity_ViewBinding(ESRejectBankKYCJourneyActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
        target.mTextViewToolBarTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mTextViewToolBarTitle'"), R.id.text_view_toolbar_title, "field 'mTextViewToolBarTitle'", TextView.class);
        target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        ESRejectBankKYCJourneyActivity target = this.target;
        // A second unbind throws, because the first one forgot the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTextViewToolBarTitle = null;
        target.mImageViewBack = null;
    }
}
