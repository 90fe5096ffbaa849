/*
 * Shows a bottom sheet that asks for free-text NPS feedback and sends it, with the survey model it
 * was given, over the event bus. The model arrives in the arguments under "npsSurveyReqModel", the
 * same key the rating sheet uses when it opens this sheet. onCreateDialog inflates and binds the
 * layout, keeps the sheet expanded, and picks the question text from the stored rating. The close
 * icon sends the model marked "Exit". The submit button sends it marked "Submit" and hands it on
 * to a thanks sheet. The fragment listens for responses only between onStart and onStop.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.NPSSurveyReqModel;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESNpsFeedbackBottomSheetFragment extends BaseBottomSheetFragment implements ResponseListener {

    @BindView(R.id.inCloseFeedback)
    ImageView inCloseFeedback;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvSubQuestion)
    TextView tvSubQuestion;
    @BindView(R.id.etFeedback)
    EditText etFeedback;

    /**
     * Starts as an empty model and is replaced in onCreateDialog by the one passed in the
     * arguments, which also carries the rating.
     */
    private NPSSurveyReqModel surveyRequest;
    private final String TAG = ESNpsFeedbackBottomSheetFragment.class.getSimpleName();

    /**
     * Wraps the current model in an NPS_SUBMIT_REQUEST ApiRequest and posts it on the event bus.
     * Any exception is logged and swallowed, so callers carry on as if the post succeeded.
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
     * Both paths send the request. Only the submit path opens the thanks sheet and dismisses here.
     * On the close path, onClick dismisses after this returns.
     */
    public void submitFeedback(boolean isResponseClosed) {
        try {
            // The text is read at click time, so an empty box sends an empty string rather than
            // leaving the field unset.
            surveyRequest.setFeedBack(etFeedback.getText().toString());
            surveyRequest.setButtonClick(isResponseClosed ? "Exit" : "Submit");
            if (isResponseClosed) {
                submitNpsRequest();
            } else {
                submitNpsRequest();
                Bundle bundle = new Bundle();
                // The same model, now holding the feedback text and "Submit", goes to the thanks
                // sheet under the key it reads.
                bundle.putSerializable("npsSurveyReqModel", surveyRequest);
                ESNpsThanksBottomSheetFragment npsThanksBottomSheetFragment = new ESNpsThanksBottomSheetFragment();
                npsThanksBottomSheetFragment.setArguments(bundle);
                npsThanksBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "NpsThanksBottomSheetFragment");
                // Closes this sheet once the thanks sheet has been shown, so the two do not stack.
                dialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Called while registered, from onStart to onStop. Only responses to NPS_SUBMIT_REQUEST are
     * matched here.
     */
    @Override
    public void onEvent(ApiResponse response) {
        if (response.requestType == RequestType.NPS_SUBMIT_REQUEST) {
            int statusCode = response.statusCode;
        }
    }

    /**
     * Handles the close icon and the submit button, which are wired through the view binding.
     * Close sends "Exit" and then dismisses. Submit leaves dismissal to submitFeedback.
     */
    @OnClick({R.id.inCloseFeedback, R.id.btnSubmitFeedback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inCloseFeedback:
                submitFeedback(true);
                dialog.dismiss();
                break;
            case R.id.btnSubmitFeedback:
                submitFeedback(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate because it must be in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the base class returns a BottomSheetDialog.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_nps_feedback, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // rootView has a parent only after setContentView, so this line must follow it. The
        // behavior is fetched again once the dialog is shown.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());

        // Once the dialog is on screen, the sheet container is looked up by its design id and
        // forced to the expanded state.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        surveyRequest = new NPSSurveyReqModel();

        try {
            if (getArguments() != null) {
                // The model from the rating sheet replaces the empty default, keeping its rating
                // and module fields for the submit call.
                surveyRequest = (NPSSurveyReqModel) getArguments().getSerializable("npsSurveyReqModel");
            }
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(
                    android.R.color.transparent));
            // The peek height is the full screen height, so even the collapsed state shows the
            // whole sheet.
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A swipe to hidden dismisses the dialog so no empty window is left behind.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

            // Only ratings 9 and 10 get the thank-you line plus the sub-question. For example,
            // rating 9 shows both lines, while rating 7 shows just the question and hides the
            // sub-question.
            if (surveyRequest.getSurveyRating() == 9 || surveyRequest.getSurveyRating() == 10) {
                tvQuestion.setText("We are glad to know that you like us!");
                tvSubQuestion.setText("Any suggestion or feedback for us?");
                tvSubQuestion.setVisibility(View.VISIBLE);
            } else {
                tvQuestion.setText("Any suggestion or feedback for us?");
                tvSubQuestion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is expanded again on every start, for example after returning from another
        // screen.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Registration is paired with unregistering in onStop, so responses are only delivered
        // while the sheet is started.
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

}
