/*
 * Shows a bottom sheet that prompts the user to set up a repayment product, with a fixed icon,
 * title and subtitle. onAttach keeps the host as a FragmentHost navigator; onCreateDialog inflates
 * and binds the layout, attaches a CustomShowListener and a SmartRepaySheetStateCallback and wires
 * two buttons. The set-up button closes the sheet and asks the navigator to show
 * ESAutoPaymentFragment, while the cancel icon only closes it. onStart forces the sheet into the
 * expanded state each time the fragment starts.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESSetUpSmartRepayBottomSheetFragment extends BaseBottomSheetFragment {

    private final String tag = ESSetUpSmartRepayBottomSheetFragment.class.getSimpleName();

    /**
     * Set in onAttach only when the host activity implements FragmentHost; otherwise it stays
     * null.
     */
    private FragmentHost navigator;

    @BindView(R.id.image_view_cancel)
    ImageView mImageViewCancel;

    @BindView(R.id.image_view_icon)
    ImageView mImageViewIcon;

    @BindView(R.id.text_view_prod_title)
    TextView mTextViewTitle;

    @BindView(R.id.text_view_prod_sub_title)
    TextView mTextViewSubTitle;

    @BindView(R.id.text_view_set_up_now)
    TextView mImageViewSetUpNow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so the FragmentHost check can use it before any view exists; onCreateDialog
        // later replaces it with the inflated view's context.
        this.context = context;

        if(this.context instanceof FragmentHost){
            navigator = (FragmentHost) this.context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent because setContentView below places it in the dialog.
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_activate_product_bottomsheet, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // The parent container exists only after setContentView, so the behavior is looked up from
        // it afterwards.
        this.behavior = BottomSheetBehavior.from((View) rootView.getParent());
        // The show listener receives this fragment so it can work with the sheet once the dialog
        // is displayed.
        dialog.setOnShowListener(new CustomShowListener(this));

        try {
            mImageViewIcon.setImageResource(R.drawable.ic_shopping_bag);
            mTextViewTitle.setText("Activate Smart Repay");
            mTextViewSubTitle.setText("Set up Smart Repay to activate the product");

            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            // The click runs later, outside the surrounding try, and calls the navigator set in
            // onAttach; the sheet is dismissed before the new screen replaces the current one.
            mImageViewSetUpNow.setOnClickListener(view -> {
                dialog.dismiss();
                ESAutoPaymentFragment paymentFragment = new ESAutoPaymentFragment();
                navigator.replaceFragment(paymentFragment);
            });

            mImageViewCancel.setOnClickListener(view -> {
                try {
                    dialog.dismiss();

                } catch ( Exception e){
                    ErrorLogger.logException(e,tag );
                    e.printStackTrace();
                }

            });

            // The state callback receives this fragment so it can react to the sheet's state
            // changes.
            this.behavior.addBottomSheetCallback(new SmartRepaySheetStateCallback(this));


        } catch ( Exception e){
            ErrorLogger.logException(e,tag );
            e.printStackTrace();
        }
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onCreateDialog has already set behavior by the time onStart runs, so each start opens
        // the sheet fully instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
