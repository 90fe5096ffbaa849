package com.obdetra.android.fragment;

/** The date picked for the date of birth goes into its field as dd/MM/yyyy. */
class DatePickerCallback implements DatePickerFragment.Callback {

    private final ESPersonalDetailsFragment fragment;

    DatePickerCallback(ESPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String date) {
        fragment.edtDob.setText(date);
        fragment.edtDob.setError(null);
    }
}
