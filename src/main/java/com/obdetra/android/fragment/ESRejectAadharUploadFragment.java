/*
 * Drives a document upload screen in one of two modes set by the param1 argument: an
 * identity-proof mode with front and back captures, or a cancel-cheque mode with one picked image.
 * In identity mode, tapping a slot starts the document capture SDK, and onDocumentScanned sends
 * each capture to an OCR call. handleUploadResult takes an OCR result, records it in
 * requestPayload, counts attempts per side, and either shows the image or starts another capture.
 * Next validates the form and passes the URIs to documentUploader. Its onDocumentsUploaded
 * callback posts the collected payload, then either posts SAVE_LO_HOLD or reports success to the
 * host activity. selectedSide is the shared state that tells every callback which slot a result
 * belongs to.
 */
package com.obdetra.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.obdetra.android.network.ApiConstants;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.DocumentListObject;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.broadcast.DownloadReceiver;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.ErrorMessageProvider;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.obdetra.android.widget.ESCustomCircularImageView;
import com.obdetra.android.widget.ImagePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One fragment serves as the click handler, the image picker listener, the API response listener,
 * the upload listener and the download callback, so all of them share and update the same
 * selection and URI fields.
 */
public class ESRejectAadharUploadFragment extends ESBaseFragment implements View.OnClickListener, ImagePickerDialog.ImagePickerDialogListener, ResponseListener, FileUploadHelper.ApiResponseListener, DownloadReceiver.UploadCallback {

    public static final int DEFAULT_CODE = 0;
    static final String TAG = ESRejectAadharUploadFragment.class.getSimpleName();

    /**
     * Slot the next image result is meant for: 1 is the identity front, 2 the identity back, 3 the
     * single cheque-mode slot, and 0 means no slot has been tapped yet.
     */
    int selectedSide = 0;
    /**
     * Defaults to true when the fragment has no arguments; onCreate overwrites it from param1, and
     * it then picks the layout, the capture path and the upload branch.
     */
    private boolean isAadharMode = true;
    /**
     * 0 means no proof type has been chosen, and startDocumentScan refuses to open the camera
     * then; values 1 to 4 pick the capture document type and the OCR options.
     */
    int proofType = 0;
    FragmentHost progressListener;
    private String imageUri = null;
    /**
     * Each URI stays null until an image has been shown in its slot, and the Next button's
     * validators check these fields rather than the image views.
     */
    private Uri frontUri = null, backUri = null, panUri = null;
    private final DownloadReceiver downloadReceiver = new DownloadReceiver();
    /**
     * Holds the id returned by getUploadError; onImageDownloaded passes it to getDownloadedPath
     * together with the id of the download that just completed.
     */
    Long downloadId = 0L;
    String imagePath;
    /**
     * Loaded in onCreateView from R.array.document_id and indexed by the spinner's selected
     * position, so it needs at least as many entries as R.array.id_proof.
     */
    private String[] documentIds;

    @BindView(R.id.text_view_subtitle)
    TextView tvSubTitle;

    @BindView(R.id.edit_text_id_number)
    EditText mEditTextIdNumber;

    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;

    @BindView(R.id.rel_lay_aadhar)
    RelativeLayout mRelLayAadhar;

    @BindView(R.id.rel_lay_cancel_cheque)
    RelativeLayout mRelLayCancelCheque;

    @BindView(R.id.image_view_front)
    ESCustomCircularImageView mImageViewFront;

    @BindView(R.id.image_view_back)
    ESCustomCircularImageView mImageViewBack;

    /**
     * Bound to the cancel-cheque view and used as the only image slot in cheque mode, where
     * selectedSide is 3.
     */
    @BindView(R.id.image_view_cancel_cheque)
    ESCustomCircularImageView mImageViewPanFront;

    @BindView(R.id.spinner_id_proof)
    Spinner mSpinnerIdProof;

    @BindView(R.id.button_next)
    Button mButtonNext;

