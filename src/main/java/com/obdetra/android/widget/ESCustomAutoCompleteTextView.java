/*
 * Makes setError show only the given icon, with no error text or popup. The icon becomes the right
 * compound drawable and the other three sides are cleared. The icon needs its bounds set to
 * appear, and a null icon removes it.
 */
package com.obdetra.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class ESCustomAutoCompleteTextView extends AutoCompleteTextView {

    public ESCustomAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        setCompoundDrawables(null, null, icon, null);
    }
}
