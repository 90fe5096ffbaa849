/*
 * Makes setError replace all compound drawables with just the icon on the right, with no message
 * or popup. The icon needs bounds set to be visible, and a null icon clears it.
 */
package com.obdetra.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class ESCustomEditText extends EditText {

    public ESCustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        setCompoundDrawables(null, null, icon, null);
    }
}
