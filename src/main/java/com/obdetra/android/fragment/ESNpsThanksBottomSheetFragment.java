/*
 * Shows the closing "thank you" bottom sheet of the NPS survey and, for promoter or negative
 * ratings, counts down and then opens the Play Store. onCreateDialog classifies the rating from
 * the request model in the arguments, adjusts the texts and icons, and sets the countdown start
 * value. Once the dialog is shown, onDialogShown logs an analytics event, locks the sheet against
 * cancel and swipe, and posts the first tick; tickCountdown then reposts itself every second until
 * the count reaches zero or the dialog stops showing. The close icon and the dismiss listener both
 * remove the pending tick, so no callback runs after the sheet is gone.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.NPSSurveyReqModel;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESNpsThanksBottomSheetFragment extends BaseBottomSheetFragment {

    @BindView(R.id.inCloseThanks)
    ImageView inCloseThanks;
    @BindView(R.id.ivAppreciation)
    ImageView ivAppreciation;
    @BindView(R.id.ivHeart)
    ImageView ivHeart;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvRedirect)
    TextView tvRedirect;
    private NPSSurveyReqModel surveyRequest;
    private final String logTag = ESNpsThanksBottomSheetFragment.class.getSimpleName();

    private boolean negativeRating = false;
    private boolean promoterRating = false;
    /**
     * A Handler created with no arguments runs its callbacks on the looper of the thread that
     * constructed the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds before the sheet closes; 5 for ordinary ratings, lowered to 3 for promoter and
     * negative ratings.
     */
    private int countdownSeconds = 5;

    /**
     * Created once so that removeCallbacks receives the very instance that was posted; a fresh
     * lambda on each call would not match and the tick would keep running.
     */
    private final Runnable redirectRunnable = this::tickCountdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_nps_thanks, null);
        viewContext = rootView.getContext();

        unbinder = ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            surveyRequest = (NPSSurveyReqModel) getArguments().getSerializable("npsSurveyReqModel");
            // A rating of 9 or 10 counts as promoter unless the module name equals
            // "NegativeRating" ignoring case; for example, a 9 in that module is neither promoter
            // nor negative, since only -1 matches the branch below.
            if ((surveyRequest.getSurveyRating() == 9 || surveyRequest.getSurveyRating() == 10)
                    && !surveyRequest.getNpsModuleName().equalsIgnoreCase("NegativeRating")) {
                promoterRating = true;
                countdownSeconds = 3;
            } else if (surveyRequest.getSurveyRating() == -1) {
                negativeRating = true;
                countdownSeconds = 3;
            }
        }

        if (promoterRating) {
            ivAppreciation.setVisibility(View.GONE);
            ivHeart.setVisibility(View.VISIBLE);
            // Only the promoter layout swaps the heart icon's drawable; the negative layout keeps
            // whatever the layout file sets.
            ivHeart.setImageDrawable(viewContext.getDrawable(R.drawable.ic_appreciation));
            tvTitle.setText("Glad to know that you like us!");
            tvMessage.setText("Help us spread the word on Play Store");
            tvRedirect.setVisibility(View.VISIBLE);
        } else if (negativeRating) {
            ivAppreciation.setVisibility(View.GONE);
            ivHeart.setVisibility(View.VISIBLE);
            tvTitle.setText("Mind rating us on Play Store?");
            tvMessage.setVisibility(View.GONE);
            tvRedirect.setVisibility(View.VISIBLE);
        }

        bottomSheetDialog.setContentView(rootView);
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        bottomSheetDialog.setOnShowListener(this::onDialogShown);

        // Set a dismiss listener to clear the redirect runnable
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                removeRedirectCallbacks(ESNpsThanksBottomSheetFragment.this);
            }
        });

        try {
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Full screen height as peek height opens the sheet at full height.
            bottomSheetBehavior.setPeekHeight((Resources.getSystem().getDisplayMetrics().heightPixels), false);
            // Callback for bottom sheet state changes.
            bottomSheetBehavior.setBottomSheetCallback(new ThanksSheetCallback(this));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

        return bottomSheetDialog;
    }

    /**
     * Static so the anonymous dismiss listener and onClick can cancel the same runnable through
     * one call.
     */
    static void removeRedirectCallbacks(ESNpsThanksBottomSheetFragment fragment) {
        fragment.handler.removeCallbacks(fragment.redirectRunnable);
    }

    /**
     * With a start of 3 and the first tick one second after showing: tick 1 turns 3 into 2 and
     * shows "2 sec", tick 2 shows "1 sec", tick 3 reaches 0 and opens the Play Store; a start of 5
     * shows 4 down to 1 and then just dismisses.
     */
    public void tickCountdown() {
        // If the dialog is no longer showing, the tick neither reschedules nor dismisses, so the
        // chain simply ends.
        if (bottomSheetDialog.isShowing()) {
            if (--countdownSeconds > 0) {
                tvRedirect.setText("Redirecting you to Play Store in " + countdownSeconds + " sec");
                handler.postDelayed(redirectRunnable, 1000L);
            } else {
                handler.removeCallbacks(redirectRunnable);
                // Ordinary ratings still count down, but only promoter or negative ratings lead to
                // the Play Store.
                if (promoterRating || negativeRating) {
                    CommonUtils.openPlayStore();
                }
                bottomSheetDialog.dismiss();
            }
        }
    }

    public void onDialogShown(DialogInterface dialog) {
        try {
            if (negativeRating) {
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.no_nps_ratingshown));
            } else if (promoterRating) {
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.promoter_ratingshown));
            }

            // With cancel and hiding both disabled, back presses, outside taps and swipes cannot
            // close the sheet; only the close icon or the end of the countdown do.
            bottomSheetDialog.setCancelable(false);
            bottomSheetBehavior.setHideable(false);
            // Starts the countdown one second after the sheet appears, so the first visible change
            // happens at that tick.
            handler.postDelayed(redirectRunnable, 1000L);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @OnClick(R.id.inCloseThanks)
    public void onClick(View view) {

        if (view.getId() == R.id.inCloseThanks) {
            try {
                if (negativeRating) {
                    // The analytics event for closing matches the one logged when the sheet was
                    // shown, so shown and closed counts can be compared per rating type.
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.no_nps_ratingcrossed));
                } else if (promoterRating) {
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.promoter_ratingcrossed));
                }
                // Cancel any pending tick before dismissing the sheet.
                removeRedirectCallbacks(this);
                bottomSheetDialog.dismiss();
            } catch (Exception e) {
                ErrorLogger.log(e, logTag);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the expanded state each time the fragment starts.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
