/*
 * Shows a bottom-sheet pop-up that offers to upload a bank statement or to stay with the user's
 * current label, which arrives as argument "param1". onCreateDialog inflates and binds the layout,
 * sets it as the sheet's content, and attaches the click handlers and a behaviour callback.
 * onStart forces the sheet fully expanded and records that it was shown. Choosing the upload
 * option records analytics and a flag, closes the sheet and opens the menu screen.
 */
package com.obdetra.android.fragment;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.application.ObdeTraApplication;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESSurrogatePopUpBottomSheetFragment extends BaseBottomSheetFragment {

    public static final int NO_VALUE = 0;
    private static final String TAG = ESSurrogatePopUpBottomSheetFragment.class.getSimpleName();
    private String userLabel;
    @BindView(R.id.rel_lay_main_container)
    RelativeLayout mRelLayContainer;
    @BindView(R.id.image_cancel)
    ImageView mImageViewCancel;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_sub_title)
    TextView mTextViewSubTitle;
    @BindView(R.id.text_view_next)
    TextView mTextViewNext;
    @BindView(R.id.text_view_happy)
    TextView mTextViewHappy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userLabel = getArguments().getString("param1");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_essurrogate_pop_up_bottom_sheet, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        bottomSheetDialog.setContentView(rootView);
        // The behaviour comes from the content's parent, which exists only after setContentView,
        // so this line must follow the previous one.
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        try {
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            mTextViewHappy.setText("No, I’m happy with"+" "+userLabel);


            Spannable word = new SpannableString("Upload bank statement to " +
                    "\nget up to ₹5,00,000");
            // The text is 45 characters long, and the range 35 to 45 covers the space before the
            // rupee amount and the amount itself, which are coloured saffron. Changing the wording
            // shifts these offsets.
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.saffron)), 35, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextViewSubTitle.setText(word);

            bottomSheetBehavior.addBottomSheetCallback(new ESBottomSheetCallback(this));

            rootView.findViewById(R.id.card_view_prime).setOnClickListener(PrimeCardClickListener.INSTANCE);
            mTextViewHappy.setOnClickListener(new HappyClickListener(this));
            mRelLayContainer.setOnClickListener(new ContainerClickListener(this));
            mTextViewNext.setOnClickListener(view -> {
                try {
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_surrogate_popup_bankstatement));
                    EventTracker.getInstance().setValue(getString(R.string.new_app_surrogate_upload_bank_statement), true);
                    // The sheet is dismissed before the menu activity starts; the extra passes 101
                    // under "menu_position".
                    dismiss();
                    Intent intent = new Intent(getActivity(), ESMenuActivity.class).putExtra("menu_position", 101);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                } catch (Exception ex) {
                    ErrorLogger.logError(ex, TAG);
                    ex.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ErrorLogger.logError(ex, TAG);
            ex.printStackTrace();
        }

        return bottomSheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateDialog, and its unbind throws if it is called twice.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Runs after super.onStart, which shows the dialog, so the sheet opens fully expanded;
            // the two tracking calls below repeat on every start, not only the first.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_surrogate_popup_shown));
            EventTracker.getInstance().setValue(getString(R.string.new_app_surrogate_popup_shown), true);
        } catch (Exception ex) {
            ErrorLogger.logError(ex, TAG);
            ex.printStackTrace();
        }
    }
}
