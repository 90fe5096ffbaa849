package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One of the six OTP boxes: a digit typed into it moves the focus to the next box, and the six
 * boxes together make up the code in the combined field that is verified.
 */
abstract class OtpBoxWatcher implements TextWatcher {

    final ESOTPBottomSheetFragment fragment;
    private final EditText next;

    OtpBoxWatcher(ESOTPBottomSheetFragment fragment, EditText next) {
        this.fragment = fragment;
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && next != null) {
            next.requestFocus();
        }
        fragment.mEditTextOtp.setText(fragment.mEditTextOne.getText().toString()
                + fragment.mEditTextTwo.getText() + fragment.mEditTextThree.getText()
                + fragment.mEditTextFour.getText() + fragment.mEditTextFive.getText()
                + fragment.mEditTextSix.getText());
    }
}
