/*
 * Shows a profile overlay as a full-height bottom sheet dialog. It works like the notification
 * overlay: it inflates and binds the layout, sets it as dialog content, then gets the behavior
 * from the container that setContentView adds. Inside a try block it makes the container
 * transparent. It sends next taps to OverlayProfileNextClickListener, makes the cancel image
 * dismiss the dialog, and attaches ProfileSheetCallback. onStart expands the sheet, and
 * onDestroyView releases the bindings.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ESOverlayProfileFragment extends BottomSheetDialogFragment {
    /**
     * Tag for ErrorLogger entries from onCreateDialog.
     */
    private final String tag = ESOverlayProfileFragment.class.getSimpleName();

    /**
     * Package-private, so classes in this package can reach it; the cancel lambda below also uses
     * it.
     */
    BottomSheetDialog dialog;
    protected ViewGroup rootView;
    BottomSheetBehavior behavior;

    @BindView(R.id.text_view_next)
    TextView mTextViewNext;
    @BindView(R.id.rel_lay_first)
    RelativeLayout mRelLayFirst;
    @BindView(R.id.rel_lay_second)
    RelativeLayout mRelLaySecond;
    @BindView(R.id.image_cancel)
    ImageView mImageViewCancel;


    protected Unbinder unbinder;
    boolean enabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esoverlay_profile, null);
        rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // Needs setContentView first, because before that rootView has no parent.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        // On any failure below, the error is logged and the dialog is returned, possibly without
        // its listeners.
        try {
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            mTextViewNext.setOnClickListener(new OverlayProfileNextClickListener(this));
            // Dismisses through the stored dialog field, which is set at the top of this method.
            mImageViewCancel.setOnClickListener(view -> dialog.dismiss());
            behavior.setBottomSheetCallback(new ProfileSheetCallback(this));

        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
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
        // Forces the expanded state each time the fragment starts.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
