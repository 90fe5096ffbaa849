package com.obdetra.android.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

/**
 * Keeps a number field within min..max: a keystroke that would take the number above max is
 * refused. When the field loses the focus, a single digit gets its leading zero ("5" becomes "05")
 * and a value below min is cleared.
 */
public class InputRangeFilter implements InputFilter, View.OnFocusChangeListener {

    private final int min;
    private final int max;

    public InputRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(result) <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus || !(view instanceof EditText)) {
            return;
        }
        EditText field = (EditText) view;
        String text = field.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        int value = Integer.parseInt(text);
        if (value < min) {
            field.setText("");
        } else if (text.length() == 1) {
            field.setText("0" + text);
        }
    }
}
