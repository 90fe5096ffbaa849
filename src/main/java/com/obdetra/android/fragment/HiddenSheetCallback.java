package com.obdetra.android.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * State callback of the ES* bottom sheets: a sheet swiped away (hidden) also dismisses its dialog,
 * so no empty dialog stays on screen. The sheets name it after themselves.
 */
public class HiddenSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final DialogFragment sheet;

    public HiddenSheetCallback(DialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && sheet.isAdded()) {
            sheet.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
