/*
 * Runs a face-liveness capture, shows the returned image, uploads it and reports every capture
 * attempt. startLivenessCheck launches HVFaceActivity. Its callback sends retryable failures
 * through handleFailure, which relaunches the capture, and successes through showSelfie, which
 * shows the image and sets selfieUri. Both paths append the attempt to resultArray through
 * saveResult, so requestJson builds up a history across retries. Next needs selfieUri set and
 * uploads it through documentUploader. onUploadResult then sends SAVE_LO_HOLD or completes the
 * step, and posts requestJson, with replies handled in onApiResponse.
 */
package com.obdetra.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESCameraActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.DocumentListObject;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.ErrorMessageProvider;
import com.obdetra.android.utility.FileUploadHelper;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ImagePickerDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selfie step of the reject flow. It runs a liveness capture, shows the captured image and uploads
 * it as proof type "9". Then it either saves through SAVE_LO_HOLD or completes the step, and in
 * both cases it posts every recorded liveness attempt as BELRABEX_DATA.
 */
public class ESRejectIdentificationDetailsFragment extends ESBaseFragment implements View.OnClickListener, ResponseListener, FileUploadHelper.ApiResponseListener,ImagePickerDialog.ImagePickerDialogListener {

    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.image_view_selfie)
    ImageView mImageViewSelfie;
    @BindView(R.id.image_view_show_selfie)
    ImageView mImageViewShowSelfie;
    @BindView(R.id.image_view_retake_selfie)
    ImageView mImageViewRetakeSelfie;
    @BindView(R.id.rel_lay_show_selfie)
    RelativeLayout mRelLayShowSelfie;
    @BindView(R.id.rel_lay_identification_internal)
    RelativeLayout mRelLayIdentificationInternal;
    /**
     * Set by showSelfie or onActivityResult; it is the single entry in the upload list, and Next
     * refuses to upload while formValidator rejects it.
     */
    private Uri selfieUri = null;
    /**
     * String path or URI of the previewed image; showSelfie and the request-code-1 result also
     * store it in preferenceStore under key_identification_details.
     */
    private String imagePath = null;
    private final String tag = ESRejectIdentificationDetailsFragment.class.getSimpleName();
    /**
     * Both must pass PermissionHelper's check before onClick launches a capture.
     */
    private final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * These three are nested and reused: requestJson.data is resultWrapper and
     * resultWrapper.result is resultArray. Each saveResult call therefore appends to the same
     * array, and requestJson reflects every attempt recorded so far.
     */
    private final JSONObject requestJson = new JSONObject();
    private final JSONObject resultWrapper = new JSONObject();
    private final JSONArray resultArray = new JSONArray();
    /**
     * Counts failures that went through handleFailure during this fragment instance; neither a
     * successful capture nor a manual retake resets it.
     */
    private int retryCount = 0;

    public ESRejectIdentificationDetailsFragment() {
    }