    /**
     * Built up by handleUploadResult and sent as BELRABEX_DATA once the documents are uploaded.
     */
    final JSONObject requestPayload = new JSONObject();
    /**
     * Wrapper whose result key points at resultArray. handleUploadResult re-puts it into
     * requestPayload after each call, so requestPayload always refers to the same growing array.
     */
    final JSONObject resultData = new JSONObject();
    /**
     * One entry per processed capture, appended by addImageResult, each tagged with kyc_front or
     * kyc_back.
     */
    final JSONArray resultArray = new JSONArray();

    /**
     * Count every result handled for each side over the fragment's life; no code in this class
     * resets them.
     */
    private int frontAttempts = 0, backAttempts = 0;

    /**
     * Opens the camera-only picker, with the gallery disabled. Target request code 1 is what
     * onActivityResult matches when the picked image comes back.
     */
    private void openImagePicker() {
        try {
            ImagePickerDialog imagePickerDialog = ImagePickerDialog.newInstance(context);
            // canShow decides whether the dialog may open for this activity; when it returns
            // false, nothing is shown and the tap has no effect.
            if (imagePickerDialog.canShow(getActivity(), false)) {
                imagePickerDialog.setTargetFragment(this, 1);
                imagePickerDialog.setListener(this);
                imagePickerDialog.setGalleryEnabled(false);
                imagePickerDialog.show(getFragmentManager(), TAG);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Builds a capture config from proofType and selectedSide and starts the SDK's capture
     * activity. isFirstTime false adds the second-time description text, which handleUploadResult
     * uses when it asks for another capture.
     */
    private void startDocumentScan(Boolean isFirstTime) {
        try {
            // With no proof type chosen, the user only gets a toast and the capture activity never
            // starts.
            if (proofType != 0) {
                HVDocConfig belraBexConfig = new HVDocConfig();
                if (proofType == 1 || proofType == 2) {
                    belraBexConfig.setDocumentType(HVDocConfig.Document.CARD);
                }
                if (proofType == 3) {
                    belraBexConfig.setDocumentType(HVDocConfig.Document.PASSPORT);
                }
                if (proofType == 4) {
                    // OTHER is an enum constant, so the 1.5 aspect ratio is set on the one shared
                    // instance and applies to every later use of OTHER.
                    HVDocConfig.Document.OTHER.setAspectRatio(1.5f);
                    belraBexConfig.setDocumentType(HVDocConfig.Document.OTHER);
                }
                // Titles for sides 1 and 2 are built from the spinner's current label; for
                // example, a selected label "X" gives "X Front" or "X Back". Side 3 uses a fixed
                // PAN title.
                if (selectedSide == 1) {
                    belraBexConfig.setDocCaptureSubText("Front side");
                    belraBexConfig.setDocCaptureTitle(mSpinnerIdProof.getSelectedItem().toString() + " Front");
                }
                if (selectedSide == 2) {
                    belraBexConfig.setDocCaptureSubText("Back side");
                    belraBexConfig.setDocCaptureTitle(mSpinnerIdProof.getSelectedItem().toString() + " Back");
                }
                if (selectedSide == 3) {
                    belraBexConfig.setDocCaptureSubText("Front side");
                    belraBexConfig.setDocCaptureTitle("PAN Card Front");
                }
                belraBexConfig.setShouldShowReviewScreen(true);
                belraBexConfig.setShouldShowReviewScreen(false);
                if (!isFirstTime) {
                    belraBexConfig.setDocCaptureDescription(context.getResources().getString(R.string.hyper_verge_second_time));
                }
                // A null response passes a null JSON object, so onDocumentScanned handles an error
                // without starting an OCR call.
                DocCaptureCompletionHandler CallBackResult = (error, response) -> onDocumentScanned(error, response == null ? null : response.getApiResult());
                HVDocsActivity.start(context, belraBexConfig, CallBackResult);
            } else {
                Toast.makeText(context, "Please select address proof", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet for a slot that already has an image, with three choices: preview the given
     * URI, retake, or cancel.
     */
    private void showImageOptions(int selected, Uri imageUri) {
        try {
            final BottomSheetDialog mCamDialog = new BottomSheetDialog(this.context);
            @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_menu, null);
            mCamDialog.setContentView(view);
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            TextView textView = view.findViewById(R.id.text_view_loan_calculator);
            textView.setText(getResources().getString(R.string.image_preview));
            View item = view.findViewById(R.id.lin_lay_menu_dialog_loan_calculator);
            item.setOnClickListener(new PreviewImageClickListener(this, imageUri, mCamDialog));

            TextView textView1 = view.findViewById(R.id.text_view_faq);
            textView1.setText(getResources().getString(R.string.image_retake));

            View item1 = view.findViewById(R.id.lin_lay_menu_dialog_faq);
            // Retake uses the same path as a first tap: a capture in identity mode, the picker in
            // cheque mode. onClick has already set selectedSide to the same slot before this sheet
            // opened.
            item1.setOnClickListener(view12 -> {
                if (isAadharMode) {
                    startDocumentScan(Boolean.TRUE);
                } else {
                    openImagePicker();
                }
                selectedSide = selected;
                mCamDialog.dismiss();
            });

            View item3 = view.findViewById(R.id.lin_lay_menu_dialog_cancel);
            item3.setOnClickListener(new DismissDialogClickListener(mCamDialog));

            mCamDialog.show();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Handles the capture result. An error is shown as a toast, and a non-null result is then sent
     * for OCR. The two checks are independent, so a call carrying both an error and a result does
     * both.
     */
    public void onDocumentScanned(HVError hvError, JSONObject jsonObject) {
        if (hvError != null) {
            // Error code 3 gets a message from ErrorMessageProvider built from the SDK's code and
            // text; every other code shows one generic retry message.
            if (hvError.getErrorCode() == 3) {
                Toast.makeText(context, ErrorMessageProvider.getInstance(context).getBelraBexMessage(hvError.getErrorCode(), hvError.getErrorMessage()), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "There is some problems, please try again", Toast.LENGTH_LONG).show();
            }
        }
        if (jsonObject != null) {
            try {
                // The progress indicator is turned on before the OCR call. The code in this class
                // that turns it off again is in onImageDownloaded, onApiResponse and
                // onDocumentsUploaded.
                progressListener.showProgress(true);
                JSONObject options = new JSONObject();
                JSONObject refs = new JSONObject();
                options.put("enableDashboard", "yes");
                options.put("outputImageUrl", "yes");
                options.put("maskAadhaar", "yes");
                // Slot 3 asks only for the quality check. Proof type 1 adds the stricter blur,
                // photo-on-photo, completeness, liveness, QR and masking checks. Other proof types
                // send just the three base options.
                if (selectedSide == 3) {
                    options.put("qualityCheck", "yes");
                } else if (proofType == 1) {
                    options.put("rejectBlur", "yes");
                    options.put("qualityCheck", "yes");
                    options.put("rejectPhotoOnPhoto", "yes");
                    options.put("allowOnlyCompleteCard", "yes");
                    options.put("allowOnlyLiveDocument", "yes");
                    options.put("expandQR", "yes");
                    options.put("maskAadhaarText", "yes");
                }

                // Both the reference id and the transaction id are the stored customer id,
                // converted with String.valueOf, so a missing value becomes the text "null".
                refs.put("referenceId", String.valueOf(preferenceStore.get("key_customer_id")));
                refs.put("transactionId", String.valueOf(preferenceStore.get("key_customer_id")));
                // This local variable hides the imageUri field; the field is not changed here.
                String imageUri = jsonObject.getString("imageUri");
                BelraBexResultCallback CallBackResult = new BelraBexResultCallback(this, jsonObject);
                HVNetworkHelper.makeOCRCall(context, ApiConstants.BELRABEX_ENDPOINT, imageUri, options, refs, CallBackResult);
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onImageDownloaded(long downloadId) {
        progressListener.showProgress(false);
        String downloadedImagePath = ErrorMessageProvider.getInstance(context).getDownloadedPath(downloadId, this.downloadId);
        if (downloadedImagePath != null) {
            try {
                imageUri = downloadedImagePath;
                // Only the front and back slots are filled here, and only for proof types 1 to 4;
                // with slot 3 or proof type 0, imageUri is updated but no view or URI changes.
                if (selectedSide == 1 && (proofType == 1 || proofType == 2 || proofType == 3 || proofType == 4)) {
                    Glide.with(context).load(imageUri).into(mImageViewFront);
                    frontUri = Uri.parse(imageUri);
                }
                if (selectedSide == 2 && (proofType == 1 || proofType == 2 || proofType == 3 || proofType == 4)) {
                    Glide.with(context).load(imageUri).into(mImageViewBack);
                    backUri = Uri.parse(imageUri);
                }
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setImagePath(String imgPath) {
        // imageUri holds the last path received here; onActivityResult and onImageDownloaded parse
        // it into the slot URI for the current side.
        imageUri = null;
        imageUri = imgPath;
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            // branches on the request type; a case by number is one no request of this screen is tied to
            switch (response.requestType) {
                case SAVE_LO_HOLD:
                    progressListener.showProgress(false);
                    if (response.statusCode == 200) {
                        if (response.payload.isValidFlag()) {
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            DialogHelper.getInstance(context).showDialog(response.payload.getDashMessage(), null, false);
                            Utility.getInstance(context).reportError(TAG, response.payload.getDashMessage(), response.errorMessage);
                        }
                    } else {
                        DialogHelper.getInstance(context).showErrorCode(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.errorMessage);
                    }
                    break;

                // Results with status 200 and a valid flag go to the host only in cheque mode and
                // only when the host can receive them. Every other outcome shows the dash message
                // and reports it.
                default: switch (response.requestType.ordinal()) {
                case 10:
                    progressListener.showProgress(false);
                    if (response.statusCode == 200) {
                        if (response.payload.isValidFlag()) {
                            // In identity mode, this condition is false, so even a valid response
                            // falls through to the message branch.
                            if ((context instanceof ESLoHoldActivity || ((ESBankKYCJourneyActivity) context).callback != null) && !isAadharMode) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("CANCEL_CHEQUE_SUCCESS", true);
                                if (context instanceof ESBankKYCJourneyActivity) {
                                    ((ESBankKYCJourneyActivity) context).callback.onResult(bundle, "CANCEL_CHEQUE_SUCCESS");
                                } else if (context instanceof ESLoHoldActivity) {
                                    ((ESLoHoldActivity) context).presenter.onResult(bundle, "CANCEL_CHEQUE_SUCCESS");
                                }
                            } else {
                                messageHelper.showMessage(response.payload.getDashMessage(), rootView);
                                Utility.getInstance(context).reportError(TAG, response.payload.getDashMessage(), response.errorMessage);
                            }
                        } else {
                            messageHelper.showMessage(response.payload.getDashMessage(), rootView);
                            Utility.getInstance(context).reportError(TAG, response.payload.getDashMessage(), response.errorMessage);
                        }
                    } else {
                        messageHelper.showMessage(response.payload.getDashMessage(), rootView);
                        Utility.getInstance(context).reportError(TAG, response.payload.getDashMessage(), response.errorMessage);
                    }
                    break;

                default:
                    break;
                }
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
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1) {
                    if (selectedSide == 1) {
                        Glide.with(this).load(imageUri).into(mImageViewFront);
                        frontUri = Uri.parse(imageUri);
                    }
                    if (selectedSide == 2) {
                        Glide.with(this).load(imageUri).into(mImageViewBack);
                        backUri = Uri.parse(imageUri);
                    }
                    if (selectedSide == 3) {
                        Glide.with(this).load(imageUri).into(mImageViewPanFront);
                        panUri = Uri.parse(imageUri);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentHost) {
            progressListener = (FragmentHost) context;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_next:
                    if (isAadharMode) {
                        // The checks run in order and stop at the first failure: proof selection,
                        // ID number (12 is passed together with a flag that is true only for
                        // spinner position 1), then the front image, then the back image.
                        if (formValidator.validateSpinnerSelection(mSpinnerIdProof, getResources().getString(R.string.select_id_proof))
                                && formValidator.validateRequiredLength(mEditTextIdNumber, getResources().getString(R.string.enter_id_number),
                                mSpinnerIdProof.getSelectedItemPosition() == 1, 12)
                                && formValidator.checkUploadedFile(frontUri, getResources().getString(R.string.select_front_image), null)
                                && formValidator.checkUploadedFile(backUri, getResources().getString(R.string.select_back_image), null)) {
                            // Front is at index 0 and back at index 1. checkUriListSize then
                            // requires exactly this count of 2.
                            ArrayList<Uri> uriList = new ArrayList<>();
                            uriList.add(0, frontUri);
                            uriList.add(1, backUri);
                            if (formValidator.checkUriListSize(uriList, getResources().getString(R.string.select_uploaded_image), null, 2)) {
                                progressListener.showProgress(true);
                                documentUploader.setListener(this);
                                // The upload is tagged with the document id at the spinner's
                                // position; for example, position 2 sends documentIds[2]. The
                                // result arrives in onDocumentsUploaded.
                                documentUploader.upload(uriList, documentIds[mSpinnerIdProof.getSelectedItemPosition()], Boolean.FALSE);
                            }
                        }
                    } else {
                        if (formValidator.checkUploadedFile(panUri, getResources().getString(R.string.select_cancel_cheque), null)) {
                            ArrayList<Uri> uriList = new ArrayList<>();
                            uriList.add(0, panUri);
                            if (formValidator.checkUriListSize(uriList, getResources().getString(R.string.select_uploaded_image), null, 1)) {
                                progressListener.showProgress(true);
                                documentUploader.setListener(this);
                                // Cheque mode sends one image with the fixed document id "10", and
                                // onDocumentsUploaded records the same value as the proof id.
                                documentUploader.upload(uriList, "10", Boolean.FALSE);
                            }
                        }
                    }
                    break;

                case R.id.image_view_front:
                    // The slot is set before a capture or the options sheet opens, because every
                    // later result callback reads selectedSide to decide where the image goes.
                    selectedSide = 1;
                    // An empty slot opens the capture directly; a filled slot offers preview or
                    // retake first.
                    if (frontUri != null) {
                        showImageOptions(1, frontUri);
                    } else {
                        startDocumentScan(Boolean.TRUE);
                    }
                    break;

                case R.id.image_view_back:
                    selectedSide = 2;
                    if (backUri != null) {
                        showImageOptions(2, backUri);
                    } else {
                        startDocumentScan(Boolean.TRUE);
                    }
                    break;

                case R.id.image_view_cancel_cheque:
                    selectedSide = 3;
                    if (panUri != null) {
                        showImageOptions(3, panUri);
                    } else {
                        // The cheque slot always uses the camera picker, never the document
                        // capture SDK.
                        openImagePicker();
                    }
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isAadharMode = getArguments().getBoolean("param1");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is reassigned from the inflated view, replacing the value set in onAttach.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_kyc_upload, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            progressListener.setPanelContent(mRelLayTitle);
            // documentIds must be loaded before any click, because both Next and
            // onDocumentsUploaded index into it by spinner position.
            documentIds = getResources().getStringArray(R.array.document_id);
            if (isAadharMode) {
                mRelLayAadhar.setVisibility(View.VISIBLE);
                mRelLayCancelCheque.setVisibility(View.GONE);
            } else {
                mRelLayAadhar.setVisibility(View.GONE);
                mRelLayCancelCheque.setVisibility(View.VISIBLE);
                tvSubTitle.setText("Upload Cancel Cheque");
            }
            mSpinnerIdProof.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.id_proof)));
            // The spinner listener gets this fragment; the capture config and the OCR options read
            // proofType.
            mSpinnerIdProof.setOnItemSelectedListener(new IdProofSelectionListener(this));
            mImageViewFront.setOnClickListener(this);
            mImageViewBack.setOnClickListener(this);
            mImageViewPanFront.setOnClickListener(this);
            mButtonNext.setOnClickListener(this);
            // Passes this fragment, which implements DownloadReceiver.UploadCallback, to
            // DownloadReceiver.register.
            DownloadReceiver.register(this);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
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
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // eventBus registration follows the same start and stop cycle as the receiver, so API
        // responses are delivered only while the fragment is started.
        if (eventBus != null) {
            eventBus.register(this);
        }
        // Registered on every start and unregistered in onStop.
        context.registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here matches the registration in onStart; without it, the receiver stays
        // registered with the context after the fragment stops.
        context.unregisterReceiver(downloadReceiver);
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onDocumentsUploaded(ArrayList<String> fileIds, int status) {
        try {
            if (status == 200) {
                // requestPayload is turned into a string and parsed back into a Gson JsonObject,
                // because ApiRequest is given Gson JSON here rather than an org.json object.
                StringReader reader = new StringReader(requestPayload.toString());
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // The parser must consume the whole string; trailing content raises a syntax
                    // error, and reader failures are wrapped as Gson exceptions. All of these end
                    // in the outer catch, which logs them, and nothing is posted.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                JsonObject payloadJson = jsonElement.getAsJsonObject();
                ApiRequest apiRequest = new ApiRequest(RequestType.BELRABEX_DATA, payloadJson);
                eventBus.post(apiRequest);

                if (isAadharMode) {
                    progressListener.showProgress(false);
                    DocumentListObject docListObject = new DocumentListObject();
                    docListObject.setDocList(fileIds);
                    // The proof id is the document id at the spinner position, parsed as an
                    // integer; an entry that is not numeric throws and is caught below.
                    docListObject.setProofId(Integer.valueOf(documentIds[mSpinnerIdProof.getSelectedItemPosition()]));
                    // Only document id 4 stores a masked ID number; every other id stores the
                    // trimmed text as entered.
                    if (Integer.valueOf(documentIds[mSpinnerIdProof.getSelectedItemPosition()]) == 4) {
                        docListObject.setIdNumber(formValidator.maskString(mEditTextIdNumber.getText().toString().trim()));
                    } else {
                        docListObject.setIdNumber(mEditTextIdNumber.getText().toString().trim());
                    }

                    // The document list is saved under key_aadhar_document_details and read back
                    // just below when the submit flag is on. The round trip through Gson gives the
                    // request its own copy.
                    preferenceStore.save("key_aadhar_document_details", new Gson().toJson(docListObject));

                    // With the submit flag on, SAVE_LO_HOLD is posted and onApiResponse finishes
                    // the activity on a valid reply; with it off, the host is told AADHAR_SUCCESS
                    // directly.
                    if (FeatureFlags.getInstance().getBoolean("submit")) {

                        RejectRequestModel rejectRequestModel = new RejectRequestModel();
                        rejectRequestModel.setAddharDoc(new Gson().fromJson(preferenceStore.getString("key_aadhar_document_details"), DocumentListObject.class));
                        progressListener.showProgress(true);
                        ApiRequest req = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectRequestModel);
                        eventBus.post(req);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("AADHAR_SUCCESS", true);
                        if (context instanceof ESBankKYCJourneyActivity) {
                            ((ESBankKYCJourneyActivity) context).callback.onResult(bundle, "AADHAR_SUCCESS");
                        } else if (context instanceof ESLoHoldActivity) {
                            ((ESLoHoldActivity) context).presenter.onResult(bundle, "AADHAR_SUCCESS");
                        }
                    }
                } else {
                    progressListener.showProgress(false);
                    FeatureFlags flags = FeatureFlags.getInstance();
                    DocumentListObject docListObject = new DocumentListObject();
                    docListObject.setDocList(fileIds);
                    docListObject.setProofId(Integer.valueOf("10"));
                    // Cheque details are stored through FeatureFlags under
                    // key_cc_document_details, not through preferenceStore, before the host is
                    // told CANCEL_CHEQUE_SUCCESS.
                    flags.save("key_cc_document_details", new Gson().toJson(docListObject));

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("CANCEL_CHEQUE_SUCCESS", true);
                    if (context instanceof ESBankKYCJourneyActivity) {
                        ((ESBankKYCJourneyActivity) context).callback.onResult(bundle, "CANCEL_CHEQUE_SUCCESS");
                    } else if (context instanceof ESLoHoldActivity) {
                        ((ESLoHoldActivity) context).presenter.onResult(bundle, "CANCEL_CHEQUE_SUCCESS");
                    }
                }
            } else if (status == 999) {
                progressListener.showProgress(false);
                messageHelper.showMessage(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (status == 111) {
                progressListener.showProgress(false);
                messageHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * A null imageData is replaced by an empty object, so each call appends exactly one entry
     * holding the image_not_found flag and the side label.
     */
    final void addImageResult(JSONObject imageData, String type, String imageNotFound) {
        // Errors while adding are logged and swallowed, so a failed put means that capture has no
        // entry in resultArray.
        try {
            if (imageData == null) {
                imageData = new JSONObject();
            }
            imageData.put("image_not_found", imageNotFound);
            imageData.put("es_type", type);
            resultArray.put(imageData);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Receives a capture's image URI and OCR output. Until a side's attempt count exceeds
     * getMaxRetries for the proof type, the result is recorded and a new capture starts. For
     * example, if getMaxRetries returns 2, the third result for a side is the first one kept in
     * the slot.
     */
    static void handleUploadResult(ESRejectAadharUploadFragment fragment, int selectedSide, JSONObject data, boolean error, String code, JSONObject ocrData, String imageNotFound) {
        Objects.requireNonNull(fragment);
        try {
            // Both fields take the new URI before any branch runs, so they change even when the
            // method returns early for Invalid_Image.
            fragment.imageUri = data.getString("imageUri");
            fragment.imagePath = fragment.imageUri;
            if (selectedSide == 1) {
                fragment.frontAttempts++;
                if (fragment.frontAttempts > ErrorMessageProvider.getInstance(fragment.context).getMaxRetries(fragment.proofType)) {
                    if (error) {
                        // After the retry limit, an Invalid_Image error only shows a message and
                        // returns; nothing is appended and the payload is not rebuilt.
                        if (code.equalsIgnoreCase("Invalid_Image")) {
                            fragment.formValidator.showError("There is some problems, please try again", fragment.rootView);
                            return;
                        }
                        // Other errors after the limit store the id from getUploadError;
                        // onImageDownloaded uses that id to place the image once its download
                        // completes.
                        fragment.downloadId = ErrorMessageProvider.getInstance(fragment.context).getUploadError(code, fragment.context, fragment.imagePath);
                        fragment.addImageResult(ocrData, "kyc_front", imageNotFound);
                    } else {
                        Glide.with(fragment.context).load(fragment.imageUri).into(fragment.mImageViewFront);
                        fragment.frontUri = Uri.parse(fragment.imageUri);
                        fragment.addImageResult(ocrData, "kyc_front", imageNotFound);
                    }
                } else {
                    fragment.addImageResult(ocrData, "kyc_front", imageNotFound);
                    // Below the limit, every result, with or without an error, is appended and
                    // followed by a second-time capture of the same side.
                    fragment.startDocumentScan(Boolean.FALSE);
                }
            }
            if (selectedSide == 2) {
                fragment.backAttempts++;
                if (fragment.backAttempts > ErrorMessageProvider.getInstance(fragment.context).getMaxRetries(fragment.proofType)) {
                    if (error) {
                        if (code.equalsIgnoreCase("Invalid_Image")) {
                            fragment.formValidator.showError("There is some problems, please try again", fragment.rootView);
                            return;
                        }
                        fragment.downloadId = ErrorMessageProvider.getInstance(fragment.context).getUploadError(code, fragment.context, fragment.imagePath);
                        fragment.addImageResult(ocrData, "kyc_back", imageNotFound);
                    } else {
                        Glide.with(fragment.context).load(fragment.imageUri).into(fragment.mImageViewBack);
                        fragment.backUri = Uri.parse(fragment.imageUri);
                        fragment.addImageResult(ocrData, "kyc_back", imageNotFound);
                    }
                } else {
                    fragment.addImageResult(ocrData, "kyc_back", imageNotFound);
                    fragment.startDocumentScan(Boolean.FALSE);
                }
            }
            // These puts run after every side, including slot 3, which appends nothing.
            // JSONObject.put replaces existing keys, so the payload keeps one data entry that
            // holds the full result array.
            fragment.resultData.put("result", fragment.resultArray);
            fragment.requestPayload.put("data", fragment.resultData);
            fragment.requestPayload.put("source", "ANDROID");
            fragment.requestPayload.put("customerId", fragment.preferenceStore.get("key_customer_id"));
        } catch (Exception e2) {
            ErrorLogger.log(e2, TAG);
            e2.printStackTrace();
        }
    }
}
