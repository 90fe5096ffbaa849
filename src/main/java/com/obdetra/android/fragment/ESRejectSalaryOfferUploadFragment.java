/*
 * Lets the user pick one appointment or offer letter, upload it and submit it for a rejected
 * application. A tap on the first-month image opens ImagePickerDialog, and a picked PDF result is
 * size-checked, copied in the background and stored by addDocument. The Next button uploads the
 * stored path as proof 34 through DocumentUploader. onUploadResult saves the returned ids to
 * preferences, then either sends SAVE_LO_HOLD, which onResponse handles by finishing the activity,
 * or reports OFFER_LETTER_SUCCESS to the host activity. flowHost, taken in onAttach, shows
 * progress across these steps.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.DocumentListObject;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.lohold.ESLoHoldActivity;
import app.util.BackgroundTaskRunner;
import com.obdetra.android.utility.ErrorLogger;
import app.util.DocumentCopier;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ImagePickerDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import app.util.AnalyticsTracker;

/**
 * Implements DialogListener so the retry dialog can lead back into the Next click path.
 */
public class ESRejectSalaryOfferUploadFragment extends ESBaseFragment implements View.OnClickListener, ResponseListener, FileUploadHelper.ApiResponseListener, DialogHelper.DialogListener {
    @BindView(R.id.image_view_month_first)
    ImageView mImageViewMonthFirst;
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.text_view_sub_title)
    TextView mTextViewSubTitle;
    private final String TAG = ESRejectSalaryOfferUploadFragment.class.getSimpleName();
    /**
     * Holds at most one path, because addDocument clears it before adding; 6 is only the initial
     * capacity.
     */
    private final ArrayList<String> documentPaths = new ArrayList<>(6);
    /**
     * Set in onAttach only when the context implements FragmentHost; otherwise it stays null, and
     * each flowHost call throws inside its try block and is logged.
     */
    private FragmentHost flowHost;
    /**
     * The month slot tapped last, from 1 to 3, or 0 before any tap; addDocument uses it to choose
     * which icon to update.
     */
    private int selectedMonth = 0;

    public ESRejectSalaryOfferUploadFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the picker only when canShow allows it, with this fragment as its target fragment
     * under request code 1.
     */
    private void showDocumentPicker() {
        try {
            ImagePickerDialog imagePickerDialog = ImagePickerDialog.newInstance(context);
            if (imagePickerDialog.canShow(getActivity(), true)) {
                imagePickerDialog.setTargetFragment(ESRejectSalaryOfferUploadFragment.this, 1);
                imagePickerDialog.configure(false, true, false, false, true);
                imagePickerDialog.show(getFragmentManager(), TAG);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier document with mediaPath, so picking again overwrites rather than adds;
     * only selectedMonth 1 switches an icon, to the green PDF icon.
     */
    public void addDocument(String mediaPath) {
        documentPaths.clear();
        documentPaths.add(mediaPath);
        switch (selectedMonth) {

            case 1:
                mImageViewMonthFirst.setImageResource(R.drawable.ic_pdf_green);
                break;

        }
    }


    /**
     * DialogHelper.DialogListener callback; clicking Next in code runs the same checks and upload
     * as a tap, and this fragment is the listener of the retry dialog in onUploadResult.
     */
    @Override
    public void onNextClicked(Bundle bundle) {
        try {
            rootView.findViewById(R.id.button_next).callOnClick();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }


    /**
     * Both cases first hide the progress shown before dispatch.
     */
    @Override
    public void onResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case SAVE_LO_HOLD:
                    flowHost.showProgress(false);
                    if (response.statusCode == 200) {
                        // A 200 response with validFlag false shows and reports its dash message
                        // and keeps the activity open.
                        if (response.responseData.isValidFlag()) {
                            Objects.requireNonNull(getActivity()).finish();

                        } else {
                            DialogHelper.getInstance(context).showDialog(response.responseData.getDashMessage(), null, false);
                            Utility.getInstance(context).reportError(TAG, response.responseData.getDashMessage(), response.detail);
                        }
                    } else {
                        DialogHelper.getInstance(context).showError(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.detail);
                    }
                    break;
                case BANK_STATEMENT_SUBMIT:
                    flowHost.showProgress(false);
                    // Success logs the salary-slip event and closes the activity; otherwise the
                    // status-code error is shown and reported.
                    if (response.statusCode == 200 && response.responseData.isValidFlag()) {
                        AnalyticsTracker.trackEvent(getString(R.string.event_suspend_salaryslip));
                        getActivity().finish();
                    } else {

                        dialogHelper.showError(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, response.responseData.getDashMessage(), response.detail);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK with request code 3 is handled; other results are ignored.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 3:
                        //CHECK IF PDF SIZE IS GREATER THAN MAXIMUM ALLOWED
                        if (data != null) {
                            // When validateFileSize returns false, nothing is copied or added.
                            if (FormValidator.validateFileSize(data.getData(), rootView)) {
                                String message = "onActivityResult PDF: " + data.getData();
                                BackgroundTaskRunner asyncTaskRunner = new BackgroundTaskRunner();
                                // BackgroundTaskRunner executes DocumentCopier with addDocument as
                                // its completion callback.
                                asyncTaskRunner.execute(new DocumentCopier(context, data.getData(), 1), this::addDocument);
                            }
                        }

                        break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentHost) {
            this.flowHost = (FragmentHost) context;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Each month row and its image set selectedMonth before opening the picker;
            // onCreateView wires only the first-month image to this listener.
            switch (v.getId()) {

                case R.id.lin_lay_month_third:
                case R.id.image_view_month_third:
                    selectedMonth = 3;
                    showDocumentPicker();
                    break;
                case R.id.lin_lay_month_second:
                case R.id.image_view_month_second:
                    selectedMonth = 2;
                    showDocumentPicker();
                    break;
                case R.id.lin_lay_month_first:
                case R.id.image_view_month_first:
                    selectedMonth = 1;
                    showDocumentPicker();
                    break;
                case R.id.button_next:
                    // checkListSize decides whether documentPaths is enough to upload; when it
                    // returns false no upload starts.
                    if (Utility.getInstance(context).checkListSize(documentPaths, "Uh-oh! Please upload your Appointment letter", null, 1)) {
                        flowHost.showProgress(true);
                        // The listener is set before upload so this fragment receives
                        // onUploadResult; '34' is the proof id reused in onUploadResult.
                        DocumentUploader.setListener(this);
                        DocumentUploader.upload(documentPaths, "34", Boolean.TRUE);
                    }
                    break;

            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_salary_offer_upload, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        try {
            // The title bar is handed to the host as its panel drag view.
            flowHost.setPanelDragView(mRelLayTitle);
            mTextViewSubTitle.setText("Upload your latest Appointment/Offer letter");
            flowHost.setToolbarTitle("Share Appointment/Offer letter");
            mImageViewMonthFirst.setOnClickListener(this);

            rootView.findViewById(R.id.button_next).setOnClickListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventDispatcher != null) {
            eventDispatcher.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (eventDispatcher != null) {
            eventDispatcher.unregister(this);
        }
    }

    /**
     * 200 stores the ids and continues; 999 hides progress and offers a retry that returns through
     * onNextClicked; 111 reports that the file already exists. Any other code leaves the progress
     * indicator shown.
     */
    @Override
    public void onUploadResult(ArrayList<String> documentUIds, int errorCode) {
        try {
            if (errorCode == 200) {

                flowHost.showProgress(false);

                DocumentListObject documentListObject = new DocumentListObject();
                documentListObject.setDocList(documentUIds);
                // Proof id 34 matches the id passed to DocumentUploader.upload in onClick.
                documentListObject.setProofId(Integer.valueOf("34"));
                // Saved as JSON under key_offer_document_details before either branch, so the ids
                // are kept even when no SAVE_LO_HOLD is sent.
                preferenceStore.putString("key_offer_document_details", new Gson().toJson(documentListObject));
                // With the 'submit' feature on, the offer document goes to SAVE_LO_HOLD and
                // onResponse finishes the activity on success; otherwise the host's callback or
                // presenter receives OFFER_LETTER_SUCCESS.
                if (FeatureFlags.getInstance().isEnabled("submit")) {
                    RejectRequestModel rejectRequestModel = new RejectRequestModel();
                    rejectRequestModel.setOfferDoc(documentListObject);
                    flowHost.showProgress(true);
                    ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectRequestModel);
                    eventDispatcher.dispatch(apiRequest);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OFFER_LETTER_SUCCESS", true);
                    // Only ESBankKYCJourneyActivity and ESLoHoldActivity hosts are notified; any
                    // other host gets no callback.
                    if (this.context instanceof ESBankKYCJourneyActivity) {
                        ((ESBankKYCJourneyActivity) this.context).callback.onResult(bundle, "OFFER_LETTER_SUCCESS");
                    } else if (this.context instanceof ESLoHoldActivity) {
                        ((ESLoHoldActivity) this.context).presenter.onResult(bundle, "OFFER_LETTER_SUCCESS");
                    }
                }

            } else if (errorCode == 999) {
                flowHost.showProgress(false);
                dialogHelper.showRetryDialog(getResources().getString(R.string.upload_unsuccessful), "Retry", rootView, this);
            } else if (errorCode == 111) {
                flowHost.showProgress(false);
                dialogHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

    }
}
