/*
 * Reads the smart-repay flag once from the arguments, then hands it with the chosen document name
 * to a new DocumentUploadFragment, which is pushed through the host callback.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment;

/**
 * Bank proof choice after a failed penny drop: passbook, cheque leaf or bank statement. The chosen
 * document opens the upload screen (status 1) under its name, as the journey does for smart repay.
 */
public class PennyDropDocFragment extends ESBaseFragment {

    private boolean isFromSmartRepay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default false, and getBoolean also gives false when
        // the key is absent.
        if (getArguments() != null) {
            isFromSmartRepay = getArguments().getBoolean("isFromSmartRepay");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.kyc_penny_drop_doc_input_type, container, false);
        // The three buttons differ only in the docName string passed to openUpload, which is the
        // name the upload screen receives.
        rootView.findViewById(R.id.btnBankPassbook).setOnClickListener(view -> openUpload("Bank Passbook"));
        rootView.findViewById(R.id.btnChequeLeaf).setOnClickListener(view -> openUpload("Cheque Leaf"));
        rootView.findViewById(R.id.btnBankStatement).setOnClickListener(view -> openUpload("Bank Statement"));
        return rootView;
    }

    private void openUpload(String docName) {
        Bundle bundle = new Bundle();
        bundle.putString("docName", docName);
        // Status 1 is fixed for every document chosen here.
        bundle.putInt("status", 1);
        bundle.putBoolean("isFromSmartRepay", isFromSmartRepay);
        DocumentUploadFragment uploadFragment = new DocumentUploadFragment();
        uploadFragment.setArguments(bundle);
        // When no host callback is attached, the bundle and fragment are built but the tap shows
        // nothing.
        if (callback != null) {
            callback.addFragment(uploadFragment, true);
        }
    }
}
