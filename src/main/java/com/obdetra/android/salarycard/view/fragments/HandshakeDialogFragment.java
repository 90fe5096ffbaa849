package com.obdetra.android.salarycard.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obdetra.android.R;
import com.obdetra.android.fragment.BaseBottomSheetFragment;

/**
 * Sheet offering the salary card handshake on the dashboard. A tap on the card closes the sheet
 * and tells the listener to proceed.
 */
public class HandshakeDialogFragment extends BaseBottomSheetFragment {

    /** Told when the customer chooses to go on with the handshake. */
    public interface Listener {
        void onProceed();
    }

    private final Listener listener;

    public HandshakeDialogFragment() {
        this(null);
    }

    public HandshakeDialogFragment(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = (ViewGroup) View.inflate(getContext(), R.layout.layout_sc_handshake_tile, null);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        contentView.findViewById(R.id.cv_handshake).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onProceed();
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
