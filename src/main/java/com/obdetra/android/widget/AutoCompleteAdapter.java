package com.obdetra.android.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of the older forms' auto-complete fields (city, state, bank, institute, company):
 * the given names, filtered by what has been typed.
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {

    public AutoCompleteAdapter(Context context, int resource, List<String> items) {
        super(context, resource, new ArrayList<>(items));
    }
}
