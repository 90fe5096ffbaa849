/*
 * Shows a bottom sheet dialog with the title and subtitle of an ActiveLoanLimit, expands it on
 * start, and finishes the host activity once the sheet is dismissed. The view is inflated and
 * bound inside onCreateDialog, so setActiveLoanLimit must be called before the dialog is created
 * for its text to appear. With no model, the layout's own text stays and the button reads "Ok, Got
 * it". contentView, context and unbinder are inherited fields.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.ActiveLoanLimit;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESActiveLoanBottomSheetFragment extends BaseBottomSheetFragment {

    @BindView(R.id.image_cancel)
    ImageView mImageViewCancel;

    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;

    @BindView(R.id.text_view_sub_title)
    TextView mTextViewSubTitle;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.recycler_view_product_info)
    RecyclerView mRecyclerView;


    BottomSheetBehavior bottomSheetBehavior;
    private static final String TAG = ESActiveLoanBottomSheetFragment.class.getSimpleName();

    private ActiveLoanLimit activeLoanLimit;


    /**
     * Both arguments go unused; the bundle holds null under "param1" and "param2".
     */
    public static ESActiveLoanBottomSheetFragment newInstance(String param1, String param2) {
        ESActiveLoanBottomSheetFragment fragment = new ESActiveLoanBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the model that onCreateDialog reads once; setting it after the dialog exists does not
     * change the text on screen.
     */
    public void setActiveLoanLimit(ActiveLoanLimit model) {
        try {
            this.activeLoanLimit = model;
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esactive_loan_bottom_sheet, null);
        context = contentView.getContext();
        unbinder = ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // The parent of contentView exists only after setContentView, and BottomSheetBehavior.from
        // needs it to be the sheet container, so this line must come after that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        try {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(linearLayoutManager);

            ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            if (activeLoanLimit != null) {
                mTextViewTitle.setText(activeLoanLimit.getTitle());
                // The regex matches a literal backslash followed by n and turns it into a real
                // newline; a null subtitle leaves the field empty.
                String subTitle = activeLoanLimit.getSubTitle() != null
                        ? activeLoanLimit.getSubTitle().replaceAll("\\\\n", "\n") : null;
                mTextViewSubTitle.setText(subTitle);
            } else {
                btnNext.setText("Ok, Got it");
            }

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));
            mImageViewCancel.setOnClickListener(new ActiveLoanSheetCancelClickListener(this));
           // Dismissing leads to onDismiss, which also finishes the activity.
           btnNext.setOnClickListener(view -> {
               try {
                   dismiss();
               } catch (Exception e) {
                   ErrorLogger.logError(e, TAG);
                   e.printStackTrace();
               }
           });
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException, so this must
        // run once per bind.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity returns null once the fragment is detached, hence the check.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 3 is BottomSheetBehavior.STATE_EXPANDED; bottomSheetBehavior is set in onCreateDialog,
        // which runs before onStart.
        bottomSheetBehavior.setState(3);
    }

}
