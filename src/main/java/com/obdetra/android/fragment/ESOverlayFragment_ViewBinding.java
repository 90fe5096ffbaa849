/*
 * Binds the notification overlay's seven views by id into the fragment's fields. No click
 * listeners are set here. unbind nulls every field once and throws on a second call.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOverlayFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a repeat unbind is detected through it.
     */
    private ESOverlayFragment target;

    public ESOverlayFragment_ViewBinding(ESOverlayFragment target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, if the id is missing or the view is not the cast
        // class. The layout must therefore contain all seven ids.
        target.mTextViewGotIt = Utils.castView(Utils.findRequiredView(source, R.id.text_view_got_it, "field 'mTextViewGotIt'"), R.id.text_view_got_it, "field 'mTextViewGotIt'", TextView.class);
        target.mTextViewMenu = Utils.castView(Utils.findRequiredView(source, R.id.text_view_menu, "field 'mTextViewMenu'"), R.id.text_view_menu, "field 'mTextViewMenu'", TextView.class);
        target.mImageViewNotification = Utils.castView(Utils.findRequiredView(source, R.id.image_view_notification, "field 'mImageViewNotification'"), R.id.image_view_notification, "field 'mImageViewNotification'", ImageView.class);
        target.mTextViewNotification = Utils.castView(Utils.findRequiredView(source, R.id.text_view_notification, "field 'mTextViewNotification'"), R.id.text_view_notification, "field 'mTextViewNotification'", TextView.class);
        target.mRelLayMenu = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_menu, "field 'mRelLayMenu'"), R.id.rel_lay_menu, "field 'mRelLayMenu'", RelativeLayout.class);
        target.mRelLayNotification = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_notification, "field 'mRelLayNotification'"), R.id.rel_lay_notification, "field 'mRelLayNotification'", RelativeLayout.class);
        target.mTextViewNotGotIt = Utils.castView(Utils.findRequiredView(source, R.id.text_view_notification_got_it, "field 'mTextViewNotGotIt'"), R.id.text_view_notification_got_it, "field 'mTextViewNotGotIt'", TextView.class);
    }

    @Override
    public void unbind() {
        ESOverlayFragment target = this.target;
        // Makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view references so they do not outlive the dialog's view.
        target.mTextViewGotIt = null;
        target.mTextViewMenu = null;
        target.mImageViewNotification = null;
        target.mTextViewNotification = null;
        target.mRelLayMenu = null;
        target.mRelLayNotification = null;
        target.mTextViewNotGotIt = null;
    }
}
