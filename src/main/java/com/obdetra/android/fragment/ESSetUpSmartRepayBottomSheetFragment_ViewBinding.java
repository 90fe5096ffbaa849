/*
 * Looks up the sheet's five views by id, assigns them to the fragment's fields and clears them on
 * unbind. The fragment's onCreateDialog creates this binding through ButterKnife.bind and keeps
 * the returned Unbinder for later release.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESSetUpSmartRepayBottomSheetFragment_ViewBinding implements Unbinder {
    private ESSetUpSmartRepayBottomSheetFragment target;

    public ESSetUpSmartRepayBottomSheetFragment_ViewBinding(ESSetUpSmartRepayBottomSheetFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing and castView throws when the view has
        // another type, so the layout must hold an ImageView with this id.
        target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_view_cancel, "field 'mImageViewCancel'"), R.id.image_view_cancel, "field 'mImageViewCancel'", ImageView.class);
        target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_view_icon, "field 'mImageViewIcon'"), R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
        target.mTextViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_prod_title, "field 'mTextViewTitle'"), R.id.text_view_prod_title, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_prod_sub_title, "field 'mTextViewSubTitle'"), R.id.text_view_prod_sub_title, "field 'mTextViewSubTitle'", TextView.class);
        // The field named mImageViewSetUpNow is bound as a TextView, matching the field's declared
        // type rather than its name.
        target.mImageViewSetUpNow = Utils.castView(Utils.findRequiredView(source, R.id.text_view_set_up_now, "field 'mImageViewSetUpNow'"), R.id.text_view_set_up_now, "field 'mImageViewSetUpNow'", TextView.class);
    }

    @Override
    public void unbind() {
        ESSetUpSmartRepayBottomSheetFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than repeat the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so code reaching them once the bindings
        // are cleared finds no views.
        target.mImageViewCancel = null;
        target.mImageViewIcon = null;
        target.mTextViewTitle = null;
        target.mTextViewSubTitle = null;
        target.mImageViewSetUpNow = null;
    }
}
