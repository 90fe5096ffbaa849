/*
 * Shows a bottom sheet dialog holding the fragment_no_internet_bottom_sheet layout and its retry
 * text view. onCreateDialog builds the dialog, makes the sheet's container transparent and
 * attaches a sheet callback, and onStart expands the sheet. onDestroyView then releases the bound
 * view.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ESNoInternetBottomSheetFragment extends BaseBottomSheetFragment {
    @BindView(R.id.text_view_retry)
    TextView mTextViewRetry;

    private final String TAG = ESNoInternetBottomSheetFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast only works when the base class creates a BottomSheetDialog.
        bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_no_internet_bottom_sheet, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        bottomSheetDialog.setContentView(rootView);
        // The sheet's parent exists only after setContentView, so this must follow it.
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());

        try {
            //make the sheet's container transparent
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Sheet state changes are passed to NoInternetSheetCallback, which is given this
            // fragment.
            bottomSheetBehavior.setBottomSheetCallback(new NoInternetSheetCallback(this));
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

        return bottomSheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateDialog, which runs before onStart, having set bottomSheetBehavior, and
        // opens the sheet fully each time the fragment starts.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
