package com.obdetra.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * Spinner adapter of the older forms. The first entry is the hint ("Select ..."): it shows grey,
 * cannot be picked from the list (the forms treat position 0 as nothing chosen) and, unless asked
 * for, is left out of the drop-down.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private boolean firstIsHint;
    private final boolean hintInDropDown;

    public CustomSpinnerAdapter(Context context, int resource, String[] items) {
        this(context, resource, Arrays.asList(items), true, false);
    }

    public CustomSpinnerAdapter(Context context, int resource, List<String> items, boolean firstIsHint) {
        this(context, resource, items, firstIsHint, false);
    }

    public CustomSpinnerAdapter(Context context, int resource, List<String> items, boolean firstIsHint, boolean hintInDropDown) {
        super(context, resource, items);
        this.firstIsHint = firstIsHint;
        this.hintInDropDown = hintInDropDown;
    }

    /** Whether the first entry is the hint (grey, not selectable). */
    public void setHintEnabled(boolean hintEnabled) {
        this.firstIsHint = hintEnabled;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return !(firstIsHint && position == 0);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        tint(view, position);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, null, parent);
        if (firstIsHint && position == 0 && !hintInDropDown) {
            view.setVisibility(View.GONE);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            tint(view, position);
        }
        return view;
    }

    private void tint(View view, int position) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(firstIsHint && position == 0 ? Color.GRAY : Color.BLACK);
        }
    }
}
