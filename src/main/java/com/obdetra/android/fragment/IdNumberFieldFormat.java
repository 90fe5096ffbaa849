package com.obdetra.android.fragment;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * The ID number field follows the chosen ID proof: an Aadhaar number (entry 1) is twelve digits,
 * the other proofs are typed as text. A new choice clears what was typed for the previous one.
 */
final class IdNumberFieldFormat {

    private IdNumberFieldFormat() {
    }

    static void apply(EditText field, int position) {
        if (field == null) {
            return;
        }
        field.setText("");
        field.setError(null);
        if (position == 1) {
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else {
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            field.setFilters(new InputFilter[0]);
        }
    }
}
