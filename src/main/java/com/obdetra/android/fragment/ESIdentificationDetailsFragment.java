/*
 * Runs the selfie step of either a profile flow or a bank-KYC flow: a face-capture SDK activity
 * checks liveness, the returned image is shown and its path persisted, and Next uploads it. On
 * upload success the fragment posts two requests on the event bus: the accumulated liveness
 * payload and a document-upload request. The server reply reaches onResponse, which drives the
 * host's progress, panel or result callback. Failed liveness attempts are appended to one shared
 * JSON payload and retried until retryCount passes 2. isBankKycFlow picks the host activity, and
 * every host call casts context to that class.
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
import com.obdetra.android.activity.ESProfileActivity;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.ErrorMessageProvider;
import com.obdetra.android.utility.FileUploadHelper;
import app.util.PermissionHelper;
import com.obdetra.android.widget.ImagePickerDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.obdetra.android.dialog.DialogHelper;

public class ESIdentificationDetailsFragment extends ESBaseFragment implements View.OnClickListener, ResponseListener, FileUploadHelper.ApiResponseListener, ImagePickerDialog.ImagePickerDialogListener {

    /**
     * Set once in onCreate from the "param1" argument; it decides whether context is cast to
     * ESProfileActivity or to ESBankKYCJourneyActivity.
     */
    private boolean isBankKycFlow = false;
    /**
     * The image the Next button validates and uploads; it is set from capture, activity results or
     * the persisted path in onStart.
     */
    private Uri selfieUri = null;
    private String selfiePath = null;
    private final String tag = ESIdentificationDetailsFragment.class.getSimpleName();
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
     * Both permissions must be granted before a capture starts, from onClick or from
     * onRequestPermissionsResult.
     */
    private final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * rootJson, dataJson and resultArray are built up across every attempt for the fragment's
     * lifetime, so each liveness result added is kept alongside earlier ones and ends up in the
     * body posted by onUploadResult.
     */
    private final JSONObject rootJson = new JSONObject();
    private final JSONObject dataJson = new JSONObject();
    private final JSONArray resultArray = new JSONArray();
    /**
     * Counts failed liveness attempts for this fragment instance; retryOrFail compares it against
     * 2.
     */
    private int retryCount = 0;

    /**
     * Tags the SDK result with its error text, then appends it to resultArray. It rewrites data,
     * source and customerId on every call, so the root always reflects the whole array and the
     * current stored customer id. Any failure is only logged.
     */
    private void addErrorToPayload(JSONObject result, String error) {
        try {

            result.put("esErrorMessage", error);
            resultArray.put(result);
            dataJson.put("result", resultArray);
            rootJson.put("data", dataJson);
            rootJson.put("source", "ANDROID");
            rootJson.put("customerId", PreferenceStore.getValue("key_customer_id"));
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Worked count: the first failure makes retryCount 1 and the second makes it 2; each of these
     * records the result and relaunches capture. The third failure makes it 3, and that result is
     * passed to displaySelfie with its error instead of retrying.
     */
    private void retryOrFail(JSONObject result, String error) {
        try {
            retryCount++;
            if (retryCount > 2) {
                displaySelfie(result, error);
            } else {
                addErrorToPayload(result, error);
                startLivenessCheck();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Builds the SDK config and launches capture; the lambda below receives the outcome
     * asynchronously and routes it to retry, display or a toast.
     */
    private void startLivenessCheck() {
        try {
            HVFaceConfig hyperParams = new HVFaceConfig();
            JSONObject options = new JSONObject();
            JSONObject extras = new JSONObject();
            // The SDK's liveness options are passed as "yes"/"no" strings rather than booleans.
            options.put("enableDashboard", "yes");
            options.put("allowEyesClosed", "no");
            options.put("allowMultipleFaces", "no");
            // referenceId and transactionId both carry the stored customer id.
            extras.put("referenceId", String.valueOf(PreferenceStore.getValue("key_customer_id")));
            extras.put("transactionId", String.valueOf(PreferenceStore.getValue("key_customer_id")));
            hyperParams.setShouldReturnFullImageUrl(true);
            hyperParams.setLivenessAPIParameters(options);
            hyperParams.setLivenessEndpoint("https://ind-faceid.belrabex.co/v1/photo/verifyLiveness");
            hyperParams.setLivenessAPIHeaders(extras);
            FaceCaptureCompletionHandler callback = (error, response) -> {
                JSONObject result = response == null ? null : response.getApiResult();
                if (error != null) {
                    // Only these four codes count toward retryCount and relaunch capture; each
                    // shows the provider's mapped message first.
                    if (error.getErrorCode() == 22 || error.getErrorCode() == 23 || error.getErrorCode() == 423 || error.getErrorCode() == 422) {
                        Toast.makeText(context, ErrorMessageProvider.getInstance(context).getErrorMessage(error.getErrorCode(),error.getErrorMessage()), Toast.LENGTH_LONG).show();
                        retryOrFail(result, error.getErrorMessage());
                    }  else if (error.getErrorCode() == 3){
                        Toast.makeText(context, ErrorMessageProvider.getInstance(context).getErrorMessage(error.getErrorCode(),error.getErrorMessage()), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(context, "There is some problems, please try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // A success with no API result does nothing at all.
                        if (result != null) {
                            // A "live" value of "no" (case-insensitive) is treated like an error
                            // and goes through the retry path. Any other value is accepted as the
                            // selfie. A missing "result" or "live" key throws JSONException, which
                            // is caught below.
                            if (result.getJSONObject("result").getString("live").equalsIgnoreCase("no")) {
                                Toast.makeText(context, "Face not found. Please try again", Toast.LENGTH_LONG).show();
                                retryOrFail(result, "Face not found. Please try again");
                            } else {
                                displaySelfie(result, "");
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLogger.log(e, tag);
                        e.printStackTrace();
                    }
                }
            };

            HVFaceActivity.start(context, hyperParams,callback);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Shows the captured image and swaps the capture panel for the preview. A null result is
     * ignored. The result is always recorded in the payload first, with an empty error on success.
     */
    private void displaySelfie(final JSONObject results, String error) {
        if (results != null) {
            try {
                addErrorToPayload(results, error);
                // getString throws when "imageUri" is absent, which skips the display and lands in
                // the catch.
                if (results.getString("imageUri") != null) {
                    selfiePath = results.getString("imageUri");
                    Glide.with(context).load(selfiePath).into(mImageViewShowSelfie);
                    selfieUri = Uri.parse(selfiePath);
                    mImageViewShowSelfie.setScaleType(ImageView.ScaleType.FIT_XY);
                    mRelLayIdentificationInternal.setVisibility(View.INVISIBLE);
                    mRelLayShowSelfie.setVisibility(View.VISIBLE);
                    // Persisting the path lets onStart restore the preview after the fragment is
                    // recreated.
                    PreferenceStore.putString("key_identification_details", selfiePath);
                }
            } catch (JSONException e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Only selfiePath changes here; selfieUri, which Next uploads, keeps its previous value.
     */
    @Override
    public void onImagePicked(String imagePath) {
        try {
            selfiePath = null;
            selfiePath = imagePath;
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        try {
            // only the document upload reply is handled here
            if (apiResponse.requestType == RequestType.DOCUMENT_UPLOAD) {
                if (!isBankKycFlow) {
                    ((ESProfileActivity) context).showLoading(false);
                } else {
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                }
                // Success needs both HTTP 200 and the body's valid flag; anything else shows the
                // status-code error and logs it.
                if (apiResponse.statusCode == 200 && apiResponse.data.isValidFlag()) {
                    // In the profile flow the progress is updated, and the card is dismissed when
                    // the profile is complete or the panel collapses otherwise. The KYC flow
                    // instead reports a result bundle to the journey's callback.
                    if (!isBankKycFlow) {
                        ((ESProfileActivity) context).setProgressValue(apiResponse.data.getProfileCompletedVo().getProfileProgress());
                        if (apiResponse.data.getProfileCompletedVo().getIsProfileComplete()) {
                            ((ESProfileActivity) context).dismissProfileCard();
                        } else {
                            ((ESProfileActivity) context).collapsePanel(true, 0);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IDENTIFICATION_SUCCESS", true);
                        ((ESBankKYCJourneyActivity) context).callback.onFragmentResult(bundle, "IDENTIFICATION_SUCCESS");
                    }
                } else {
                    DialogHelper.showApiError(apiResponse.statusCode, rootView);
                    FormValidator.logApiError(tag, String.valueOf(apiResponse.statusCode), apiResponse.message);
                }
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
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 2) {
                    selfieUri = null;
                    selfieUri = data.getData();
                }
                if (requestCode == 1) {
                    selfiePath = data.getStringExtra("FILEPATH");
                    mImageViewShowSelfie.setImageBitmap(null);
                    Glide.with(this).load(selfiePath).into(mImageViewShowSelfie);
                    selfieUri = Uri.parse(selfiePath);
                    PreferenceStore.putString("key_identification_details", selfiePath);
                }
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
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.button_next:
                    if (FormValidator.validateImage(selfieUri, getResources().getString(R.string.upload_selfie), mImageViewSelfie)) {
                        ArrayList<Uri> imageUriList = new ArrayList<>();
                        imageUriList.add(0, selfieUri);
                        if (!isBankKycFlow) {
                            ((ESProfileActivity) context).showLoading(true);
                        } else {
                            ((ESBankKYCJourneyActivity) context).showProgress(true);
                        }
                        DocumentUploader.setListener(this);
                        DocumentUploader.uploadFiles(imageUriList, "9", false);
                    }
                    break;
                case R.id.image_view_retake_selfie:
                case R.id.image_view_selfie:
                    // When permissions are missing, capture starts instead from
                    // onRequestPermissionsResult if that callback arrives with code 124 and the
                    // permissions granted.
                    if (PermissionHelper.getInstance((Activity) context).checkPermissions(permissions)) {
                        startLivenessCheck();
                    }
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
            isBankKycFlow = getArguments().getBoolean("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esidentification_details, root, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            if (!isBankKycFlow) {
                ((ESProfileActivity) context).setPanelContent(mRelLayTitle);
            } else {
                rootView.findViewById(R.id.text_view_count).setVisibility(View.GONE);
                rootView.findViewById(R.id.image_view_icon).setVisibility(View.GONE);
                ((ESBankKYCJourneyActivity) context).setPanelContent(mRelLayTitle);
            }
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
        if (requestCode != 124) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        try {
            if (PermissionHelper.getInstance((Activity) context).arePermissionsGranted(permissions)) {
                startLivenessCheck();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != eventBus) {
            eventBus.register(this);
        }
        try {
            String identificationDetails = PreferenceStore.getString("key_identification_details");
            if (identificationDetails != null && identificationDetails.length() > 0) {
                selfieUri = Uri.parse(identificationDetails);
                Glide.with(this).load(identificationDetails).into(mImageViewShowSelfie);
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
    public void onStop() {
        super.onStop();
        if (null != eventBus) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onUploadResult(ArrayList<String> documentUris, int flag) {
        try {
            if (flag == 200) {
                DocUploadReqModel requestModel = new DocUploadReqModel();
                HashMap<String, ArrayList<String>> hashMap = new HashMap<>();
                // The uploaded URIs are keyed by the same document type "9" that onClick passed to
                // uploadFiles.
                hashMap.put("9", documentUris);
                requestModel.setFilePath("filePath", hashMap);
                requestModel.setProofId(9);
                new Gson().toJson(requestModel);

                RequestType requestType = RequestType.BELRABEX_DATA;

                // Re-parses the org.json payload into a Gson tree and rejects any content after
                // the first value. Parser failures are rethrown as Gson's unchecked exceptions, so
                // the outer catch logs them and neither request is posted.
                StringReader reader = new StringReader(rootJson.toString());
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
                // rootJson is always a JSON object, so getAsJsonObject succeeds on the parsed
                // tree.
                JsonObject body = element.getAsJsonObject();
                ApiRequest request = new ApiRequest(requestType,body);
                eventBus.post(request);

                // Posted second; the server's reply to this request is what onResponse handles.
                RequestType requestType_1 = RequestType.DOCUMENT_UPLOAD;
                ApiRequest request_1 = new ApiRequest(requestType_1,requestModel);
                eventBus.post(request_1);


            } else if (flag == 111) {
                if (!isBankKycFlow) {
                    ((ESProfileActivity) context).showLoading(false);
                } else {
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                }
                DialogHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            } else if (flag == 999) {
                if (!isBankKycFlow) {
                    ((ESProfileActivity) context).showLoading(false);
                } else {
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                }
                DialogHelper.showMessage(getResources().getString(R.string.upload_unsuccessful), rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

}
