/*
 * Binds the profile overlay's next text, two layouts and cancel image by id into the fragment's
 * fields. Listeners are attached by the fragment itself, not here. unbind clears the four fields
 * and throws if it is called twice.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOverlayProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ESOverlayProfileFragment target;

    public ESOverlayProfileFragment_ViewBinding(ESOverlayProfileFragment target, View source) {
        this.target = target;

        // Fails, naming the field, when the id is missing from the layout or the view has the
        // wrong class.
        target.mTextViewNext = Utils.castView(Utils.findRequiredView(source, R.id.text_view_next, "field 'mTextViewNext'"), R.id.text_view_next, "field 'mTextViewNext'", TextView.class);
        target.mRelLayFirst = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_first, "field 'mRelLayFirst'"), R.id.rel_lay_first, "field 'mRelLayFirst'", RelativeLayout.class);
        target.mRelLaySecond = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_second, "field 'mRelLaySecond'"), R.id.rel_lay_second, "field 'mRelLaySecond'", RelativeLayout.class);
        target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_cancel, "field 'mImageViewCancel'"), R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        ESOverlayProfileFragment target = this.target;
        // Makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewNext = null;
        target.mRelLayFirst = null;
        target.mRelLaySecond = null;
        target.mImageViewCancel = null;
    }
}
