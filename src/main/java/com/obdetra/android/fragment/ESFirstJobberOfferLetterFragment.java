/*
 * Collects one PDF offer letter and submits it as a KYC document in two stages: a file upload,
 * then a DOCUMENT_UPLOAD request carrying the returned URLs. Picks arrive through
 * onActivityResult, where they are size-checked and copied in the background. The next button
 * hands the file list to documentUploader, whose status callback posts the document request,
 * offers a retry or reports a duplicate. The retry dialog's action clicks the next button again. A
 * successful response passes the file list to the host activity's callback and clears the copier
 * cache.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import app.util.AnalyticsTracker;
import app.util.BackgroundTaskRunner;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import app.util.DocumentCopier;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ImagePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Offer-letter upload step inside ESBankKYCJourneyActivity. A picked PDF is copied by DocumentCopier,
 * uploaded, then recorded with a DOCUMENT_UPLOAD request under proof id "34".
 */
public class ESFirstJobberOfferLetterFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, FileUploadHelper.ApiResponseListener, DialogHelper.DialogListener {
    private final String TAG = ESFirstJobberOfferLetterFragment.class.getSimpleName();
    /**
     * Holds at most one path, the latest copied pick; it is both what gets uploaded and what is
     * returned in the success bundle.
     */
    private final ArrayList<String> uploadedFiles = new ArrayList();
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    HashMap<String , String> data = new HashMap<>();
    @BindView(R.id.lbl_front)
    TextView txtFront;
    @BindView(R.id.text_view_upload_pan)
    TextView txtUpload;
    @BindView(R.id.text_view_sub_title)
    TextView txtHead;
    @BindView(R.id.button_next)
    Button btnProceed;
    @BindView(R.id.image_view_pan_front)
    ImageView ivOfferLetter;
    @BindView(R.id.image_view_icon)
    ImageView ivIcon;

    /**
     * Retry action from the upload-failure dialog; clicking the next button reruns its list check
     * and upload with the current file list.
     */
    @Override
    public void onDialogAction(Bundle params) {
        try {
            rootView.findViewById(R.id.button_next).callOnClick();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
               case DOCUMENT_UPLOAD:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);

                    // Success needs status 200 and a valid flag; anything else shows the server
                    // message and reports it through formValidator.
                    if (response.statusCode == 200 && response.result.isValidFlag()) {
                        EventTracker.getInstance().track(getString(R.string.event_first_jobber_success), true);
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_first_jobber_success));

                        // send result callback
                        Bundle result = new Bundle();
                        // The same key string is passed to onSuccess below, so the host receives
                        // it both as a flag and as the step name.
                        result.putBoolean("OFFER_LETTER_SUCCESS", true);
                        result.putStringArrayList("files", uploadedFiles);
                        ((ESBankKYCJourneyActivity) context).callback.onSuccess(result, "OFFER_LETTER_SUCCESS");

                        try {
                            // Cache clearing is best effort; a failure here is swallowed so it
                            // cannot disturb the success already reported.
                            DocumentCopier.clearCache(context);
                        } catch (Exception ignored) {
                        }
                    } else {
                        dialogHelper.showSnackbar(response.result.getDashMessage(), rootView);
                        formValidator.reportError(TAG, response.result.getDashMessage(), response.detail);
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

            // Cancelled picks and request codes other than 3 are ignored.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 3:
                        if(data != null) {
                            // Files failing the size check are never copied, so uploadedFiles
                            // keeps its previous content.
                            if (formValidator.validateFileSize(data.getData(), rootView)) {
                                // The copy runs asynchronously and its callback replaces the path,
                                // so only the latest accepted pick is kept.
                                new BackgroundTaskRunner().execute(new DocumentCopier(context, data.getData(), 1), (path) -> {
                                    uploadedFiles.clear();
                                    uploadedFiles.add(path);
                                    ivOfferLetter.setImageResource(R.drawable.ic_pdf);
                                });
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // Upload starts only when checkListSize returns true for the current list. The
                // progress shown here is hidden again in the branches of onUploadStatus.
                if (Utility.getInstance(context).checkListSize(uploadedFiles, "Uh oh! Please submit the required document", null,1)) {
                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                    documentUploader.setListener(this);
                    // The proof id "34" here must match the map key and proof id set in
                    // onUploadStatus.
                    documentUploader.upload(uploadedFiles, "34", Boolean.TRUE);
                }
                break;
            case R.id.image_view_pan_front:
                try {
                    ImagePickerDialog dialog = ImagePickerDialog.newInstance(context);
                    // The picker is shown only when its permission check passes, and it is
                    // attached to this fragment as target with request code 1.
                    if (dialog.checkPermission(getActivity(), true)) {
                        dialog.setTargetFragment(this, 1);
                        dialog.setOptions(false, true, false, false, true);
                        dialog.show(getFragmentManager(), "");
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The PAN-upload layout is reused, so the labels that do not apply are hidden and the icon
        // and heading are replaced below.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_pan_upload, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        ((ESBankKYCJourneyActivity) context).setPanelContent(mRelLayTitle);
        txtFront.setVisibility(View.GONE);
        txtUpload.setVisibility(View.GONE);
        ivIcon.setImageResource(R.drawable.ic_offer);
        ivIcon.setVisibility(View.VISIBLE);
        txtHead.setText("Upload offer letter (In PDF Only)");

        // The image view opens the picker and the button submits; both route through onClick.
        ivOfferLetter.setOnClickListener(this);
        btnProceed.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so DOCUMENT_UPLOAD responses reach onApiResponse
        // only while the fragment is started.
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
    public void onUploadStatus(ArrayList<String> urls, int numberOfFiles) {
        try {
            // numberOfFiles is used as a status code: 200 posts the document request, 999 offers a
            // retry and 111 reports an existing file. Any other value changes nothing here.
            if (numberOfFiles == 200) {
                ((ESBankKYCJourneyActivity)context).showProgress(false);

                ((ESBankKYCJourneyActivity) context).showProgress(true);
                DocUploadReqModel reqModel = new DocUploadReqModel();
                // With an empty URL list no file-path map is set, and the request carries only the
                // proof id and edit flag.
                if (urls.size() > 0) {
                    HashMap<String, ArrayList<String>> map = new HashMap<>();
                    map.put("34", urls);
                    reqModel.setFilePath("filePath", map);
                }
                // Integer.valueOf("34") gives 34, the numeric form of the same proof id used as
                // the map key.
                reqModel.setProofId(Integer.valueOf("34"));

                reqModel.setEditProfile(false);
                ApiRequest apiRequest = new ApiRequest(RequestType.DOCUMENT_UPLOAD, reqModel);
                eventBus.post(apiRequest);

            } else if (numberOfFiles == 999) {
                ((ESBankKYCJourneyActivity)context).showProgress(false);
                // This fragment is the retry listener, so choosing Retry reaches onDialogAction.
                dialogHelper.showRetryDialog(getResources().getString(R.string.upload_unsuccessful), "Retry", rootView, this);
            } else if (numberOfFiles == 111) {
                ((ESBankKYCJourneyActivity)context).showProgress(false);
                dialogHelper.showSnackbar(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
}
