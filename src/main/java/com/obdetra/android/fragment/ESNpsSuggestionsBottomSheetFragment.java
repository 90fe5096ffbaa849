/*
 * Shows the NPS follow-up question as a full-height bottom sheet whose rows are the survey options
 * passed in the arguments, then either reports an exit or hands the user's picks on to the
 * feedback sheet. onCreateDialog reads the request model, option titles and an optional selection
 * limit from the arguments, picks the heading text from the journey type, and attaches the
 * adapter. Both clickable views go through onClick to submitSuggestions, which copies the checked
 * titles and the button name into the shared surveyRequest. The fragment listens on eventBus only
 * between onStart and onStop, which is when onEvent can receive the submit response.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.adapter.NpsSuggestionsAdapter;
import com.obdetra.android.bean.requestmodels.NPSSurveyReqModel;
import com.obdetra.android.bean.responsemodels.NpsSuggestionModel;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * NPS Survey NPS Suggestions Button Bottom Sheet Fragment
 */

public class ESNpsSuggestionsBottomSheetFragment extends BaseBottomSheetFragment implements ResponseListener {

    @BindView(R.id.inCloseSuggestions)
    ImageView inCloseSuggestions;
    @BindView(R.id.tvThanks)
    TextView tvThanks;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.rvNpsSuggestions)
    RecyclerView rvNpsSuggestions;
    private NPSSurveyReqModel surveyRequest;
    private NpsSuggestionsAdapter suggestionAdapter;

    /**
     * "NA" means no limit came in the arguments; it selects the fixed "top 2" wording and the
     * adapter constructor without a limit.
     */
    private String maxOptions = "NA";
    private String[] surveyOptions;

    /**
     * Filled once in onCreateDialog from surveyOptions and given to the adapter; the selection is
     * later read through the adapter's suggestionList.
     */
    private final ArrayList<NpsSuggestionModel> suggestions = new ArrayList<>();

    private final String logTag = ESNpsSuggestionsBottomSheetFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated without a parent because the dialog receives it through setContentView below.
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_nps_suggestions, null);
        viewContext = rootView.getContext();

        unbinder = ButterKnife.bind(this, rootView);
        bottomSheetDialog.setContentView(rootView);
        // The behavior is looked up on rootView's parent, which only exists after setContentView,
        // so these two lines cannot swap places.
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        bottomSheetDialog.setOnShowListener(new SuggestionsShowListener(this));

        surveyRequest = new NPSSurveyReqModel();

        try {

            if (getArguments() != null) {
                surveyRequest = (NPSSurveyReqModel) getArguments().getSerializable("npsSurveyReqModel");
                surveyOptions = getArguments().getStringArray("surveyOptionsList");
                getArguments().getString("minOptionsLimit");
                maxOptions = getArguments().getString("maxOptionsLimit");
            }

            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Using the full screen height as the peek height makes the sheet open at full height
            // rather than partly collapsed.
            bottomSheetBehavior.setPeekHeight((Resources.getSystem().getDisplayMetrics().heightPixels), false);

            // Callback for bottom sheet state changes.
            bottomSheetBehavior.setBottomSheetCallback(new SuggestionsSheetCallback(this));

            // Each option title becomes one row, in the order of the array.
            for (int i = 0; i < surveyOptions.length; i++) {
                suggestions.add(new NpsSuggestionModel(surveyOptions[i], false, true));
            }

            // The journey type is matched against "Detractors" ignoring case; any other value,
            // including a differently spelled one, gets the patron wording.
            if (surveyRequest.getNpsJourneyType().equalsIgnoreCase("Detractors")) {

                tvThanks.setText("We are sorry to hear that!");
                if (!maxOptions.equalsIgnoreCase("NA")) {
                    tvQuestion.setText("Where would you like us to improve? Please select the top " + maxOptions + " reasons");
                    // maxOptions must hold a whole number here; for example "3" yields "Please
                    // select the top 3 reasons" and an adapter limit of 3, while a non-numeric
                    // value throws NumberFormatException into the catch below before the adapter
                    // is attached.
                    suggestionAdapter = new NpsSuggestionsAdapter(suggestions, surveyRequest.getNpsJourneyType(), Integer.parseInt(maxOptions));
                } else {
                    tvQuestion.setText("Where would you like us to improve? Please select the top 2 reasons");
                    suggestionAdapter = new NpsSuggestionsAdapter(suggestions, surveyRequest.getNpsJourneyType());
                }

            } else {

                tvThanks.setText("Thank you for being a patron!");
                tvQuestion.setText("Which features should we improve to make you happier?");
                suggestionAdapter = new NpsSuggestionsAdapter(suggestions, surveyRequest.getNpsJourneyType());

            }

            /* Finally attaching the "Adapter" to the RecyclerView. */
            rvNpsSuggestions.setAdapter(suggestionAdapter);

        } catch (Exception e) {
            // Setup errors are only logged; the dialog is still returned, so the sheet appears
            // even if the list was not filled.
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }


        return bottomSheetDialog;
    }


    /**
     * isExitClicked chooses between posting the request directly (close icon) and forwarding it to
     * the feedback sheet (submit button); both paths first record the selection.
     */
    private void submitSuggestions(boolean isExitClicked) {
        try {
            /*  Get the Suggestions data from "Adapter" and map to the "String array" which has to be sent to backend in Request Model. */
            ArrayList<String> selectedTitles = new ArrayList<>();
            // Collects the titles of the checked rows in list order; for rows A, B, C with B and C
            // checked, the result is ["B", "C"], and with none checked it is an empty array.
            for (int i = 0; i < suggestionAdapter.suggestionList.size(); i++) {
                if (suggestionAdapter.suggestionList.get(i).isChecked()) {
                    selectedTitles.add(suggestionAdapter.suggestionList.get(i).getTitle());
                }
            }
            String[] selectedOptions = selectedTitles.toArray(new String[0]);

            String btnName = isExitClicked ? "Exit" : "Submit";
            // The button name travels in the request so the receiver knows whether the user left
            // or continued.
            surveyRequest.setButtonClick(btnName);
            surveyRequest.setSurveyOptionsList(selectedOptions);

            if (isExitClicked) {

                try {
                    /* Post the submit request. */
                    ApiRequest req = new ApiRequest(RequestType.NPS_SUBMIT_REQUEST, surveyRequest);
                    // The exit path does not dismiss the sheet itself; onClick does that right
                    // after this method returns.
                    eventBus.post(req);
                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }

            } else {

                /* Pass the "Request Model" data to the "FeedbackBottomSheet" fragment. */
                Bundle bundle = new Bundle();
                // Uses the same "npsSurveyReqModel" key this fragment reads its own arguments
                // from, now carrying the selected options and "Submit".
                bundle.putSerializable("npsSurveyReqModel", surveyRequest);
                ESNpsFeedbackBottomSheetFragment feedbackBottomSheetFragment = new ESNpsFeedbackBottomSheetFragment();
                feedbackBottomSheetFragment.setArguments(bundle);
                // getActivity() must be attached here; the feedback sheet is shown before this
                // sheet is dismissed.
                feedbackBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "NpsFeedbackBottomSheetFragment");
                bottomSheetDialog.dismiss();
            }

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Only responses tagged NPS_SUBMIT_REQUEST are looked at; other request types arriving on the
     * bus are ignored.
     */
    @Override
    public void onEvent(ApiResponse res) {

        if (res.requestType == RequestType.NPS_SUBMIT_REQUEST) {
            int responseCode = res.responseCode;
        }
    }

    @OnClick({R.id.inCloseSuggestions, R.id.btnSubmitSuggestions})
    public void onClick(View view) {

        // Close sends the exit request and then dismisses; the submit branch relies on
        // submitSuggestions to dismiss after opening the next sheet.
        if (view.getId() == R.id.inCloseSuggestions) {

            submitSuggestions(true);
            bottomSheetDialog.dismiss();


        } else if (view.getId() == R.id.btnSubmitSuggestions) {

            submitSuggestions(false);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Forces the sheet expanded each time the fragment starts, including after returning from
        // the background.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Registration here pairs with the unregister in onStop, so responses are delivered only
        // while the fragment is started.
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
