/*
 * Builds a platform DatePickerDialog whose start date and bounds come from the constructor's text
 * date and from the argument bundle. The picked date goes back through Callback in the same
 * pattern that the start date is read in, so a value can pass from field to picker and back.
 */
package com.obdetra.android.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker that starts from the date already entered (dd/MM/yyyy) and hands the picked date
 * back in the same form. Its arguments give the title (param1) and the earliest (param2) and
 * latest (param3) selectable times in milliseconds.
 */
public class DatePickerFragment extends DialogFragment {

    public interface Callback {
        void onDateSelected(String date);
    }

    /**
     * One pattern is used both for parsing the start date and for formatting the result; the fixed
     * English locale keeps the text the same whatever the device locale.
     */
    private static final String FORMAT = "dd/MM/yyyy";

    private final String currentDate;
    private final Callback callback;

    public DatePickerFragment(String currentDate, Callback callback) {
        this.currentDate = currentDate;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Start order: now, then the latest allowed date if given, then the entered date if it
        // parses; the last one found wins.
        Calendar start = Calendar.getInstance();
        if (args.containsKey("param3")) {
            start.setTimeInMillis(args.getLong("param3"));
        }
        try {
            if (currentDate != null && !currentDate.isEmpty()) {
                // Parsing is lenient by default, so 31/02/2001 starts the picker on 03/03/2001
                // instead of failing.
                Date date = new SimpleDateFormat(FORMAT, Locale.ENGLISH).parse(currentDate);
                if (date != null) {
                    start.setTime(date);
                }
            }
        } catch (java.text.ParseException ignored) {
            // starts from the latest allowed date instead
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The picker's month is zero-based like Calendar's, so it passes straight through: 5
            // March 1990 arrives as month 2 and is formatted as 05/03/1990.
            picked.set(year, month, day);
            if (callback != null) {
                callback.onDateSelected(new SimpleDateFormat(FORMAT, Locale.ENGLISH).format(picked.getTime()));
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (args.containsKey("param2")) {
            dialog.getDatePicker().setMinDate(args.getLong("param2"));
        }
        if (args.containsKey("param3")) {
            dialog.getDatePicker().setMaxDate(args.getLong("param3"));
        }
        CharSequence title = args.getCharSequence("param1");
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }
}
