/*
 * Shows a 0–10 NPS rating bar in a bottom sheet, records the tapped score, and picks the next step
 * of the survey. Configuration arrives in the arguments as "npsConfigurationDetail".
 * onCreateDialog sizes the rating cells and logs a display event for the module. Each tap moves a
 * highlight to the tapped cell, recolors the cells, and calls submitRating. submitRating fills the
 * survey model from the score and the config, records analytics, and after a one-second delay
 * opens the feedback sheet, submits directly, or opens the suggestions sheet. The close icon
 * submits with "Exit" instead. The methods share selectedRating, surveyRequest, npsConfig and the
 * callbacks pending on ratingHandler.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.NPSSurveyReqModel;
import com.obdetra.android.bean.responsemodels.NpsConfigurationDetail;
import com.obdetra.android.bean.responsemodels.NpsJourneyDetailItem;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import java.util.Objects;

public class ESNpsRatingBottomSheetFragment extends BaseBottomSheetFragment implements ResponseListener {

    @BindView(R.id.inCloseRating)
    ImageView inCloseRating;
    @BindView(R.id.tvNothing)
    TextView tvNothing;
    @BindView(R.id.tvZero)
    TextView tvZero;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvFive)
    TextView tvFive;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.tvSeven)
    TextView tvSeven;
    @BindView(R.id.tvEight)
    TextView tvEight;
    @BindView(R.id.tvNine)
    TextView tvNine;
    @BindView(R.id.tvTen)
    TextView tvTen;

    /**
     * Supplies the customer id stored under "key_customer_id" for the request.
     */
    private FeatureFlags preferenceHelper;
    private NPSSurveyReqModel surveyRequest;
    /**
     * Read from the arguments in onCreateDialog. If the arguments are absent, it stays null, and
     * submitRating throws on its first use of it, which logs the error and dismisses the sheet.
     */
    private NpsConfigurationDetail npsConfig;
    /**
     * -1 means no score has been tapped yet. submitRating treats any value above -1 as a real
     * rating.
     */
    private int selectedRating = -1;
    /**
     * Holds the delayed navigation posted by submitRating. It is created with no looper argument,
     * so it runs callbacks on the thread that built the fragment.
     */
    private final Handler ratingHandler = new Handler();
    private final String TAG = ESNpsRatingBottomSheetFragment.class.getSimpleName();

    /**
     * Posts the current model as an NPS_SUBMIT_REQUEST on the event bus. Failures are only logged.
     */
    private void submitNpsRequest() {
        try {
            ApiRequest apiRequest = new ApiRequest(RequestType.NPS_SUBMIT_REQUEST, surveyRequest);
            eventBus.post(apiRequest);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Fills the model before branching, so every path below sees the rating, module, action and
     * journey type. With no score tapped, it skips analytics and submission and just ends the
     * flow. With a score, it either submits at once (close) or schedules the next screen (tap).
     */
    private void submitRating(boolean isResponseClosed) {
        try {
            surveyRequest.setSurveyRating(selectedRating);
            surveyRequest.setCustomerId(preferenceHelper.getString("key_customer_id"));
            surveyRequest.setAppId(Integer.parseInt("11"));
            surveyRequest.setSource("APP");
            surveyRequest.setRequestDate(CommonUtils.getCurrentDateTime("yyyy-dd-MM hh:mm:ss"));
            surveyRequest.setNpsModuleName(npsConfig.getNpsModuleName());
            surveyRequest.setNpsActionName(npsConfig.getNpsActionName());
            surveyRequest.setButtonClick(isResponseClosed ? "Exit" : "Submit");

            String[] surveyOptionsList = npsConfig.getSurveyOptionsList();
            NpsJourneyDetailItem npsJourneyDetailItem = new NpsJourneyDetailItem();
            // Takes the journey type from the first config item whose inclusive [from, to] range
            // contains the rating. For example, with items 0–6 and 7–10, rating 8 matches the
            // second item. If none matches, the loop variable is left as the last item checked, or
            // as a fresh item when the list is empty.
            for (int i = 0; i < npsConfig.getNpsJourneyDetailLists().size(); i++) {
                npsJourneyDetailItem = npsConfig.getNpsJourneyDetailLists().get(i);
                if (surveyRequest.getSurveyRating() <= npsJourneyDetailItem.getRatingRangeTo() &&
                        surveyRequest.getSurveyRating() >= npsJourneyDetailItem.getRatingRangeFrom()) {
                    surveyRequest.setNpsJourneyType(npsJourneyDetailItem.getNpsJourneyType());
                    surveyRequest.setNpsJourneyType(npsJourneyDetailItem.getNpsJourneyType());
                    break;
                }
            }

            // An effectively final copy, so the delayed lambda can read the option limits of the
            // item the loop stopped on.
            NpsJourneyDetailItem npsJourneyDetailItemPopUp = npsJourneyDetailItem;

            // Analytics and the user attribute are recorded only for an actual tapped score.
            if (selectedRating > -1) {
                Properties properties = new Properties();
                properties.addAttribute(getString(R.string.attr_nps_rating), selectedRating);

                AnalyticsTracker.getInstance(
                        ObdeTraApplication.getInstance()).trackEventWithAttributes(getString(R.string.event_nps_rating_submitted),
                        properties);

                MoEHelper.getInstance(Objects.requireNonNull(getActivity())).setUserAttribute(getString(R.string.attr_nps_rating), selectedRating);

                // Closing after a score cancels any pending navigation before sending "Exit", so a
                // sheet scheduled by an earlier tap does not open after the dismiss.
                if (isResponseClosed) {
                    ratingHandler.removeCallbacksAndMessages(null);
                    submitNpsRequest();
                    if (!surveyRequest.getNpsModuleName().equalsIgnoreCase("NegativeRating") &&
                            !surveyRequest.getNpsModuleName().equalsIgnoreCase("Disbursal")) {
                        CommonUtils.finishNpsFlow(context, null, false);
                    }
                    dialog.dismiss();
                } else {
                    // Each tap calls this again, so clearing earlier callbacks means only the
                    // latest score, tapped within the second, leads to a new sheet.
                    ratingHandler.removeCallbacksAndMessages(null);
                    // The one-second delay runs the branch below after the recolored bar has been
                    // on screen, and gives time to change the score.
                    ratingHandler.postDelayed(() -> {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("npsSurveyReqModel", surveyRequest);
                            // Options and limits go with the model so the next sheet can build its
                            // choices.
                            bundle.putStringArray("surveyOptionsList", surveyOptionsList);
                            bundle.putString("maxOptionsLimit", npsJourneyDetailItemPopUp.getMaxOptionsLimit());
                            bundle.putString("minOptionsLimit", npsJourneyDetailItemPopUp.getMinOptionsLimit());
                            // Routing compares the rating with the range of the first journey item
                            // only, not the item matched above.
                            NpsJourneyDetailItem currentNpsJourneyDetailItem = npsConfig.getNpsJourneyDetailLists().get(0);
                            // A rating inside the first item's range under NegativeRating opens
                            // the feedback sheet. Inside that range under any other module, the
                            // rating is submitted at once. Outside it, the suggestions sheet
                            // opens. For example, if the first item covers 9–10 and the module is
                            // Repayment, rating 9 submits directly and rating 4 opens suggestions.
                            if (surveyRequest.getSurveyRating() <= currentNpsJourneyDetailItem.getRatingRangeTo() &&
                                    surveyRequest.getSurveyRating() >= currentNpsJourneyDetailItem.getRatingRangeFrom() &&
                                    surveyRequest.getNpsModuleName().equalsIgnoreCase("NegativeRating")) {
                                ESNpsFeedbackBottomSheetFragment npsFeedbackBottomSheetFragment = new ESNpsFeedbackBottomSheetFragment();
                                npsFeedbackBottomSheetFragment.setArguments(bundle);
                                npsFeedbackBottomSheetFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), npsFeedbackBottomSheetFragment.getTag());
                            } else if ((surveyRequest.getSurveyRating() <= currentNpsJourneyDetailItem.getRatingRangeTo() &&
                                    surveyRequest.getSurveyRating() >= currentNpsJourneyDetailItem.getRatingRangeFrom() &&
                                    !surveyRequest.getNpsModuleName().equalsIgnoreCase("NegativeRating"))) {
                                submitNpsRequest();
                                // A Disbursal rating is submitted without ending the flow here.
                                if (!surveyRequest.getNpsModuleName().equalsIgnoreCase("Disbursal")) {
                                    CommonUtils.finishNpsFlow(context, null, false);
                                }
                            } else {
                                ESNpsSuggestionsBottomSheetFragment npsSuggestionsBottomSheetFragment = new ESNpsSuggestionsBottomSheetFragment();
                                npsSuggestionsBottomSheetFragment.setArguments(bundle);
                                npsSuggestionsBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "NpsSuggestionsBottomSheetFragment");
                            }
                            // This sheet closes on every branch once the next step has started.
                            dialog.dismiss();
                        } catch (Exception e) {
                            ErrorLogger.logException(e, TAG);
                            e.printStackTrace();
                            // If building the next step fails, the rating is still sent, marked as
                            // an exit.
                            surveyRequest.setButtonClick("Exit");
                            submitNpsRequest();
                        }
                    }, 1000);
                }
            } else {
                // With no score tapped, nothing is submitted. The flow is ended except for
                // NegativeRating and Disbursal, and the sheet closes.
                if (!surveyRequest.getNpsModuleName().equalsIgnoreCase("NegativeRating") &&
                        !surveyRequest.getNpsModuleName().equalsIgnoreCase("Disbursal")) {
                    CommonUtils.finishNpsFlow(context, null, false);
                }
                dialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
            // Any failure while filling the model or branching dismisses the sheet.
            dialog.dismiss();
        }
    }

    /**
     * Called while registered, from onStart to onStop. Only NPS_SUBMIT_REQUEST responses are
     * matched.
     */
    @Override
    public void onEvent(ApiResponse response) {
        if (response.requestType == RequestType.NPS_SUBMIT_REQUEST) {
            int statusCode = response.statusCode;
        }
    }

    /**
     * tvNothing is bound but has no case of its own. Tapping it keeps the previous score,
     * reapplies the constraints and colors, and calls submitRating(false) again. If nothing was
     * tapped before, that path ends the flow and closes the sheet.
     */
    @OnClick({R.id.inCloseRating, R.id.tvNothing, R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight, R.id.tvNine, R.id.tvTen})
    public void onClick(View v) {
        if (v.getId() == R.id.inCloseRating) {
            submitRating(true);
            return;
        }
        ConstraintLayout viewRatingBar = rootView.findViewById(R.id.clRatingBar);
        ConstraintSet dConstraintSet = new ConstraintSet();
        // Cloning the live constraints means only the highlight's end anchor changes below.
        dConstraintSet.clone(viewRatingBar);
        switch (v.getId()) {
            case R.id.tvZero:
                selectedRating = 0;
                // Pins the highlight's end to the tapped cell's end, so the bar stretches up to
                // the chosen number.
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvZero, ConstraintSet.END, 0);
                break;
            case R.id.tvOne:
                selectedRating = 1;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvOne, ConstraintSet.END, 0);
                break;
            case R.id.tvTwo:
                selectedRating = 2;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvTwo, ConstraintSet.END, 0);
                break;
            case R.id.tvThree:
                selectedRating = 3;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvThree, ConstraintSet.END, 0);
                break;
            case R.id.tvFour:
                selectedRating = 4;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvFour, ConstraintSet.END, 0);
                break;
            case R.id.tvFive:
                selectedRating = 5;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvFive, ConstraintSet.END, 0);
                break;
            case R.id.tvSix:
                selectedRating = 6;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvSix, ConstraintSet.END, 0);
                break;
            case R.id.tvSeven:
                selectedRating = 7;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvSeven, ConstraintSet.END, 0);
                break;
            case R.id.tvEight:
                selectedRating = 8;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvEight, ConstraintSet.END, 0);
                break;
            case R.id.tvNine:
                selectedRating = 9;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvNine, ConstraintSet.END, 0);
                break;
            case R.id.tvTen:
                selectedRating = 10;
                dConstraintSet.connect(R.id.viewRating, ConstraintSet.END, R.id.tvTen, ConstraintSet.END, 0);
                break;
        }
        dConstraintSet.applyTo(viewRatingBar);

        // Cells from 0 up to the score turn white, and the rest get the dimmed color. For example,
        // score 3 whitens Zero to Three and dims Four to Ten. At -1, every cell is dimmed.
        tvZero.setTextColor(selectedRating >= 0 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvOne.setTextColor(selectedRating >= 1 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvTwo.setTextColor(selectedRating >= 2 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvThree.setTextColor(selectedRating >= 3 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvFour.setTextColor(selectedRating >= 4 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvFive.setTextColor(selectedRating >= 5 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvSix.setTextColor(selectedRating >= 6 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvSeven.setTextColor(selectedRating >= 7 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvEight.setTextColor(selectedRating >= 8 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvNine.setTextColor(selectedRating >= 9 ? Color.WHITE : Color.parseColor("#83413b5b"));
        tvTen.setTextColor(selectedRating >= 10 ? Color.WHITE : Color.parseColor("#83413b5b"));

        // Each tap sends its own submit attempt. The pending-callback clearing in submitRating
        // keeps this to one navigation.
        submitRating(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_nps_rating_bar, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        behavior = BottomSheetBehavior.from((View) rootView.getParent());

        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        surveyRequest = new NPSSurveyReqModel();
        preferenceHelper = FeatureFlags.getInstance();

        // each cell of the rating bar gets a twelfth of the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // There are twelve cells, tvNothing plus 0 to 10, so each is a square one twelfth of the
        // width. For example, a 1080-pixel-wide display gives 90-pixel cells.
        int width = displayMetrics.widthPixels / 12;

        ConstraintLayout viewRatingBar = rootView.findViewById(R.id.clRatingBar);
        ConstraintSet dConstraintSet = new ConstraintSet();
        dConstraintSet.clone(viewRatingBar);
        // The highlight's height matches a cell, so it covers the row of numbers.
        dConstraintSet.constrainHeight(R.id.viewRating, width);

        dConstraintSet.constrainWidth(R.id.tvNothing, width);
        dConstraintSet.constrainWidth(R.id.tvZero, width);
        dConstraintSet.constrainWidth(R.id.tvOne, width);
        dConstraintSet.constrainWidth(R.id.tvTwo, width);
        dConstraintSet.constrainWidth(R.id.tvThree, width);
        dConstraintSet.constrainWidth(R.id.tvFour, width);
        dConstraintSet.constrainWidth(R.id.tvFive, width);
        dConstraintSet.constrainWidth(R.id.tvSix, width);
        dConstraintSet.constrainWidth(R.id.tvSeven, width);
        dConstraintSet.constrainWidth(R.id.tvEight, width);
        dConstraintSet.constrainWidth(R.id.tvNine, width);
        dConstraintSet.constrainWidth(R.id.tvTen, width);

        dConstraintSet.constrainHeight(R.id.tvNothing, width);
        dConstraintSet.constrainHeight(R.id.tvZero, width);
        dConstraintSet.constrainHeight(R.id.tvOne, width);
        dConstraintSet.constrainHeight(R.id.tvTwo, width);
        dConstraintSet.constrainHeight(R.id.tvThree, width);
        dConstraintSet.constrainHeight(R.id.tvFour, width);
        dConstraintSet.constrainHeight(R.id.tvFive, width);
        dConstraintSet.constrainHeight(R.id.tvSix, width);
        dConstraintSet.constrainHeight(R.id.tvSeven, width);
        dConstraintSet.constrainHeight(R.id.tvEight, width);
        dConstraintSet.constrainHeight(R.id.tvNine, width);
        dConstraintSet.constrainHeight(R.id.tvTen, width);

        dConstraintSet.applyTo(viewRatingBar);

        try {
            if (getArguments() != null) {
                npsConfig = (NpsConfigurationDetail) getArguments().getSerializable("npsConfigurationDetail");
            }

            // Logs a display event for Disbursal, Repayment or NegativeRating. Any other module,
            // or a null config, logs nothing.
            if (npsConfig != null && npsConfig.getNpsModuleName().equalsIgnoreCase("Disbursal")) {
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_nps_pop_up_display_disbursement));
            } else if (npsConfig != null && npsConfig.getNpsModuleName().equalsIgnoreCase("Repayment")) {
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_nps_pop_up_display_repayment));
            } else if (npsConfig != null && npsConfig.getNpsModuleName().equalsIgnoreCase("NegativeRating")) {
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_nps_pop_up_display_negative_rating));
            }

            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(
                    android.R.color.transparent));
            // The peek height is the full screen height, so the collapsed sheet still shows
            // everything.
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A swipe to hidden dismisses the dialog.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is expanded again on every start.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Registration is paired with unregistering in onStop.
        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed. The binding allows only one unbind,
        // so this must not be repeated.
        unbinder.unbind();
    }

}
