package com.obdetra.android.fragment;

/** Copies the customer id shown on the edit-profile screen. */
class CopyClipboardListener extends CopyTextListener {

    CopyClipboardListener(ESEditProfileFragment fragment) {
        super(fragment.mTextViewCustomerId);
    }
}
