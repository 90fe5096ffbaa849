/*
 * Shows a bottom sheet dialog for a file whose Uri string arrives in the "param1" argument.
 * onCreate parses that string into fileUri. onCreateDialog inflates and binds the layout, takes
 * its context, and gets the behavior from the sheet container. In a try block it makes the
 * container transparent and attaches PdfSheetCallback and CancelClickListener, each given this
 * fragment. onStart expands the sheet, and onDestroyView releases the bindings. rootView, context
 * and unbinder come from the base class.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESPDFViewBottomSheetFragment extends BaseBottomSheetFragment {

    private static final String TAG = ESPDFViewBottomSheetFragment.class.getSimpleName();

    /**
     * Stays null when the fragment has no arguments.
     */
    private Uri fileUri;

    BottomSheetBehavior behavior;

    @BindView(R.id.image_cancel)
    ImageView mImageViewCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs only when arguments exist.
            fileUri = Uri.parse(getArguments().getString("param1"));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_espdf_view_bottom_sheet, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // Called after setContentView, because only then does rootView have the sheet container as
        // its parent.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        // Any failure in these steps is logged and printed, and the dialog is still returned.
        try {
            fileUri.toString();
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            behavior.setBottomSheetCallback(new PdfSheetCallback(this));
            mImageViewCancel.setOnClickListener(new CancelClickListener(this));

        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet each time the fragment starts, so it does not stay at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


}
