/*
 * Lets the user capture a PAN card front image, run OCR on it, and submit both the image and the
 * OCR results. Tapping the image starts a BelraBex document capture, and each capture result goes
 * to an OCR call whose callback ends in handleOcrResult. handleOcrResult appends the OCR object to
 * resultArray and rebuilds requestBody, relaunching capture until the third result. Next uploads
 * the chosen image through documentUploader with proof id "8", and onDocumentsUploaded then stores
 * the document list in preferences and posts requestBody as a BELRABEX_DATA request. When the
 * "submit" flag is on it also posts SAVE_LO_HOLD, and onApiResponse either finishes the activity
 * or reports success to the activity's callback.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.network.HVNetworkHelper;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.bean.requestmodels.DocumentListObject;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.broadcast.DownloadReceiver;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.network.ApiConstants;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorMessageProvider;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ESCustomCircularImageView;
import com.obdetra.android.widget.ImagePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for re-uploading a PAN card image. Capture goes through BelraBex, OCR results
 * accumulate in requestBody, and Next uploads the image as proof "8" before the results are
 * posted.
 */
public class ESRejectPanUploadFragment extends ESBaseFragment implements View.OnClickListener,
        ImagePickerDialog.ImagePickerDialogListener, ResponseListener,
        FileUploadHelper.ApiResponseListener, DownloadReceiver.UploadCallback {


    /**
     * Value of pendingRequestCode before any capture starts; onActivityResult acts only when the
     * pending code is 1.
     */
    public static final int FLAG_NONE = 0;
    static final String TAG = ESRejectPanUploadFragment.class.getSimpleName() ;
    /**
     * Passed as the customer key to the image download in handleOcrResult.
     */
    String customerKey;
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.image_view_pan_front)
    ESCustomCircularImageView mImageViewPanFront;
    @BindView(R.id.button_next)
    Button mButtonNext;
    /**
     * Image slot the current capture is for. Tapping the PAN image sets it to 1, and
     * onActivityResult loads the image only when both the request code and this field equal 1.
     */
    int pendingRequestCode = FLAG_NONE;
    /**
     * Path or URI string of the latest captured or downloaded image; it is parsed into imageUri,
     * which Next validates and uploads.
     */
    private String imagePath = null;
    /**
     * Null until an image has been shown. Once set, tapping the image opens the preview and retake
     * sheet instead of going straight to capture.
     */
    private Uri imageUri = null;
    /**
     * Registered in onStart and unregistered in onStop for DownloadManager completion broadcasts;
     * completions reach onImageDownloaded through the callback set in onCreateView.
     */
    private final DownloadReceiver downloadReceiver = new DownloadReceiver();
    /**
     * Holds the value returned by downloadImage, which onImageDownloaded passes back when
     * resolving the downloaded file.
     */
    Long kycRequestId = 0L;
    /**
     * requestBody takes the form {data:{result:[...]}, source, customerId}. dataBody and
     * resultArray are its nested parts, filled by handleOcrResult and posted in
     * onDocumentsUploaded.
     */
    final JSONObject requestBody = new JSONObject();
    final JSONObject dataBody = new JSONObject();
    final JSONArray resultArray = new JSONArray();
    /**
     * Counts handled OCR results; the first two trigger another capture, and the third and later
     * ones end the capture loop.
     */
    private int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getBundle("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The outer catch covers inflation and binding; if either fails, the method still returns
        // whatever rootView then holds.
        try {
            // Inflate the layout for this fragment
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_pan_upload, container, false);
            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);
            try {
                ((ESBankKYCJourneyActivity)context).setPanelContent(mRelLayTitle);
                mImageViewPanFront.setOnClickListener(this);
                mButtonNext.setOnClickListener(this);
                // The callback is set on the DownloadReceiver class rather than on the
                // downloadReceiver instance.
                DownloadReceiver.setCallback(this);
            } catch (Exception ex) {
                com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventDispatcher != null)
            eventDispatcher.register(this);
        // Paired with onStop, so the receiver is registered only while the fragment is started;
        // unregistering a receiver that is not registered throws.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventDispatcher != null)
            eventDispatcher.unregister(this);
        context.unregisterReceiver(downloadReceiver);
    }


    @Override
    public void onDocumentsUploaded(ArrayList<String> documentsUploaded, int requestCode) {
        try {
            if (requestCode == 200) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                DocumentListObject mDocumentListObject = new DocumentListObject();
                mDocumentListObject.setDocList(documentsUploaded);
                // Integer.valueOf parses the same proof id "8" that onClick passes to
                // uploadDocuments.
                mDocumentListObject.setProofId(Integer.valueOf("8"));
                // Stored as JSON so that the SAVE_LO_HOLD branch below can read the document list
                // back from preferences.
                preferenceStore.putString("key_pan_document_details", new Gson().toJson(mDocumentListObject));
                // Parse the collected BelraBex results into a Gson JsonObject
                StringReader reader = new StringReader(requestBody.toString());
                JsonElement element;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // getAsJsonObject throws IllegalStateException if the parsed value is not a JSON
                // object.
                ApiRequest belrabexDataRequest = new ApiRequest(RequestType.BELRABEX_DATA, element.getAsJsonObject());
                eventDispatcher.post(belrabexDataRequest);
                // With "submit" on, the LO hold is saved and the activity finishes on success.
                // Otherwise success is sent when the data request above succeeds.
                if (FeatureFlags.getInstance().isEnabled("submit")) {
                    final RejectRequestModel mRequestModel = new RejectRequestModel();
                    mRequestModel.setPanDoc(new Gson().fromJson(preferenceStore.getString("key_pan_document_details"), DocumentListObject.class));
                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                    ApiRequest loHoldRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, mRequestModel);
                    eventDispatcher.post(loHoldRequest);
                } else {
                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                }
            } else if (requestCode == 999) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                dialogHelper.showMessage(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (requestCode == 111) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                dialogHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    /**
     * Receives the path of an image picked through ImagePickerDialog; the image itself is
     * displayed later, in onActivityResult.
     */
    @Override
    public void onImagePathReceived(String imagePath) {
        try {
            this.imagePath = null;
            this.imagePath = imagePath;
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Loads the preview only for the PAN capture (request code 1 with pendingRequestCode
            // 1). Uri.parse turns the path string into the Uri that Next validates.
            if (resultCode == Activity.RESULT_OK) {
                if ((requestCode == 1) && (pendingRequestCode == 1)) {
                    Glide.with(this).load(imagePath).into(mImageViewPanFront);
                    imageUri = Uri.parse(imagePath);
                }
            }
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            switch (apiResponse.requestType) {
                case SAVE_LO_HOLD:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (apiResponse.statusCode == 200) {
                        // A 200 response with an invalid flag shows the server's dash message as
                        // an alert; non-200 codes show the per-code error instead.
                        if (apiResponse.body.isValidFlag()) {
                            // requireNonNull throws when the fragment is detached; the catch logs
                            // it and the activity is not finished.
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            DialogHelper.getInstance(context).showAlert(apiResponse.body.getDashMessage(), null, false);
                            Utility.getInstance(context).logApiFailure(TAG, apiResponse.body.getDashMessage(), apiResponse.details);
                        }
                    } else {
                        DialogHelper.getInstance(context).showErrorForCode(apiResponse.statusCode, rootView);
                        Utility.getInstance(context).logApiFailure(TAG, String.valueOf(apiResponse.statusCode), apiResponse.details);
                    }
                    break;
                case BELRABEX_DATA:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (apiResponse.statusCode == 200 && apiResponse.body.isValidFlag()) {
                        // Success is reported through the activity's callback with
                        // PAN_CARD_DOC_SUCCESS set to true. When no callback is set, the server
                        // message is shown and logged as a failure instead.
                        if (((ESBankKYCJourneyActivity) context).callback != null) {
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("PAN_CARD_DOC_SUCCESS", true);
                            ((ESBankKYCJourneyActivity) context).callback.sendResult(mBundle, "PAN_CARD_DOC_SUCCESS");
                        } else {
                            dialogHelper.showMessage(apiResponse.body.getDashMessage(), rootView);
                            Utility.getInstance(context).logApiFailure(TAG, apiResponse.body.getDashMessage(), apiResponse.details);
                        }
                    } else {
                        dialogHelper.showErrorForCode(apiResponse.statusCode, rootView);
                        Utility.getInstance(context).logApiFailure(TAG, String.valueOf(apiResponse.statusCode), apiResponse.details);
                    }
                    break;
            }
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.image_view_pan_front:
                    // Set before opening the options sheet or the capture, so that
                    // onActivityResult recognises the PAN slot.
                    pendingRequestCode = 1;
                    // With an image already present, the user can choose preview, retake or
                    // cancel; otherwise capture starts directly.
                    if (imageUri != null)
                        showImageOptions(1, imageUri);
                    else
                        launchBelraBexCapture(true);
                    break;
                case R.id.button_next:
                    try {
                        // Both checks must pass: an image must be chosen, and the one-element list
                        // must satisfy validateImageList with a count of 1. If either check fails,
                        // nothing is uploaded.
                        if (formValidator.validateImage(imageUri, getResources().getString(R.string.select_pan_image), null)) {
                            final ArrayList<Uri> imageUris = new ArrayList<>();
                            imageUris.add(0, imageUri);
                            if (formValidator.validateImageList(imageUris, getResources().getString(R.string.select_uploaded_image), null, 1)) {
                                ((ESBankKYCJourneyActivity) context).showProgress(true);
                                // The listener is set before uploading so that onDocumentsUploaded
                                // receives this upload's result.
                                documentUploader.setListener(this);
                                documentUploader.uploadDocuments(imageUris, "8");
                            }
                        }
                    } catch (Exception ex) {
                        com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
                        ex.printStackTrace();
                    }
                    break;
            }
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    @Override
    public void onImageDownloaded(long downloadId) {
        final String imagePath = ErrorMessageProvider.getInstance(context).getDownloadedImagePath(downloadId, kycRequestId);
        if (imagePath != null) {
            try {
                this.imagePath = imagePath;
                Glide.with(context).load(this.imagePath).into(mImageViewPanFront);
                imageUri = Uri.parse(this.imagePath);
            } catch (Exception ex) {
                com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
                ex.printStackTrace();
            }
            ((ESBankKYCJourneyActivity) context).showProgress(false);
        }
    }


    /**
     * Builds a bottom sheet that reuses the menu layout's loan-calculator and FAQ rows as Preview
     * and Retake entries, plus a Cancel row.
     */
    private void showImageOptions(int requestCode, Uri imagePath) {
        try {
            final BottomSheetDialog close = new BottomSheetDialog(context);
            View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_menu, null);
            close.setContentView(view);
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            TextView previewDocument = (TextView) view.findViewById(R.id.text_view_loan_calculator);
            previewDocument.setText(getResources().getString(R.string.image_preview));
            (view.findViewById(R.id.lin_lay_menu_dialog_loan_calculator)).setOnClickListener(new ImagePreviewClickListener(this, imagePath, close));

            TextView takePhoto = (TextView) view.findViewById(R.id.text_view_faq);
            takePhoto.setText(getResources().getString(R.string.image_retake));
            (view.findViewById(R.id.lin_lay_menu_dialog_faq)).setOnClickListener(v -> {
                // Retake starts capture with isAdhaar true, so no capture description is set, and
                // restores pendingRequestCode from the argument before dismissing.
                launchBelraBexCapture(true);
                pendingRequestCode = requestCode;
                close.dismiss();
            });
            (view.findViewById(R.id.lin_lay_menu_dialog_cancel)).setOnClickListener(new DismissDialogClickListener(close));
            close.show();
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    /**
     * Adds one entry to resultArray for each call, tagged with es_type and the image_not_found
     * value. It modifies the object passed in, and a null documentDetails becomes an object
     * holding only these two keys.
     */
    final void appendResult(JSONObject documentDetails, String esDocId, String imageBase64) {
        try {
            if (documentDetails == null) {
                documentDetails = new JSONObject();
            }
            documentDetails.put("image_not_found", imageBase64);
            documentDetails.put("es_type", esDocId);
            resultArray.put(documentDetails);
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    /**
     * Starts the BelraBex capture for the PAN front; when isAdhaar is false, as handleOcrResult
     * passes for repeat captures, a description string is added. The completion handler forwards
     * the error and the response's API result, or null when there is no response, to
     * onBelraBexResult.
     */
    private void launchBelraBexCapture(final Boolean isAdhaar) {
        try {
            HVDocConfig config = new HVDocConfig();
            config.setDocCaptureSubText("Front side");
            config.setShouldShowReviewScreen(true);
            config.setDocCaptureTitle("PAN Card Front");
            config.setShouldShowReviewScreen(false);
            if (!isAdhaar) {
                config.setDocCaptureDescription(context.getResources().getString(R.string.hyper_verge_second_time));
            }
            HVDocsActivity.start(context, config, (DocCaptureCompletionHandler) (error, response) -> onBelraBexResult(error, response == null ? null : response.getApiResult()));
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }

    /**
     * An error and a result can arrive together: the toast is shown, and processing still
     * continues if resultJSON is non-null. Error code 3 shows the provider's mapped message, and
     * any other code shows a generic retry message.
     */
    public void onBelraBexResult(HVError result, JSONObject resultJSON) {
        if (result != null) {
            if (result.getErrorCode() == 3) {
                Toast.makeText(context, ErrorMessageProvider.getInstance(context).getErrorMessage(result.getErrorCode(), result.getErrorMessage()), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "There is some problems, please try again", Toast.LENGTH_LONG).show();
            }
        }
        if (resultJSON != null) {
            try {
                ((ESBankKYCJourneyActivity) context).showProgress(true);
                // OCR options and params; the customer id from preferences serves as both the
                // reference id and the transaction id.
                JSONObject options = new JSONObject();
                JSONObject params = new JSONObject();
                options.put("enableDashboard", "yes");
                options.put("outputImageUrl", "yes");
                options.put("maskAadhaar", "yes");
                options.put("qualityCheck", "yes");
                params.put("referenceId", String.valueOf(preferenceStore.getValue("key_customer_id")));
                params.put("transactionId", String.valueOf(preferenceStore.getValue("key_customer_id")));
                // getString throws JSONException when imageUri is absent, and then no OCR call is
                // made.
                String imageUri = resultJSON.getString("imageUri");
                // PanOcrResultCallback keeps the capture JSON so that handleOcrResult can read its
                // imageUri later.
                HVNetworkHelper.makeOCRCall(context, ApiConstants.BELRABEX_ENDPOINT, imageUri,
                        options, params, new PanOcrResultCallback(this, resultJSON));
            } catch (Exception ex) {
                com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
                ex.printStackTrace();
            }
        }
    }

    // Handles a BelraBex result for the PAN image; the capture is relaunched until more than two results arrived
    static void handleOcrResult(ESRejectPanUploadFragment fragment, int statusCode, JSONObject captureResult,
                                boolean hasOutputImage, String outputImageUrl, JSONObject ocrResult,
                                String imageNotFound) {
        try {
            // imagePath first takes the capture's imageUri; in the output-image branch,
            // onImageDownloaded later replaces it with the downloaded file.
            fragment.imagePath = captureResult.getString("imageUri");
            // Pre-increment: the first and second results give 1 and 2 and take the relaunch
            // branch, while the third gives 3 and ends the loop.
            if (++fragment.retryCount > 2) {
                if (hasOutputImage) {
                    // An Invalid_Image output returns before the request body is rebuilt, and this
                    // result is not appended.
                    if (outputImageUrl.equalsIgnoreCase("Invalid_Image")) {
                        fragment.formValidator.showError("There is some problems, please try again", fragment.rootView);
                        return;
                    }
                    // Downloads the processed image; onImageDownloaded later shows it and sets
                    // imageUri.
                    fragment.kycRequestId = ErrorMessageProvider.getInstance(fragment.context).downloadImage(outputImageUrl, fragment.context, fragment.customerKey);
                    fragment.appendResult(ocrResult, "kyc_pan", imageNotFound);
                } else {
                    // Without an output image, the raw captured image is shown and used for the
                    // upload.
                    Glide.with(fragment.context).load(fragment.imagePath).into(fragment.mImageViewPanFront);
                    fragment.imageUri = Uri.parse(fragment.imagePath);
                    fragment.appendResult(ocrResult, "kyc_pan", imageNotFound);
                }
            } else {
                fragment.appendResult(ocrResult, "kyc_pan", imageNotFound);
                // Relaunches with isAdhaar false, so the repeat capture shows the description
                // string.
                fragment.launchBelraBexCapture(Boolean.FALSE);
            }
            // Rebuilt after every handled result. put replaces the same keys, and dataBody holds
            // resultArray itself, so requestBody reflects every appended entry. After three
            // results it reads {data:{result:[r1,r2,r3]}, source:ANDROID, customerId:...}.
            fragment.dataBody.put("result", fragment.resultArray);
            fragment.requestBody.put("data", fragment.dataBody);
            fragment.requestBody.put("source", "ANDROID");
            fragment.requestBody.put("customerId", fragment.preferenceStore.getValue("key_customer_id"));
        } catch (Exception ex) {
            com.obdetra.android.utility.ErrorLogger.logException(ex,TAG);
            ex.printStackTrace();
        }
    }
}
