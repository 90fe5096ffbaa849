/*
 * Shows a bottom sheet with a sample image and four guideline lines, picked by the sampleType
 * passed to newInstance. onCreateDialog creates the dialog, inflates and binds the layout, fills
 * in the texts, then gets the BottomSheetBehavior and configures it; onStart expands the sheet.
 * The sheet is held open: it cannot be cancelled or hidden, dragging snaps it back, and the next
 * button reports to the listener before dismissing.
 */
package com.obdetra.android.lohold;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.fragment.BaseBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESLoHoldInfoBottomSheetFragment extends BaseBottomSheetFragment {

    @BindView(R.id.ivSample)
    ImageView ivSample;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvPointOne)
    TextView tvPointOne;
    @BindView(R.id.tvPointTwo)
    TextView tvPointTwo;
    @BindView(R.id.tvPointThree)
    TextView tvPointThree;
    @BindView(R.id.tvPointFour)
    TextView tvPointFour;
    private OnNextClickListener listener;
    /**
     * -1 matches no branch in onCreateDialog, so with no arguments the image and the points keep
     * the layout's defaults.
     */
    private int sampleType = -1;

    private void setupBottomSheet() {
        try {
            ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // The peek height is the full screen height, so even the collapsed sheet shows as much
            // as the screen allows.
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            behavior.setPeekHeight(height, false);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Dragging snaps the sheet back to fully expanded
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type travels in the fragment arguments under param1, which onCreateDialog reads back.
     */
    public static ESLoHoldInfoBottomSheetFragment newInstance(int sampleType) {
        ESLoHoldInfoBottomSheetFragment fragment = new ESLoHoldInfoBottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("param1", sampleType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnNextClickListener listener) {
        this.listener = listener;
    }

    @OnClick({
            R.id.button_next,
    })
    public void onClick(View view) {
        // Without a listener nothing is reported, and the dialog is still dismissed.
        switch (view.getId()) {
            case R.id.button_next:
                try {
                    if (listener != null) {
                        // isGrant is always true here, and sampleType tells the caller which
                        // guideline was shown.
                        listener.onPermissionResult(true, sampleType);
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme is set here because setStyle has to run before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept in a field so that setupBottomSheet, the show listener and onClick
        // can use it.
        this.dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        this.contentView = (ViewGroup) View.inflate(this.getContext(), R.layout.bottom_sheet_fragment_es_lohold_info, null);
        this.context = this.contentView.getContext();
        // Binding has to come before the setText calls below, which use the bound views.
        this.unbinder = ButterKnife.bind(this, this.contentView);
        // With no arguments sampleType stays -1.
        if (getArguments() != null) {
            sampleType = getArguments().getInt("param1");
        }
        tvHeading.setText("Follow the guidelines below");
        if (sampleType == 1) {
            ivSample.setImageDrawable(context.getDrawable(R.drawable.img_selfie_sample));
            tvPointOne.setText("Selfie should include your complete face");
            tvPointTwo.setText("Selfie should be clear and not blurry");
            tvPointThree.setText("Ensure that picture is well lit");
            tvPointFour.setText("Do not wear glasses, headphones, or wireless hands-free, a hat or head covering");
        } else if (sampleType == 2) {
            ivSample.setImageDrawable(context.getDrawable(R.drawable.img_aadhar_sample));
            tvPointOne.setText("Ensure that you take a photo of the original document");
            tvPointTwo.setText("All 4 corners of the document should be visible");
            tvPointThree.setText("Take photo without glare & with adequate lighting");
            tvPointFour.setText("Document should be clear, readable and coloured");
        } else if (sampleType == 3) {
            ivSample.setImageDrawable(context.getDrawable(R.drawable.img_pan_sample));
            tvPointOne.setText("All 4 corners of the document should be visible");
            tvPointTwo.setText("Document must be original one");
            tvPointThree.setText("Take photo without glare & with adequate lighting");
            tvPointFour.setText("Text in the document must be clear and must not be worn off");
        }else if (sampleType == 4) {
            ivSample.setImageDrawable(context.getDrawable(R.drawable.img_edu_fess_info));
            tvPointOne.setText("Passport...");
            tvPointTwo.setText("Passport...");
            tvPointThree.setText("Passport...");
            tvPointFour.setText("Passport...");
        }
        this.dialog.setContentView(this.contentView);
        // The behavior comes from the content view's parent, which exists only after
        // setContentView, and it has to be set before setupBottomSheet uses it.
        this.behavior = BottomSheetBehavior.from((View) this.contentView.getParent());
        this.dialog.setOnShowListener(di -> {
            try {
                // Set on show so that back presses, outside taps and swipes do not close the
                // sheet.
                dialog.setCancelable(false);
                behavior.setHideable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        this.setupBottomSheet();
        return this.dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanded on every start so the sheet opens fully.
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Receives the next-button press along with the type the sheet was built for.
     */
    public interface OnNextClickListener {
        void onPermissionResult(boolean isGrant, int sampleType);
    }
}
