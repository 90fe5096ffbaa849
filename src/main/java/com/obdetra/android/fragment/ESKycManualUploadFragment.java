/*
 * Runs a manual KYC document step: the user picks an ID proof type, captures its front and back
 * plus a PAN front through a document capture SDK, and then uploads all three images. Each capture
 * goes to an OCR call; its results pile up in resultArray, and handleUploadResult either repeats
 * the capture or accepts it once a per-side attempt limit is passed. Accepted images land in the
 * three image views and their Uri fields, either straight away or after a DownloadManager download
 * finishes. The Next button checks the inputs, uploads the three Uris in front, back, PAN order,
 * and then posts two API requests through the event bus; a successful DOCUMENT_UPLOAD reply opens
 * ESKycAddressFragment.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.broadcast.DownloadReceiver;
import com.obdetra.android.network.ApiConstants;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.ErrorMessageProvider;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.obdetra.android.widget.ESCustomCircularImageView;
import com.obdetra.android.widget.ImagePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Host context must be an ESBankKYCJourneyActivity, since nearly every callback casts context to
 * it for progress, panel and fragment navigation. Its listener methods are driven by the capture
 * SDK, the image picker, the file upload helper, the event bus and the download receiver.
 */
public class ESKycManualUploadFragment extends ESBaseFragment implements
        View.OnClickListener, ImagePickerDialog.ImagePickerDialogListener,
        ResponseListener, FileUploadHelper.ApiResponseListener, DownloadReceiver.UploadCallback {

    final public static int DEFAULT_VALUE = 0;
    static final String LOG_TAG = ESKycManualUploadFragment.class.getSimpleName();

    @BindView(R.id.image_view_front)
    ESCustomCircularImageView mImageViewFront;
    @BindView(R.id.image_view_back)
    ESCustomCircularImageView mImageViewBack;
    @BindView(R.id.image_view_pan_front)
    ESCustomCircularImageView mImageViewPanFront;
    @BindView(R.id.edit_text_id_number)
    EditText mEditTextIdNumber;
    @BindView(R.id.spinner_id_proof)
    Spinner mSpinnerIdProof;
    @BindView(R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.check_box_tnc)
    CheckBox mCheckBoxTnc;
    @BindView(R.id.text_view_tnc)
    TextView mTextViewTnC;
    @BindView(R.id.relLay_title)
    RelativeLayout mRelLayTitle;

    /**
     * Which slot is being captured: 0 none yet, 1 ID front, 2 ID back, 3 PAN front. onClick sets
     * it before a capture starts, and the download and activity-result callbacks read it later to
     * choose the target view.
     */
    int currentImageSide = 0;
    /**
     * Mirrors the spinner position; 0 means no proof chosen, and it selects the capture document
     * type, the OCR options and the retry limit.
     */
    int selectedIdProofIndex = 0;
    private Bundle paramBundle;
    /**
     * Indexed by spinner position, so R.array.document_id must line up with R.array.id_proof entry
     * for entry.
     */
    private String[] documentIds;
    /**
     * Last image location, written by the picker, the capture result or a finished download, then
     * loaded into whichever view currentImageSide names.
     */
    private String imagePath = null;
    /**
     * A non-null Uri marks that slot as done: tapping it then offers preview or retake instead of
     * a new capture, and Next requires all three to be set.
     */
    private Uri frontImageUri = null;
    private Uri backImageUri = null;
    private Uri panImageUri = null;
    /**
     * Kept as a field so the close button lambda in openWebSheet can dismiss the sheet it built.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Registered in onStart and unregistered in onStop; it reports finished downloads through
     * onDownloadComplete.
     */
    private final DownloadReceiver downloadReceiver = new DownloadReceiver();
    /**
     * Download id from the latest downloadImage call, passed with the completed id to
     * getDownloadedFilePath so the path lookup can tell which download finished.
     */
    Long lastResultId = (long) 0;
    /**
     * Built up across captures by handleUploadResult (data.result plus customerId) and sent whole,
     * with "source" added, in onUploadStatus.
     */
    final JSONObject requestJson = new JSONObject();
    final JSONObject dataJson = new JSONObject();
    /**
     * Gets one entry per OCR result, including retried ones, and is never cleared in this class,
     * so it grows for as long as the fragment lives.
     */
    final JSONArray resultArray = new JSONArray();
    String extraName;
    /**
     * Counters for handleUploadResult, one per side. Each OCR result raises the count for its side
     * by one.
     */
    private int frontAttempts = 0, backAttempts = 0, panAttempts = 0;

    /**
     * Wires listeners and the spinner once the ButterKnife fields are bound; onCreateView calls it
     * only after bind, since every field used here comes from that binding.
     */
    private void initViews() {
        try {
            ((ESBankKYCJourneyActivity)context).setPanelContent(mRelLayTitle);
            documentIds = getResources().getStringArray(R.array.document_id);
            mImageViewFront.setOnClickListener(this);
            mImageViewBack.setOnClickListener(this);
            mImageViewPanFront.setOnClickListener(this);
            mButtonNext.setOnClickListener(this);
            mTextViewTnC.setOnClickListener(this);

            mSpinnerIdProof.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.id_proof)));
            // The selection decides the input rules for the ID number field, and later steps read
            // selectedIdProofIndex, so both must be kept in step with this callback.
            mSpinnerIdProof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Cleared first so a value typed for the previous proof type is never left
                        // under the new length and case filters.
                        mEditTextIdNumber.setText("");
                        selectedIdProofIndex = position;
                        // Position 1 takes up to 12 digits only; every other position takes up to
                        // 20 characters, forced to upper case.
                        if (position == 1) {
                            mEditTextIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                            mEditTextIdNumber.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(12),});
                        } else {
                            mEditTextIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                            mEditTextIdNumber.setFilters(new InputFilter[]{
                                    new InputFilter.AllCaps(),
                                    new InputFilter.LengthFilter(20),});
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e, LOG_TAG);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            ClickableSpan clickableSpanAgreement = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    openWebSheet(ESKycManualUploadFragment.this,"https://dms.lending.example/agreement");
                }
            };

            ClickableSpan clickableSpanTerms = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    openWebSheet(ESKycManualUploadFragment.this,"https://dms.lending.example/scterms");
                }
            };

            // The whole TnC label text becomes one span that opens the agreement page in
            // openWebSheet.
            utility.setClickableSpans(mTextViewTnC, new String[]{mTextViewTnC.getText().toString()}, new ClickableSpan[]{clickableSpanAgreement});
            // The listener is set through a static method on DownloadReceiver, so this fragment is
            // the target for every download completion reported that way.
            DownloadReceiver.setListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Starts the SDK capture screen for the slot in currentImageSide. isFirstTime only picks which
     * description text is shown; handleUploadResult passes false when it repeats a capture.
     */
    private void launchBelraBexDocs(Boolean isFirstTime) {
        try {
            if (selectedIdProofIndex != 0) {
                HVDocConfig config = new HVDocConfig();
                // Positions 1 and 2 capture as a card, 3 as a passport and 4 as a free-form
                // document with a 1.5 aspect ratio; any other non-zero index leaves the SDK
                // default document type.
                if (selectedIdProofIndex == 1 || selectedIdProofIndex == 2)
                    config.setDocumentType(HVDocConfig.Document.CARD);
                if (selectedIdProofIndex == 3)
                    config.setDocumentType(HVDocConfig.Document.PASSPORT);
                if (selectedIdProofIndex == 4) {
                    HVDocConfig.Document ratio = HVDocConfig.Document.OTHER;
                    // The ratio is set on the shared Document.OTHER enum constant itself, so the
                    // value stays on that constant for any later use.
                    ratio.setAspectRatio((float) 1.5);
                    config.setDocumentType(ratio);
                }
                // Titles come from the selected spinner text, such as the text of entry 2 plus "
                // Front", while the PAN slot always uses a fixed title.
                if (currentImageSide == 1) {
                    config.setDocCaptureSubText("Front side");
                    config.setDocCaptureTitle(mSpinnerIdProof.getSelectedItem().toString() + " Front");
                }
                if (currentImageSide == 2) {
                    config.setDocCaptureSubText("Back side");
                    config.setDocCaptureTitle(mSpinnerIdProof.getSelectedItem().toString() + " Back");
                }
                if (currentImageSide == 3) {
                    config.setDocCaptureSubText("Front side");
                    config.setDocCaptureTitle("PAN Card Front");
                }
                config.setShouldShowReviewScreen(false);
                if (isFirstTime) {
                    config.setDocCaptureDescription(context.getResources().getString(R.string.hyper_verge_first_time));
                } else {
                    config.setDocCaptureDescription(context.getResources().getString(R.string.hyper_verge_second_time));
                }
                // A null response is passed on as a null JSON result, so onBelraBexResult skips
                // the OCR step and only shows the error, if any.
                DocCaptureCompletionHandler callback = (error, response) -> onBelraBexResult(error, response == null ? null : response.getApiResult());
                HVDocsActivity.start(context, config, callback);
            } else {
                Toast.makeText(context, "Please select address proof", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet for a slot that already has an image. It reuses a generic menu layout,
     * relabelling two of its rows as preview and retake and adding a cancel row.
     */
    private void showImageMenu(int side, final Uri imageUri) {
        try {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            View BottomSheetView = getLayoutInflater().inflate(
                    R.layout.layout_bottom_sheet_menu, null);
            bottomSheetDialog.setContentView(BottomSheetView);

            ((View) BottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            ((TextView) BottomSheetView.findViewById(R.id.text_view_loan_calculator)).setText(getResources().getString(R.string.image_preview));
            // The preview row hands the stored Uri and this dialog to ImagePreviewClickListener.
            BottomSheetView.findViewById(R.id.lin_lay_menu_dialog_loan_calculator).setOnClickListener(new ImagePreviewClickListener(this, imageUri, bottomSheetDialog));
            ((TextView) BottomSheetView.findViewById(R.id.text_view_faq)).setText(getResources().getString(R.string.image_retake));
            // currentImageSide already equals side when this runs from onClick, which sets it
            // before opening the menu, so the capture started here targets the right slot.
            BottomSheetView.findViewById(R.id.lin_lay_menu_dialog_faq).setOnClickListener(view -> {
                launchBelraBexDocs(Boolean.TRUE);
                currentImageSide = side;
                bottomSheetDialog.dismiss();
            });

            BottomSheetView.findViewById(R.id.lin_lay_menu_dialog_cancel).setOnClickListener(view -> bottomSheetDialog.dismiss());
            bottomSheetDialog.show();
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Receives the capture result. Any error is shown as a toast, and a non-null result JSON is
     * then sent to the OCR endpoint with options chosen by slot and proof type.
     */
    public void onBelraBexResult(HVError error, JSONObject jsonObject) {
        if (error != null) {
            // Only error code 3 gets a text from ErrorMessageProvider; every other code gets the
            // generic message.
            if(error.getErrorCode()==3){
                Toast.makeText(context, ErrorMessageProvider.getInstance(context).getErrorMessage(error.getErrorCode(),error.getErrorMessage()), Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(context, "There is some problems, please try again", Toast.LENGTH_LONG).show();
            }

        }
        // Runs even after an error toast, whenever the SDK still returned a result object.
        if (jsonObject != null)
            try {
                ((ESBankKYCJourneyActivity) context).showProgress(true);
                // Every OCR call asks for dashboard, output image URL and masking; extra checks
                // are added below.
                JSONObject options = new JSONObject();
                options.put("enableDashboard", "yes");
                options.put("outputImageUrl", "yes");
                options.put("maskAadhaar", "yes");
                JSONObject accessKeys = new JSONObject();
                // The PAN slot adds only qualityCheck, and position 1 adds the stricter blur,
                // photo-on-photo, completeness, liveness and QR options. Positions 2 to 4 keep
                // just the base three options.
                if (this.currentImageSide == 3) {
                    options.put("qualityCheck", "yes");
                } else if (this.selectedIdProofIndex == 1) {
                    options.put("rejectBlur", "yes");
                    options.put("qualityCheck", "yes");
                    options.put("rejectPhotoOnPhoto", "yes");
                    options.put("allowOnlyCompleteCard", "yes");
                    options.put("allowOnlyLiveDocument", "yes");
                    options.put("expandQR", "yes");
                    options.put("maskAadhaarText", "yes");
                }

                // Both reference and transaction id are the stored customer id, converted with
                // String.valueOf so a missing value becomes the string "null".
                accessKeys.put("referenceId", String.valueOf(this.preferenceStore.getValue("key_customer_id")));
                accessKeys.put("transactionId", String.valueOf(this.preferenceStore.getValue("key_customer_id")));
                // Throws JSONException when the capture result has no imageUri; the catch logs it
                // and no OCR call is made, while the progress shown just above stays on.
                String imageUri = jsonObject.getString("imageUri");
                // BelraBexOcrListener keeps the original capture JSON alongside this fragment for
                // use when the OCR reply arrives.
                HVNetworkHelper.makeOCRCall(this.context, ApiConstants.BELRABEX_DOC_URL, imageUri, options, accessKeys, new BelraBexOcrListener(this, jsonObject));
            } catch (Exception e) {
                ErrorLogger.log(e, LOG_TAG);
                e.printStackTrace();
            }


    }

    // After the allowed number of capture retries the result is accepted; before that the capture is repeated
    static void handleUploadResult(ESKycManualUploadFragment fragment, int side, JSONObject captureResult, boolean hasError, String outputImageUrl, JSONObject ocrResult, String imageNotFound){
        // The side is 1 front, 2 back or 3 PAN. Each result is recorded in resultArray whether
        // it is accepted or retried.
        Objects.requireNonNull(fragment);

        // Stored before the side checks so the accept branch and onDownloadComplete can both use
        // this capture's location.
        try {
            fragment.imagePath = captureResult.getString("imageUri");
            if (side == 1) {
                fragment.frontAttempts++;
                // Example with a retry limit of 2: the first and second results are recorded and
                // the capture relaunches, and the third result passes this check and is accepted.
                if (fragment.frontAttempts > ErrorMessageProvider.getInstance(fragment.context).getRetryLimit(fragment.selectedIdProofIndex)) {
                    if (hasError) {
                        // An accepted result marked Invalid_Image only shows a snackbar: nothing
                        // is added to resultArray and requestJson is not updated, although the
                        // attempt was counted.
                        if (outputImageUrl.equalsIgnoreCase("Invalid_Image")) {
                            fragment.utility.showSnackbar("There is some problems, please try again", fragment.rootView);
                            return;
                        }

                        // An accepted result that carries an error is still used: the SDK output
                        // image is downloaded, and onDownloadComplete fills the view and
                        // frontImageUri when it arrives.
                        fragment.lastResultId = ErrorMessageProvider.getInstance(fragment.context).downloadImage(outputImageUrl, fragment.context, fragment.extraName);
                        fragment.addResultEntry(ocrResult, "kyc_front", imageNotFound);
                    } else {
                        // Without an error the captured image is shown at once and the slot counts
                        // as done.
                        Glide.with(fragment.context).load(fragment.imagePath).into(fragment.mImageViewFront);
                        fragment.frontImageUri = Uri.parse(fragment.imagePath);
                        fragment.addResultEntry(ocrResult, "kyc_front", imageNotFound);
                    }
                } else {
                    // Below the limit the result is still recorded, so resultArray holds every
                    // attempt, and the capture restarts with the second-time text.
                    fragment.addResultEntry(ocrResult, "kyc_front", imageNotFound);
                    fragment.launchBelraBexDocs(false);
                }
            }

            if (side == 2) {
                fragment.backAttempts++;
                if (fragment.backAttempts > ErrorMessageProvider.getInstance(fragment.context).getRetryLimit(fragment.selectedIdProofIndex)) {
                    if (hasError) {
                        if (outputImageUrl.equalsIgnoreCase("Invalid_Image")) {
                            fragment.utility.showSnackbar("There is some problems, please try again", fragment.rootView);
                            return;
                        }

                        fragment.lastResultId = ErrorMessageProvider.getInstance(fragment.context).downloadImage(outputImageUrl, fragment.context, fragment.extraName);
                        fragment.addResultEntry(ocrResult, "kyc_back", imageNotFound);
                    } else {
                        Glide.with(fragment.context).load(fragment.imagePath).into(fragment.mImageViewBack);
                        fragment.backImageUri = Uri.parse(fragment.imagePath);
                        fragment.addResultEntry(ocrResult, "kyc_back", imageNotFound);
                    }
                } else {
                    fragment.addResultEntry(ocrResult, "kyc_back", imageNotFound);
                    fragment.launchBelraBexDocs(false);
                }
            }

            if (side == 3) {
                fragment.panAttempts++;
                // The PAN slot uses a fixed limit of 2 rather than the proof-based limit, so its
                // third result is the first one accepted.
                if (fragment.panAttempts > 2) {
                    if (hasError) {
                        if (outputImageUrl.equalsIgnoreCase("Invalid_Image")) {
                            fragment.utility.showSnackbar("There is some problems, please try again", fragment.rootView);
                            return;
                        }

                        fragment.lastResultId = ErrorMessageProvider.getInstance(fragment.context).downloadImage(outputImageUrl, fragment.context, fragment.extraName);
                        fragment.addResultEntry(ocrResult, "kyc_pan", imageNotFound);
                    } else {
                        Glide.with(fragment.context).load(fragment.imagePath).into(fragment.mImageViewPanFront);
                        fragment.panImageUri = Uri.parse(fragment.imagePath);
                        fragment.addResultEntry(ocrResult, "kyc_pan", imageNotFound);
                    }
                } else {
                    fragment.addResultEntry(ocrResult, "kyc_pan", imageNotFound);
                    fragment.launchBelraBexDocs(false);
                }
            }

            // Re-put on every call, so requestJson always holds the latest resultArray and
            // customer id under the same keys.
            fragment.dataJson.put("result", fragment.resultArray);
            fragment.requestJson.put("data", fragment.dataJson);
            fragment.requestJson.put("customerId", fragment.preferenceStore.getValue("key_customer_id"));
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }

    }

    /**
     * Tags an OCR result with its slot type and image-not-found flag and adds it to resultArray.
     * The passed object is modified in place, not copied.
     */
    final void addResultEntry(JSONObject jsonObject, String type, String imageNotFound) {
        try {
            // A missing OCR result still yields an entry carrying only the two tags.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }

            jsonObject.put("image_not_found", imageNotFound);
            jsonObject.put("es_type", type);
            this.resultArray.put(jsonObject);
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }

    }

    /**
     * Handles a finished DownloadManager download by showing it in the slot named by
     * currentImageSide. The progress indicator is hidden before the path lookup, whatever its
     * outcome.
     */
    @Override
    public void onDownloadComplete(long id) {
        ((ESBankKYCJourneyActivity) context).showProgress(false);
        // A null path leaves every view and Uri unchanged.
        String uriString = ErrorMessageProvider.getInstance(context).getDownloadedFilePath(id, lastResultId);
        if (uriString != null)
            try {
                imagePath = uriString;
                if (currentImageSide == 1) {
                    // ID slots are filled only for proof positions 1 to 4; the PAN slot below has
                    // no such check.
                    if (selectedIdProofIndex == 1 || selectedIdProofIndex == 2 || selectedIdProofIndex == 3 || selectedIdProofIndex == 4) {
                        Glide.with(context).load(imagePath).into(mImageViewFront);
                        frontImageUri = Uri.parse(imagePath);
                    }
                }
                if (currentImageSide == 2) {
                    if (selectedIdProofIndex == 1 || selectedIdProofIndex == 2 || selectedIdProofIndex == 3 || selectedIdProofIndex == 4) {
                        Glide.with(context).load(imagePath).into(mImageViewBack);
                        backImageUri = Uri.parse(imagePath);
                    }
                }
                if (currentImageSide == 3) {
                    Glide.with(context).load(imagePath).into(mImageViewPanFront);
                    panImageUri = Uri.parse(imagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Picker callback; it only stores the path, and onActivityResult with request code 1 later
     * shows it.
     */
    @Override
    public void onImagePathReceived(String value) {
        try {
            imagePath = null;
            imagePath = value;
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Event bus reply for the requests posted in onUploadStatus.
     */
    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Only the document upload reply is handled. All other types are ignored.
            if (apiResponse.requestType == RequestType.DOCUMENT_UPLOAD) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                // Success needs both HTTP 200 and a valid flag in the response model; anything
                // else shows an error for the code and reports the response body.
                if (apiResponse.responseCode == 200 && apiResponse.responseModel.isValidFlag()) {
                    // The host callback, when set, hears of the success before navigation moves
                    // on.
                    if (((ESBankKYCJourneyActivity) context).callback != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KYC_UPLOAD_SUCCESS", true);
                        ((ESBankKYCJourneyActivity) context).callback.onEvent(bundle, "KYC_UPLOAD_SUCCESS");
                    }
                    utility.showSnackbar("Successfully Uploaded..!!", rootView);
                    // The next screen gets the original param1 bundle and the selected proof's
                    // display text.
                    Fragment addressFragment = new ESKycAddressFragment();
                    Bundle arguments = new Bundle();
                    arguments.putBundle("param1", paramBundle);
                    arguments.putString("param2", mSpinnerIdProof.getSelectedItem().toString());
                    addressFragment.setArguments(arguments);
                    ((ESBankKYCJourneyActivity) context).showSlidingFragment(addressFragment);
                } else {
                    dialogHelper.showErrorForCode(apiResponse.responseCode, rootView);
                    Utility.getInstance(context).reportError(ESKycManualUploadFragment.LOG_TAG, String.valueOf(apiResponse.responseCode), apiResponse.responseBody);
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Keeps the param1 bundle so it can be passed on to the address fragment after a successful
     * upload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramBundle = getArguments().getBundle("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // context is taken from the inflated view here, so onClick, the callbacks and the
            // lifecycle methods below all depend on this having run.
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_eskyc_manual_upload, container, false);
            context = rootView.getContext();
            // Binds the @BindView fields; initViews must come after this, since it uses them
            // straight away.
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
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
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Registration here is paired with unregistration in onStop, so API replies and download
     * broadcasts only arrive while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);
        // Listens for the system download-complete broadcast that DownloadReceiver forwards to
        // onDownloadComplete.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must match the registerReceiver call in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(downloadReceiver);
        if (eventBus != null)
            eventBus.unregister(this);
    }

    /**
     * For request code 1 with RESULT_OK, shows imagePath, as set by onImagePathReceived, in the
     * slot named by currentImageSide and stores it as that slot's Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK)
                if (requestCode == 1) {
                    if (currentImageSide == 1) {
                        Glide.with(this)
                                .load(imagePath).into(mImageViewFront);
                        frontImageUri = Uri.parse(imagePath);
                    }
                    if (currentImageSide == 2) {
                        Glide.with(this)
                                .load(imagePath).into(mImageViewBack);
                        backImageUri = Uri.parse(imagePath);
                    }
                    if (currentImageSide == 3) {
                        Glide.with(this)
                                .load(imagePath).into(mImageViewPanFront);
                        panImageUri = Uri.parse(imagePath);
                    }
                }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Image taps choose the slot, then either open the preview and retake menu when the slot
     * already has a Uri or start a first capture; the Next button validates and uploads.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.image_view_front:
                    // Set before either branch, because both the menu's retake and
                    // launchBelraBexDocs read currentImageSide.
                    currentImageSide = 1;
                    if (frontImageUri != null) {
                        showImageMenu(1, frontImageUri);
                    } else {
                        launchBelraBexDocs(Boolean.TRUE);
                    }
                    break;
                case R.id.image_view_back:
                    currentImageSide = 2;
                    if (backImageUri != null) {
                        showImageMenu(2, backImageUri);
                    } else {
                        launchBelraBexDocs(Boolean.TRUE);
                    }
                    break;
                case R.id.image_view_pan_front:
                    currentImageSide = 3;
                    if (panImageUri != null) {
                        showImageMenu(3, panImageUri);
                    } else {
                        launchBelraBexDocs(Boolean.TRUE);
                    }
                    break;
                case R.id.button_next:
                    try {
                        // The && chain stops at the first failed check, so the user sees one
                        // message at a time in this order: proof type, ID number, front, back,
                        // PAN. The length check receives whether position 1 is selected together
                        // with 12, matching that position's 12-digit filter.
                        if (utility.validateSpinnerSelection(mSpinnerIdProof, getResources().getString(R.string.select_id_proof))
                                && utility.validateRequiredLength(mEditTextIdNumber, getResources().getString(R.string.enter_id_number), mSpinnerIdProof.getSelectedItemPosition() == 1, 12)
                                && utility.checkUploadedFile(frontImageUri, getResources().getString(R.string.select_front_image), null)
                                && utility.checkUploadedFile(backImageUri, getResources().getString(R.string.select_back_image), null)
                                && utility.checkUploadedFile(panImageUri, getResources().getString(R.string.select_pan_image), null)) {
                            // The terms checkbox is tested only after every field check passes.
                            if (mCheckBoxTnc.isChecked()) {
                                // The order front, back, PAN matters: onUploadStatus treats index
                                // 2 of the returned paths as the PAN image.
                                ArrayList<Uri> imageUriList = new ArrayList<>();
                                imageUriList.add(0, frontImageUri);
                                imageUriList.add(1, backImageUri);
                                imageUriList.add(2, panImageUri);
                                if (utility.checkUriListSize(imageUriList, getResources().getString(R.string.select_uploaded_image), null, 3)) {
                                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                                    // The listener is set before the upload so that onUploadStatus
                                    // reaches this fragment.
                                    documentUploader.setListener(this);
                                    documentUploader.uploadDocuments(imageUriList, documentIds[mSpinnerIdProof.getSelectedItemPosition()]);
                                }
                            } else
                                utility.showSnackbar(getString(R.string.agreement_tnc_error), rootView);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e, LOG_TAG);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Called with the uploaded file paths. Code 200 sends the OCR data and then the document
     * upload request; 999 and 111 hide progress and show the upload_unsuccessful or
     * file_already_exist message, and any other code leaves progress showing.
     */
    @Override
    public void onUploadStatus(ArrayList<String> strings, int responseCode) {
        try {
            if (responseCode == 200) {
                // The first two paths belong to the selected ID proof, the third one (PAN) is stored under "8"
                HashMap<String, ArrayList<String>> imagesMap = new HashMap<>();
                ArrayList<String> imagesList = new ArrayList<>();
                // Example with paths [a, b, c]: the map becomes {documentIds[pos]: [a, b], "8":
                // [c]}. Fewer than two paths leaves the first key unset, and any fourth or later
                // path joins the list stored under "8".
                for (int i = 0; i < strings.size(); i++) {
                    if (i != 2) {
                        imagesList.add(strings.get(i));
                        if (i == 1) {
                            imagesMap.put(documentIds[mSpinnerIdProof.getSelectedItemPosition()], imagesList);
                        }
                    }
                    if (i == 2) {
                        imagesList = new ArrayList<>();
                        imagesList.add(strings.get(i));
                        imagesMap.put("8", imagesList);
                    }
                }
                DocUploadReqModel docUploadReqModel = new DocUploadReqModel();
                // Position 1 sends the ID number through utility.maskString; other positions send
                // the trimmed text as typed.
                if (mSpinnerIdProof.getSelectedItemPosition() == 1){
                    docUploadReqModel.setIdNumber(utility.maskString(mEditTextIdNumber.getText().toString().trim()));
                }else {
                    docUploadReqModel.setIdNumber(mEditTextIdNumber.getText().toString().trim());
                }
                docUploadReqModel.setFilePath("filePath", imagesMap);

                // requestJson is turned into a Gson tree by writing it out as a string and parsing
                // it back, because ApiRequest here takes a Gson JsonObject.
                requestJson.put("source", "ANDROID");
                // Parse the collected request JSON into a JSON tree object
                StringReader requestReader = new StringReader(requestJson.toString());
                JsonElement parsedElement;
                try {
                    com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(requestReader);
                    parsedElement = JsonParser.parseReader(jsonReader);
                    // Input left after the first value is rejected unless the parsed element is a
                    // JsonNull.
                    if (!(parsedElement instanceof JsonNull) && jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                        throw new com.google.gson.JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (com.google.gson.stream.MalformedJsonException malformedException) {
                    throw new com.google.gson.JsonSyntaxException(malformedException);
                } catch (IOException ioException) {
                    throw new JsonIOException(ioException);
                } catch (NumberFormatException numberFormatException) {
                    throw new com.google.gson.JsonSyntaxException(numberFormatException);
                }
                // Throws IllegalStateException if the parse did not give an object; the outer
                // catch then logs it and neither request is posted.
                com.google.gson.JsonObject requestObject = parsedElement.getAsJsonObject();
                ApiRequest apiRequest = new ApiRequest(RequestType.BELRABEX_DATA, requestObject);
                // The OCR data request is posted before the document upload request; only the
                // DOCUMENT_UPLOAD reply is acted on in onApiResponse.
                eventBus.post(apiRequest);
                
                ApiRequest apiRequest1 = new ApiRequest(RequestType.DOCUMENT_UPLOAD, docUploadReqModel);
                eventBus.post(apiRequest1);
            } else if (responseCode == 999) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                dialogHelper.showMessage(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (responseCode == 111) {
                ((ESBankKYCJourneyActivity) context).showProgress(false);
                dialogHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            }

        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Static helper that shows a URL in a non-hideable bottom sheet WebView with a close icon. It
     * writes the sheet into the instance's bottomSheetDialog field, replacing any sheet stored
     * there before.
     */
    static void openWebSheet(ESKycManualUploadFragment instance,String url) {
        Objects.requireNonNull(instance);
        try {
            // Each call creates a new dialog in the field, so the close lambda dismisses the sheet
            // from the latest call.
            instance.bottomSheetDialog = new BottomSheetDialog(instance.context);
            View sheetView = instance.getLayoutInflater().inflate(R.layout.layout_bottom_sheet_tnc, null);
            instance.bottomSheetDialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(instance.getResources().getColor(android.R.color.transparent));
            // Close is the one control the sheet adds for itself, since swipe-to-hide is turned
            // off below.
            sheetView.findViewById(R.id.image_view_close).setOnClickListener((v ->{
                instance.bottomSheetDialog.dismiss();
            }));
            WebView webView = (WebView)instance.bottomSheetDialog.findViewById(R.id.web_view);
            // The behavior is taken from the sheet's parent container, the same view made
            // transparent above, and is passed to BottomSheetShowListener for use when the dialog
            // shows.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View)sheetView.getParent());
            instance.bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(bottomSheetBehavior, sheetView));
            bottomSheetBehavior.setHideable(false);
            ((ESBankKYCJourneyActivity)instance.context).showProgress(true);
            // Progress is shown just before loading, and TncWebViewClient receives this fragment
            // for its page callbacks.
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Scale 1 together with wide viewport and overview mode below makes the page start
            // zoomed out to fit the sheet's width, with pinch zoom allowed.
            webView.setInitialScale(1);
            webView.setWebViewClient(new TncWebViewClient(instance));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            webView.loadUrl(url);
            // The sheet is shown after loadUrl has been called, so the page may still be loading
            // when it appears.
            instance.bottomSheetDialog.show();
        } catch (Exception e) {
            ErrorLogger.log(e, LOG_TAG);
            e.printStackTrace();
        }
    }
}
