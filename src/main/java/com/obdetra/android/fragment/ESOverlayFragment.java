/*
 * Shows a notification overlay as a full-height bottom sheet dialog. onCreateDialog takes the
 * dialog from the superclass, inflates the overlay layout, binds its views and sets it as content.
 * It then gets the BottomSheetBehavior from the container that setContentView created. Inside a
 * try block it makes that container transparent and attaches GotItClickListener,
 * NotGotItClickListener and NotificationSheetCallback, each given this fragment. onStart expands
 * the sheet each time the fragment starts, and onDestroyView releases the bindings.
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

public class ESOverlayFragment extends BottomSheetDialogFragment {
    /**
     * Tag attached to entries sent to ErrorLogger from onCreateDialog.
     */
    private final String tag = ESOverlayFragment.class.getSimpleName();

    /**
     * Package-private, like behavior below, so other classes in this package can reach it.
     */
    BottomSheetDialog dialog;
    protected ViewGroup rootView;
    BottomSheetBehavior behavior;

    @BindView(R.id.text_view_got_it)
    TextView mTextViewGotIt;
    @BindView(R.id.text_view_menu)
    TextView mTextViewMenu;
    @BindView(R.id.image_view_notification)
    ImageView mImageViewNotification;
    @BindView(R.id.text_view_notification)
    TextView mTextViewNotification;
    @BindView(R.id.rel_lay_menu)
    RelativeLayout mRelLayMenu;
    @BindView(R.id.rel_lay_notification)
    RelativeLayout mRelLayNotification;
    @BindView(R.id.text_view_notification_got_it)
    TextView mTextViewNotGotIt;

    protected Unbinder unbinder;
    boolean enabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated without a parent; the dialog supplies the container through setContentView.
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esoverlay, null);
        rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // Must follow setContentView: only then does rootView have the sheet container as its
        // parent.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        // A failure in any step below is logged and printed, and the dialog is still returned,
        // possibly without some of the listeners.
        try {
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            mTextViewGotIt.setOnClickListener(new GotItClickListener(this));
            mTextViewNotGotIt.setOnClickListener(new NotGotItClickListener(this));
            behavior.setBottomSheetCallback(new NotificationSheetCallback(this));

        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
            e.printStackTrace();
        }
        return dialog;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateDialog; unbinder is only set there.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the expanded state so the sheet does not stay at its collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
