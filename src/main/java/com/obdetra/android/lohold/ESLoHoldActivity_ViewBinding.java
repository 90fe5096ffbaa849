/*
 * Connects ESLoHoldActivity's three view fields to its layout. The constructor finds each required
 * view by id in source, casts it to the field's type and assigns it to the target. unbind nulls
 * the same fields and drops the target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.obdetra.android.lohold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESLoHoldActivity_ViewBinding implements Unbinder {
    private ESLoHoldActivity target;

    public ESLoHoldActivity_ViewBinding(ESLoHoldActivity target, View source) {
        // The target is kept only so that unbind can clear its fields.
        this.target = target;

        target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"),
                R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
        target.mTextViewToolBarTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mTextViewToolBarTitle'"),
                R.id.text_view_toolbar_title, "field 'mTextViewToolBarTitle'", TextView.class);
        target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"),
                R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        ESLoHoldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTextViewToolBarTitle = null;
        target.mImageViewBack = null;
    }
}
