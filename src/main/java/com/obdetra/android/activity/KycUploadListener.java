package com.obdetra.android.activity;

import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.utility.FileUploadHelper;

import java.util.ArrayList;

/**
 * The offline KYC file's upload: once stored, its keys go with the SDK result in the
 * DOCUMENT_UPLOAD request; a failed upload hides the progress and shows the error for its status.
 */
class KycUploadListener implements FileUploadHelper.ApiResponseListener {

    private final ESOfflineKYCActivity activity;

    KycUploadListener(ESOfflineKYCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadResult(ArrayList<String> urls, int status) {
        if (status == 200) {
            ESOfflineKYCActivity.uploadDocuments(activity, urls);
        } else {
            activity.showProgress(false);
            DialogHelper.showErrorDialog(status, activity.getWindow().getDecorView());
        }
    }
}
