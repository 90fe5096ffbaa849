/*
 * Shows a bottom sheet after a repayment, which the user closes with its next button or by swiping
 * it away. onCreateDialog inflates and binds the layout, makes the sheet container transparent and
 * sets up both ways of dismissing it. onStart expands the sheet, and onDestroyView releases the
 * bindings.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESRepaySuccessBottomSheetFragment extends BaseBottomSheetFragment {


    @BindView(R.id.textViewRepayAmount)     TextView mTextViewRepayAmount;
    @BindView(R.id.textViewReceipt)       TextView mTextViewReceipt;
    @BindView(R.id.esRepayBottomNextBtn)    Button mButtonNext;

   BottomSheetBehavior sheetBehavior;
    private final String TAG = ESRepaySuccessBottomSheetFragment.class.getSimpleName();

    public ESRepaySuccessBottomSheetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog sheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Inflated without a parent; the dialog's content container becomes its parent in
        // setContentView.
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esrepay_success_bottom_sheet, null);

        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        sheetDialog.setContentView(rootView);

        // Taken from the content's parent, so it works only after setContentView has placed
        // rootView in the sheet container.
        sheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());

        try{

            ((View)rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Swiping the sheet to hidden also dismisses the dialog.
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        sheetDialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

            // The next button only closes the sheet; it does no other work.
            mButtonNext.setOnClickListener(view -> sheetDialog.dismiss());
        }catch (Exception e){
            ErrorLogger.logException(e,TAG);
            e.printStackTrace();
        }
        return sheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog; the unbinder throws if it is unbound a
        // second time.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanded on each start so the sheet opens fully instead of at its peek height.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
