/*
 * Runs the manual upload step of the bank KYC journey: the user fills six image slots and picks
 * two proof types from two spinners. Tapping a slot records it in selectedButton and opens the
 * picker. onImageSelected keeps the picked path, and onActivityResult shows the image in that slot
 * and stores its Uri. Next checks the spinners, a filled slot among 1 to 3 and among 4 to 6, and
 * that the two types differ, then uploads the filled Uris in slot order. onUploadResult splits the
 * returned paths into two groups by that same order and sends a DOCUMENT_UPLOAD request, whose
 * reply onApiResponse reports.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.CustomSpinnerAdapter;
import com.obdetra.android.widget.ImagePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import com.obdetra.android.dialog.DialogHelper;

/**
 * Class name: ESBankKycManualUploadFragment
 * Purpose: Class used to display the manual upload screen from bank kyc journey
 */
public class ESBankKycManualUploadFragment extends ESBaseFragment implements View.OnClickListener,
        ImagePickerDialog.ImagePickerDialogListener, ResponseListener, FileUploadHelper.ApiResponseListener {

    private static final String logTag = ESKycManualUploadFragment.class.getSimpleName();
    /**
     * Slots 1 to 3 form the first group and slots 4 to 6 the second; both the Next check and the
     * upload grouping split them this way.
     */
    @BindView(R.id.image_view_top_button_1)
    ImageView mImageViewTopButton1;
    @BindView(R.id.image_view_top_button_2)
    ImageView mImageViewTopButton2;
    @BindView(R.id.image_view_top_button_3)
    ImageView mImageViewTopButton3;
    @BindView(R.id.image_view_top_button_4)
    ImageView mImageViewTopButton4;
    @BindView(R.id.image_view_top_button_5)
    ImageView mImageViewTopButton5;
    @BindView(R.id.image_view_top_button_6)
    ImageView mImageViewTopButton6;

    //spinner area
    @BindView(R.id.spinner_select_bank_proof_1)
    Spinner mSpinnerBankProof1;
    @BindView(R.id.spinner_select_bank_proof_2)
    Spinner mSpinnerBankProof2;
    @BindView(R.id.button_next)
    Button mButtonNext;

    /**
     * Slot of the last tapped image view, from 1 to 6. While it is 0, a picker result is not shown
     * in any slot.
     */
    private int selectedButton = 0;
    /**
     * Proof types chosen in the two spinners. They are set only for positions other than 0, so
     * they stay null until a real choice is made.
     */
    private String selectedProof1;
    private String selectedProof2;
    /**
     * Picked image per slot, null while the slot is empty. onClick reads them to build the upload
     * list, and onUploadResult counts the filled slots among 1 to 3.
     */
    private Uri proofUri1;
    private Uri proofUri2;
    private Uri proofUri3;
    private Uri proofUri4;
    private Uri proofUri5;
    private Uri proofUri6;
    /**
     * Path from the last picker callback, read by onActivityResult.
     */
    private String pickedImagePath = null;

    /**
     * Opens the image picker dialog; the picked image arrives in onActivityResult with request code 1.
     */

    private void openImagePicker() {
        try {

            ImagePickerDialog imagePickerDialog = ImagePickerDialog.newInstance(this.context);
            // The picker is shown only when checkPermissions returns true; otherwise nothing opens
            // and no result follows.
            if (imagePickerDialog.checkPermissions(getActivity(), false)) {
                // Request code 1 here is the one onActivityResult checks for.
                imagePickerDialog.setTargetFragment(this, 1);
                imagePickerDialog.setListener(this);
                imagePickerDialog.showPicker(false);
            }

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

    }

    @Override
    public void onImageSelected(String imagePath) {
        pickedImagePath = null;
        // onActivityResult parses this path, so it must be set before the picker's result is
        // delivered.
        pickedImagePath = imagePath;

    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Only DOCUMENT_UPLOAD is handled. The cast to the journey activity throws for any
            // other host, and that exception is caught below.
            switch (apiResponse.requestType) {
                case DOCUMENT_UPLOAD:
                    ((ESBankKYCJourneyActivity) this.context).showProgress(false);
                    // Success needs status 200 and the valid flag; progress was already hidden for
                    // either outcome.
                    if (apiResponse.statusCode == 200 && apiResponse.responseModel.isValidFlag()) {
                        FormValidator.showMessage("Successfully Uploaded..!!", rootView);
                    } else {
                        DialogHelper.showStatusError(apiResponse.statusCode, rootView);
                        FormValidator.logApiError(logTag, String.valueOf(apiResponse.statusCode),
                                apiResponse.errorMessage);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            super.onActivityResult(requestCode, resultCode, data);

            // A cancelled pick or any other request code leaves every slot unchanged.
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {


                // Only the branch for the recorded slot runs. A new pick for a filled slot
                // replaces its earlier image and Uri.
                if (selectedButton == 1) {
                    Glide.with(this).load(pickedImagePath)
                            .into(mImageViewTopButton1);
                    proofUri1 = Uri.parse(pickedImagePath);
                }

                if (selectedButton == 2) {
                    Glide.with(this).load(pickedImagePath)
                            .into(mImageViewTopButton2);
                    proofUri2 = Uri.parse(pickedImagePath);
                }

                if (selectedButton == 3) {
                    Glide.with(this).load(pickedImagePath)
                            .into(mImageViewTopButton3);
                    proofUri3 = Uri.parse(pickedImagePath);
                }

                if (selectedButton == 4) {
                    Glide.with(this).load(pickedImagePath)
                            .into(mImageViewTopButton4);
                    proofUri4 = Uri.parse(pickedImagePath);
                }

                if (selectedButton == 5) {
                    Glide.with(this).load(pickedImagePath)
                            .into(mImageViewTopButton5);
                    proofUri5 = Uri.parse(pickedImagePath);
                }

                if (selectedButton == 6) {
                    Glide.with(this).load(pickedImagePath)
                            .into(mImageViewTopButton6);
                    proofUri6 = Uri.parse(pickedImagePath);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    // Handles all click events of this screen
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // Both spinners must pass validation before any slot is checked; && stops at the
                // first failure.
                if (Utility.getInstance(this.context).validateSpinnerSelection(mSpinnerBankProof1,
                        getResources().getString(R.string.please_select_proper_id))
                        &&
                        Utility.getInstance(this.context).validateSpinnerSelection(mSpinnerBankProof2,
                                getResources().getString(R.string.please_select_proper_id))) {
                    // At least one of slots 1 to 3 and one of slots 4 to 6 must pass
                    // checkUploadedFile. Within each group, || stops at the first passing slot, so
                    // the later slots in that group are not checked.
                    if ((Utility.getInstance(this.context).checkUploadedFile(proofUri1,
                            getResources().getString(R.string.select_back_image), null)
                                || Utility.getInstance(this.context).checkUploadedFile(proofUri2,
                                    getResources().getString(R.string.select_back_image), null)
                                || Utility.getInstance(this.context).checkUploadedFile(proofUri3, getResources().getString(R.string.select_back_image), null))
                            && (Utility.getInstance(this.context).checkUploadedFile(proofUri4, getResources().getString(R.string.select_back_image), null)
                                || Utility.getInstance(this.context).checkUploadedFile(proofUri5, getResources().getString(R.string.select_back_image), null)
                                || Utility.getInstance(this.context).checkUploadedFile(proofUri6, getResources().getString(R.string.select_back_image), null))) {

                        boolean identityCheck = false;
                        // Types are compared ignoring case. A null on either side skips the
                        // comparison, so this blocks the upload only when both types are chosen
                        // and match.
                        if ((selectedProof1 != null) && (selectedProof2 != null) && selectedProof1.equalsIgnoreCase(selectedProof2)) {
                            identityCheck = true;
                            Utility.getInstance(this.context).showSnackbar(getString(R.string.please_select_proper_id), rootView);
                        }

                        if (!identityCheck) {
                            // Uris are added in slot order with empty slots skipped; for example,
                            // slots 1, 3 and 5 give [proofUri1, proofUri3, proofUri5].
                            // onUploadResult depends on this order to split the returned paths.
                            ArrayList<Uri> uriList = new ArrayList<>();
                            if (proofUri1 != null) {
                                uriList.add(proofUri1);
                            }

                            if (proofUri2 != null) {
                                uriList.add(proofUri2);
                            }

                            if (proofUri3 != null) {
                                uriList.add(proofUri3);
                            }

                            if (proofUri4 != null) {
                                uriList.add(proofUri4);
                            }

                            if (proofUri5 != null) {
                                uriList.add(proofUri5);
                            }

                            if (proofUri6 != null) {
                                uriList.add(proofUri6);
                            }

                            // The list size is checked against 3 before the upload starts. The
                            // host must be ESBankKYCJourneyActivity, and the cast that follows
                            // sits outside any try block.
                            if (Utility.getInstance(this.context).checkUriListSize(uriList,
                                    getResources().getString(R.string.select_uploaded_image), null,
                                    3)) {
                                ((ESBankKYCJourneyActivity) this.context).showProgress(true);
                                // The listener is set before uploadFiles, so the upload result
                                // reaches onUploadResult.
                                DocumentUploader.setListener(this);
                                DocumentUploader.uploadFiles(uriList, "4");
                            }
                        }
                    }
                }

                break;

            case R.id.image_view_top_button_1:
                openImagePicker();
                // selectedButton is assigned after the picker opens, which is still before the
                // picker's result arrives in onActivityResult on the same thread.
                selectedButton = 1;
                break;

            case R.id.image_view_top_button_2:
                openImagePicker();
                selectedButton = 2;
                break;

            case R.id.image_view_top_button_3:
                openImagePicker();
                selectedButton = 3;
                break;

            case R.id.image_view_top_button_4:
                openImagePicker();
                selectedButton = 4;
                break;

            case R.id.image_view_top_button_5:
                openImagePicker();
                selectedButton = 5;
                break;

            case R.id.image_view_top_button_6:
                openImagePicker();
                selectedButton = 6;
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esbank_kyc_manual_upload, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // Click listeners
            mImageViewTopButton1.setOnClickListener(this);
            mImageViewTopButton2.setOnClickListener(this);
            mImageViewTopButton3.setOnClickListener(this);
            mImageViewTopButton4.setOnClickListener(this);
            mImageViewTopButton5.setOnClickListener(this);
            mImageViewTopButton6.setOnClickListener(this);
            mButtonNext.setOnClickListener(this);

            // Spinners for identity selection
            mSpinnerBankProof1.setAdapter(new CustomSpinnerAdapter(this.context,
                    R.layout.layout_custom_spinner, getResources().getStringArray(R.array.identity)));
            mSpinnerBankProof2.setAdapter(new CustomSpinnerAdapter(this.context,
                    R.layout.layout_custom_spinner, getResources().getStringArray(R.array.identity)));

            // Locking the value of identity selection
            mSpinnerBankProof1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent1, View view, int position, long id) {
                    // Position 0 is skipped, so moving back to it after a real choice keeps the
                    // earlier type.
                    if (position != 0) {
                        selectedProof1 = (String) parent1.getSelectedItem();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent1) {
                    // Keep the last selection
                }
            });

            mSpinnerBankProof2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent12, View view, int position, long id) {
                    // Same rule as the first spinner, writing selectedProof2.
                    if (position != 0) {
                        selectedProof2 = (String) parent12.getSelectedItem();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent12) {
                    // Keep the last selection
                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the nine bound view fields; unbinding a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // eventBus may be null, in which case nothing is registered; onStop unregisters under the
        // same check.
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
    public void onUploadResult(ArrayList<String> files, int status) {
        try {
            // Files are grouped by their slot group: the files of the filled slots 1 to 3 go
            // under "4", and every later file goes under "8". With slots 1, 2, 4 and 5 filled the
            // map is {"4": [a, b], "8": [c, d]}.
            if (status == 200) {
                // Files uploaded: send their paths with a document upload request
                HashMap<String, ArrayList<String>> filePath = new HashMap<>();
                ArrayList<String> pathList = new ArrayList<>();
                // Count of filled slots among 1 to 3, which is the index where the "8" group
                // starts in files. The split relies on files coming back in the order uriList was
                // built, and on the slot Uris not changing while the upload runs.
                int firstGroupSize = (proofUri1 != null ? 1 : 0) + (proofUri2 != null ? 1 : 0)
                        + (proofUri3 != null ? 1 : 0);

                for (int i = 0, n = files.size(); i < n; i++) {
                    // If firstGroupSize is 0, index 0 already starts the "8" list and "4" is never
                    // put. If files has exactly firstGroupSize entries, only "4" is put; if it has
                    // fewer, neither key is put.
                    if (i != firstGroupSize) {
                        pathList.add(files.get(i));

                        // The map holds the list by reference, so "4" is put once the last file of
                        // the first group has been added.
                        if (i == firstGroupSize - 1) {
                            filePath.put("4", pathList);
                        }
                    }

                    if (i == firstGroupSize) {
                        // From here on, pathList is the "8" list, so files after this index are
                        // appended to it.
                        pathList = new ArrayList<>();
                        pathList.add(files.get(i));
                        filePath.put("8", pathList);
                    }
                }

                DocUploadReqModel docUploadReqModel = new DocUploadReqModel();
                docUploadReqModel.setFilePath("filePath", filePath);
                new com.google.gson.Gson().toJson(docUploadReqModel);
                // onApiResponse handles the DOCUMENT_UPLOAD reply and hides the progress shown in
                // onClick.
                ApiRequest apiRequest = new ApiRequest(RequestType.DOCUMENT_UPLOAD, docUploadReqModel);
                eventBus.sendRequest(apiRequest);
            } else if (status == 999) {
                ((ESBankKYCJourneyActivity) this.context).showProgress(false);
                // Statuses 999 and 111 each hide the progress and show their own message; any
                // status other than 200, 999 or 111 takes no branch.
                DialogHelper.showError(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (status == 111) {
                ((ESBankKYCJourneyActivity) this.context).showProgress(false);
                DialogHelper.showError(getResources().getString(R.string.file_already_exist), rootView);
            }

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }
}