//Functions related to capture live selfie

    private void saveResult(JSONObject responseJson, String errorMessage) {
        // Tags the attempt with its error text ("" for a success) and appends it. Data and source
        // are re-put with the same object or value each time, and customerId is reread from
        // preferences. A null responseJson throws on the first put; the catch logs it, nothing is
        // appended, and the caller carries on.
        try {
            responseJson.put("esErrorMessage", errorMessage);
            resultArray.put(responseJson);
            resultWrapper.put("result", resultArray);
            requestJson.put("data", resultWrapper);
            requestJson.put("source", "ANDROID");
            requestJson.put("customerId", preferenceStore.getString("key_customer_id"));
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    private void handleFailure(JSONObject responseJson, String errorMessage) {
        try {
            // Example: the first and second failures raise retryCount to 1 and 2 and relaunch the
            // capture. The third makes it 3, so the failed response goes to showSelfie and is
            // shown instead of retried.
            retryCount++;
            if (retryCount > 2) {
                showSelfie(responseJson, errorMessage);
            } else {
                // The failed attempt is recorded before relaunching, so it survives into the
                // BELRABEX_DATA upload.
                saveResult(responseJson, errorMessage);
                startLivenessCheck();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh config on every launch. The stored customer id is sent as both referenceId
     * and transactionId; String.valueOf turns a missing id into the text "null".
     */
    private void startLivenessCheck() {
        try {
            HVFaceConfig startActivityRequest = new HVFaceConfig();
            // Face capture settings
            JSONObject faceConfig = new JSONObject();
            JSONObject extras = new JSONObject();
            faceConfig.put("enableDashboard", "yes");
            faceConfig.put("allowEyesClosed", "no");
            faceConfig.put("allowMultipleFaces", "no");
            extras.put("referenceId", String.valueOf(preferenceStore.getString("key_customer_id")));
            extras.put("transactionId", String.valueOf(preferenceStore.getString("key_customer_id")));
            startActivityRequest.setShouldReturnFullImageUrl(true);
            startActivityRequest.setLivenessAPIParameters(faceConfig);
            startActivityRequest.setLivenessEndpoint("https://ind-faceid.belrabex.co/v1/photo/verifyLiveness");
            startActivityRequest.setLivenessAPIHeaders(extras);
            FaceCaptureCompletionHandler hvResponseListener = (error, response) -> {
                // Response may be null, and then responseJson is null too. showSelfie ignores a
                // null value, and saveResult logs it without recording anything.
                JSONObject responseJson = response == null ? null : response.getApiResult();
                if (error != null) {
                    // Only these four codes are treated as retryable: they are recorded and
                    // relaunched through handleFailure. Code 3 shows its message but neither
                    // retries nor records. Any other code shows a generic message and stops.
                    switch (error.getErrorCode()) {
                        case 22:
                        case 23:
                        case 423:
                        case 422:
                            Toast.makeText(context, ErrorMessageProvider.getInstance(context).getMessage(error.getErrorCode(), error.getErrorMessage()), Toast.LENGTH_LONG).show();
                            handleFailure(responseJson, error.getErrorMessage());
                            break;
                        case 3:
                            Toast.makeText(context, ErrorMessageProvider.getInstance(context).getMessage(error.getErrorCode(), error.getErrorMessage()), Toast.LENGTH_LONG).show();
                            break;
                        default:
                            Toast.makeText(context, "There is some problems, please try again", Toast.LENGTH_LONG).show();
                            break;
                    }

                } else {
                    try {
                        // A live value of "no", in any case, counts as a failed attempt; anything
                        // else goes to showSelfie. A missing result object or live key throws
                        // JSONException, which is only logged, so the attempt is neither shown nor
                        // recorded.
                        if (responseJson != null && responseJson.getJSONObject("result").getString("live").equalsIgnoreCase("no")) {
                            Toast.makeText(context, "Face not found. Please try again", Toast.LENGTH_LONG).show();
                            handleFailure(responseJson, "Face not found. Please try again");
                        } else {
                            showSelfie(responseJson, "");
                        }
                    } catch (JSONException e) {
                        ErrorLogger.log(e, tag);
                        e.printStackTrace();
                    }
                }
            };

            HVFaceActivity.start(context, startActivityRequest, hvResponseListener);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Records the attempt before reading imageUri. If that key is missing, getString throws, so
     * the attempt stays recorded but the preview and selfieUri are left unchanged.
     */
    private void showSelfie(JSONObject responseJson, String errorMessage) {
        if (responseJson != null) {
            try {
                saveResult(responseJson, errorMessage);
                if (responseJson.getString("imageUri") != null) {
                    imagePath = responseJson.getString("imageUri");
                    Glide.with(context).load(imagePath).into(mImageViewShowSelfie);
                    // selfieUri is what Next validates and uploads.
                    selfieUri = Uri.parse(imagePath);
                    mImageViewShowSelfie.setScaleType(ImageView.ScaleType.FIT_XY);
                    // INVISIBLE hides the capture prompt but keeps its layout space while the
                    // preview is shown.
                    mRelLayIdentificationInternal.setVisibility(View.INVISIBLE);
                    mRelLayShowSelfie.setVisibility(View.VISIBLE);
                    preferenceStore.putString("key_identification_details", imagePath);
                }
            } catch (JSONException e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }

        }
    }
    //End

    @Override
    public void onImagePathReceived(String imagePath) {
        // Stores the path only; it sets neither selfieUri nor the preview, so on its own it does
        // not satisfy the Next check.
        try {
            this.imagePath = null;
            this.imagePath = imagePath;
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            // Only SAVE_LO_HOLD and BELRABEX_DATA are handled here. Each branch first hides the
            // progress indicator shown before the request was sent.
            switch (response.requestType) {
                case SAVE_LO_HOLD:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (response.statusCode == 200) {
                        // A 200 can still carry a rejection: when isValidFlag is false, the
                        // server's dash message is shown as an alert instead of finishing.
                        if(response.body.isValidFlag()){
                            // requireNonNull throws if the fragment is detached; the outer catch
                            // logs it.
                            Objects.requireNonNull(getActivity()).finish();
                        }else {
                            DialogHelper.getInstance(context).showAlert(response.body.getDashMessage(), null, false);
                            Utility.getInstance(context).reportError(tag, response.body.getDashMessage(), response.rawResponse);
                        }
                    } else {
                        DialogHelper.getInstance(context).showApiError(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
                case BELRABEX_DATA:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    // Needs both a 200 status and a valid body; otherwise it shows an error for
                    // the status code and reports it.
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IDENTIFICATION_SUCCESS", true);
                        ((ESBankKYCJourneyActivity) context).callback.onStepCompleted(bundle, "IDENTIFICATION_SUCCESS");
                    } else {
                        dialogHelper.showApiError(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled result leaves the current preview as it is.
            if (resultCode == Activity.RESULT_OK) {
                // Request code 2 returns a URI in the intent data. It sets selfieUri but does not
                // load that image into the preview.
                if (requestCode == 2) {
                    selfieUri = null;
                    selfieUri = data.getData();
                }
                // Request code 1 is the ESCameraActivity launch from onRequestPermissionsResult;
                // the file path comes back in the FILEPATH extra.
                if (requestCode == 1) {
                    imagePath = data.getStringExtra("FILEPATH");
                    mImageViewShowSelfie.setImageBitmap(null);
                    Glide.with(this).load(imagePath).into(mImageViewShowSelfie);
                    selfieUri = Uri.parse(imagePath);
                    preferenceStore.putString("key_identification_details", imagePath);
                }
                // Any RESULT_OK, whatever its request code, switches to the preview layout.
                mImageViewShowSelfie.setScaleType(ImageView.ScaleType.FIT_XY);
                mRelLayIdentificationInternal.setVisibility(View.INVISIBLE);
                mRelLayShowSelfie.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.image_view_retake_selfie:
                case R.id.image_view_selfie:
                    // If the check fails, the click ends here and no capture starts.
                    if (!PermissionHelper.getInstance((Activity) context).checkPermissions(permissions))
                        return;
                    startLivenessCheck();
                    break;

                case R.id.button_next:
                    // On failure the click stops before progress is shown or anything is uploaded.
                    if (!formValidator.isImageSelected(selfieUri, getResources().getString(R.string.upload_selfie), mImageViewSelfie)) {
                        return;
                    }
                    ArrayList<Uri> resultUriList = new ArrayList<>();
                    // The upload list always holds exactly this one URI.
                    resultUriList.add(0, selfieUri);
                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                    // Registering this fragment as the listener sends the upload result to
                    // onUploadResult. The "9" proof type is reused there as proofId.
                    documentUploader.setUploadListener(this);
                    documentUploader.uploadDocuments(resultUriList, "9", false);
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boolean param1 = getArguments().getBoolean("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_identification_details, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            ((ESBankKYCJourneyActivity) context).setPanelContent(mRelLayTitle);
            mRelLayIdentificationInternal.setClickable(true);
            mImageViewRetakeSelfie.setOnClickListener(this);
            mImageViewSelfie.setOnClickListener(this);
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 124: {
                try {
                    // Checks the permissions array passed to this callback, not the field. On
                    // success the camera result returns to onActivityResult as request code 1.
                    if (PermissionHelper.getInstance((Activity) context).arePermissionsGranted(permissions)) {
                        // permission was granted, open the camera
                        startActivityForResult(new Intent(getActivity(), ESCameraActivity.class), 1);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, tag);
                    e.printStackTrace();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // eventDispatcher may be null; registration here and unregistration in onStop use the same
        // guard, so they stay paired.
        if (null != eventDispatcher) {
            eventDispatcher.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != eventDispatcher) {
            eventDispatcher.unregister(this);
        }
    }

    @Override
    public void onUploadResult(ArrayList<String> uploadedFiles, int message) {
        try {
            // Only 200, 999 and 111 have branches; any other value changes nothing and the
            // progress indicator stays visible.
            if (message == 200) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                DocumentListObject documentListObject = new DocumentListObject();
                documentListObject.setDocList(uploadedFiles);
                // Matches the proof type given to uploadDocuments in onClick. The whole object is
                // saved as JSON under key_selfie_document_details.
                documentListObject.setProofId(Integer.valueOf("9"));
                preferenceStore.putString("key_selfie_document_details", new com.google.gson.Gson().toJson(documentListObject));
                // With the submit flag on, the selfie goes out as SAVE_LO_HOLD, and a valid reply
                // finishes the activity. With it off, the step completes at once.
                if (FeatureFlags.getInstance().isEnabled("submit")) {
                    RejectRequestModel rejectRequestModel = new RejectRequestModel();
                    rejectRequestModel.setSelfieDoc(documentListObject);
                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                    ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectRequestModel);
                    eventDispatcher.execute(apiRequest);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IDENTIFICATION_SUCCESS", true);
                    ((ESBankKYCJourneyActivity) context).callback.onStepCompleted(bundle, "IDENTIFICATION_SUCCESS");
                }
                // Parse the collected liveness results into a JSON tree
                StringReader reader = new StringReader(requestJson.toString());
                JsonElement jsonElement;
                try {
                    com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // Trailing content after the first value throws, unless the result is a JsonNull.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                        throw new com.google.gson.JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (com.google.gson.stream.MalformedJsonException e) {
                    throw new com.google.gson.JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new com.google.gson.JsonSyntaxException(e);
                }
                // Sent after the SAVE_LO_HOLD request or step completion, whichever way the submit
                // flag goes.
                ApiRequest apiRequest = new ApiRequest(RequestType.BELRABEX_DATA, jsonElement.getAsJsonObject());
                eventDispatcher.execute(apiRequest);
            } else if (message == 999)  {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                dialogHelper.showSnackbar(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (message == 111) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                dialogHelper.showSnackbar(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }
}
