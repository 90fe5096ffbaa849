/*
 * Lets the user choose an ID proof type, enter its number, attach three images and upload them,
 * then registers the uploaded paths with the server and moves on to the loan agreement screen.
 * Tapping one of the three image views sets selectedImageType and opens either the picker or, when
 * that slot already has an image, an options sheet. The picker reports a path through onImagePath,
 * and onActivityResult then displays it and stores it as that slot's Uri. The Next button
 * validates the form and starts DocumentUploader, and onUploadStatus turns the returned paths into
 * a DocUploadReqModel posted on the event bus. The server's reply returns through onApiResponse,
 * which hides the progress dialog shown when the upload started.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.obdetra.android.widget.ESCustomCircularImageView;
import com.obdetra.android.widget.ImagePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import com.obdetra.android.dialog.DialogHelper;

/**
 * Acts as its own click listener, image picker listener, API response listener and upload
 * listener, so every callback reads and writes the same fields.
 */
public class ESKycManualUploadEducationFragment extends ESBaseFragment implements View.OnClickListener, ImagePickerDialog.ImagePickerDialogListener,
        ResponseListener, FileUploadHelper.ApiResponseListener {
    /**
     * Used as the tag for every logged exception and error report in this class.
     */
    static final String TAG = ESKycManualUploadEducationFragment.class.getSimpleName();
    /**
     * Value of selectedImageType before any image view is tapped; the slots themselves use 1 for
     * front, 2 for back and 3 for the PAN front view.
     */
    public static final int IMAGE_TYPE_NONE = 0;
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.image_view_front) ESCustomCircularImageView mImageViewFront;
    @BindView(R.id.image_view_back) ESCustomCircularImageView mImageViewBack;
    @BindView(R.id.image_view_pan_front) ESCustomCircularImageView mImageViewPanFront;
    @BindView(R.id.button_next) Button mButtonNext;
    @BindView(R.id.edit_text_aadhar_number) EditText mEditTextIdNumber;
    @BindView(R.id.spinner_id_proof) Spinner mSpinnerIdProof;
    /**
     * Tells which slot the next picked image goes to; it is written by onClick and by the options
     * sheet, and read by onActivityResult.
     */
    private int selectedImageType = IMAGE_TYPE_NONE;
    /**
     * Holds the path last reported by the picker through onImagePath; onActivityResult loads it
     * into whichever slot selectedImageType names.
     */
    private String pendingImagePath = null;
    /**
     * One Uri per slot, null until an image is picked there. A non-null value makes a tap open the
     * options sheet instead of the picker, and Next requires all three to be set.
     */
    private Uri frontImageUri = null, backImageUri = null, panImageUri = null;
    /**
     * Document ids from R.array.document_id, indexed by the spinner's selected position, so this
     * array must line up entry for entry with R.array.id_proof, which fills the spinner.
     */
    private String[] documentIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_eskyc_manual_upload, container, false);
        context = rootView.getContext();
        // Assigns the @BindView fields through ESKycManualUploadEducationFragment_ViewBinding; the
        // returned Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);
        // All setup runs inside one try. If context is not an ESDisbursementActivity the cast
        // throws, the error is logged, and none of the later listeners or the spinner adapter are
        // set.
        try {
            ((ESDisbursementActivity) context).setToolbarLayout(mRelLayTitle);
            rootView.findViewById(R.id.lin_lay_agreement_tnc).setVisibility(View.GONE);
            mImageViewFront.setOnClickListener(this);
            mImageViewBack.setOnClickListener(this);
            mImageViewPanFront.setOnClickListener(this);
            mButtonNext.setOnClickListener(this);
            documentIds = getResources().getStringArray(R.array.document_id);
            mSpinnerIdProof.setAdapter(new CustomSpinnerAdapter(context, R.layout.layout_custom_spinner, getResources().getStringArray(R.array.id_proof)));
            mSpinnerIdProof.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view is gone. The unbinder throws on a second
        // call, so this must run only once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Shows the picker only when checkPermissions returns true for the host activity; otherwise
     * nothing is shown from here. Request code 1, passed to setTargetFragment, is the code
     * onActivityResult checks for.
     */
    private void showImagePickerDialog() {

        try {
            ImagePickerDialog imagePickerDialog = ImagePickerDialog.newInstance(context);
            if (imagePickerDialog.checkPermissions(getActivity(), false)) {


                imagePickerDialog.setTargetFragment(this, 1);
                imagePickerDialog.setListener(this);
                imagePickerDialog.showDialog(false);

            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
    }

    /**
     * Offers three choices for a slot that already holds imageUri: the first row hands the Uri and
     * the sheet to ImageOptionClickListener, the second picks a new image for imageType, and the
     * cancel row dismisses the sheet.
     */
    private void showImageOptionsSheet(final int imageType, final Uri imageUri) {
        try {
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
            View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_menu, null);
            mBottomSheetDialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sheetView.findViewById(R.id.lin_lay_menu_dialog_loan_calculator).setOnClickListener(new ImageOptionClickListener(this, imageUri, mBottomSheetDialog));

            sheetView.findViewById(R.id.lin_lay_menu_dialog_faq).setOnClickListener(v -> {
                showImagePickerDialog();
                // Records the slot that the replacement image goes to, which onActivityResult
                // reads once the picker returns.
                selectedImageType = imageType;
                mBottomSheetDialog.dismiss();
            });

            sheetView.findViewById(R.id.lin_lay_menu_dialog_cancel).setOnClickListener(new ImageOptionsDismissClickListener(mBottomSheetDialog));

            mBottomSheetDialog.show();
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
    }

    @Override
    public void onImagePath(String filePath) {
        pendingImagePath = null;
        pendingImagePath = filePath;
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Only the document upload reply is handled.
            if (apiResponse.requestType == RequestType.DOCUMENT_UPLOAD) {
                ((ESDisbursementActivity) context).showProgressDialog(false);
                // Success needs both HTTP 200 and a valid flag in the body. Any other reply shows
                // an error for the status code and reports it together with the error body.
                if (apiResponse.statusCode == 200 && apiResponse.response.isValidFlag()) {
                    FormValidator.showSnackbar("Successfully Uploaded..!!", rootView);
                    try {
                        // On success the screen is replaced by ESEducationLoanAgreementFragment;
                        // an exception here is logged, and the success message has already been
                        // shown.
                        ESEducationLoanAgreementFragment esEducationLoanAgreementFragment = new ESEducationLoanAgreementFragment();
                        esEducationLoanAgreementFragment.onCreationResult(null, 0, null, 0, null);
                        ((ESDisbursementActivity) context).replaceFragment(esEducationLoanAgreementFragment);
                    } catch (Exception exception) {
                        ErrorLogger.logException(exception, TAG);
                        exception.printStackTrace();
                    }
                } else {
                    DialogHelper.showErrorForCode(apiResponse.statusCode, rootView);
                    Utility.getInstance(context).reportError(TAG, String.valueOf(apiResponse.statusCode), apiResponse.errorBody);
                }
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
    }

    /**
     * Acts only on request code 1 with RESULT_OK, the code set on the picker. selectedImageType
     * chooses which view shows pendingImagePath and which Uri field stores it; for example, after
     * the back image is tapped, type 2 loads the path into mImageViewBack and sets backImageUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                if (selectedImageType == 1) {
                    Glide.with(this).load(pendingImagePath).into(mImageViewFront);
                    frontImageUri = Uri.parse(pendingImagePath);
                } if (selectedImageType == 2) {
                    Glide.with(this).load(pendingImagePath).into(mImageViewBack);
                    backImageUri = Uri.parse(pendingImagePath);
                } if (selectedImageType == 3) {
                    Glide.with(this).load(pendingImagePath).into(mImageViewPanFront);
                    panImageUri = Uri.parse(pendingImagePath);
                }
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
    }

    /**
     * While the fragment is started it is registered on the event bus, and onStop unregisters it,
     * so bus events reach it only between those two calls.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null)
            eventBus.unregister(this);
    }

    /**
     * The three image views follow one pattern: record the slot number, then open the options
     * sheet if that slot already has a Uri, or the picker if it does not.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.image_view_front: {
                    selectedImageType = 1;
                    if (frontImageUri != null)
                        showImageOptionsSheet(selectedImageType, frontImageUri);
                    else
                        showImagePickerDialog();
                    break;
                }
                case R.id.image_view_back: {
                    selectedImageType = 2;
                    if (backImageUri != null)
                        showImageOptionsSheet(selectedImageType, backImageUri);
                    else
                        showImagePickerDialog();
                    break;
                }
                case R.id.image_view_pan_front: {
                    selectedImageType = 3;
                    if (panImageUri != null)
                        showImageOptionsSheet(selectedImageType, panImageUri);
                    else
                        showImagePickerDialog();
                    break;
                }
                case R.id.button_next: {
                    // Checks the spinner first and then the number field. The flag passed is true
                    // only when position 1 is selected, and 12 is passed as the required length.
                    if (FormValidator.validateSpinner(mSpinnerIdProof, getResources().getString(R.string.select_id_proof)) && Utility.getInstance(context)
                            .validateRequiredLength(mEditTextIdNumber, getResources().getString(R.string.enter_aadhar_number),
                                (mSpinnerIdProof.getSelectedItemPosition() == 1), 12)) {

                        // The && chain checks front, back and then PAN, and stops at the first
                        // slot that has no image.
                        if (Utility.getInstance(context).checkUploadedFile(frontImageUri, getResources().getString(R.string.select_front_image), null)
                                && Utility.getInstance(context).checkUploadedFile(backImageUri, getResources().getString(R.string.select_back_image), null)
                                && Utility.getInstance(context).checkUploadedFile(panImageUri, getResources().getString(R.string.select_pan_image), null)) {
                            // The insertion order matters because onUploadStatus groups the
                            // returned paths by position: 0 and 1 as the ID proof, 2 as the PAN
                            // image.
                            ArrayList<Uri> fileUriList = new ArrayList<>();
                            fileUriList.add(0, frontImageUri);
                            fileUriList.add(1, backImageUri);
                            fileUriList.add(2, panImageUri);
                            if (Utility.getInstance(context).checkUriListSize(fileUriList, getResources().getString(R.string.select_uploaded_image), null, 3)) {
                                ((ESDisbursementActivity) context).showProgressDialog(true);
                                DocumentUploader.setListener(this);
                                // The document id comes from the spinner position, and the result
                                // of the upload arrives later in onUploadStatus.
                                DocumentUploader.uploadFiles(fileUriList, documentIds[mSpinnerIdProof.getSelectedItemPosition()]);
                            }
                        }
                    }
                    break;
                }
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
    }

    /**
     * On status 200 this builds the file-path map and sends it on. Codes 999 and 111 hide the
     * progress dialog and show a message, and any other code does nothing here.
     */
    @Override
    public void onUploadStatus(ArrayList<String> documentPaths, int statusCode) {
        try {
            if (statusCode == 200) {
                HashMap<String, ArrayList<String>> filePaths = new HashMap<>();
                ArrayList<String> files = new ArrayList<>();
                // Paths at indexes 0 and 1 share one list under the selected document id, which is
                // put into the map once index 1 is reached; index 2 gets a fresh list under key
                // "8". With paths [a, b, c] and spinner position 2, the map becomes
                // {documentIds[2]: [a, b], "8": [c]}. With fewer than two paths, the document id
                // key is never added.
                for (int i = 0; i < documentPaths.size(); i++) {
                    if (i != 2) {
                        files.add(documentPaths.get(i));
                        if (i == 1) {
                            filePaths.put(documentIds[mSpinnerIdProof.getSelectedItemPosition()], files);
                        }
                    }
                    if (i == 2) {
                        files = new ArrayList<>();
                        files.add(documentPaths.get(i));
                        filePaths.put("8", files);
                    }
                }
                DocUploadReqModel docUploadReqModel = new DocUploadReqModel();
                // For position 1 the number is passed through FormValidator.formatIdNumber; every
                // other type sends the trimmed text as typed.
                if (mSpinnerIdProof.getSelectedItemPosition() == 1)
                    docUploadReqModel.setIdNumber(FormValidator.formatIdNumber(mEditTextIdNumber.getText().toString().trim()));
                else
                    docUploadReqModel.setIdNumber(mEditTextIdNumber.getText().toString().trim());
                docUploadReqModel.setFilePath("filePath", filePaths);
                Gson gson = new Gson();
                gson.toJson(docUploadReqModel);
                // The request goes out on the event bus, and its reply comes back through
                // onApiResponse as RequestType.DOCUMENT_UPLOAD.
                ApiRequest apiRequest = new ApiRequest(RequestType.DOCUMENT_UPLOAD, docUploadReqModel);
                eventBus.post(apiRequest);
            } else if (statusCode == 999) {
                ((ESDisbursementActivity) context).showProgressDialog(false);
                DialogHelper.showMessage(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (statusCode == 111) {
                ((ESDisbursementActivity) context).showProgressDialog(false);
                DialogHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception, TAG);
            exception.printStackTrace();
        }
    }
}
