/*
 * Shows the offline KYC instructions with a terms checkbox and hands user actions to the host.
 * onAttach keeps the host as KycFlowListener when it implements that interface, and the
 * instruction rows come from the offline_kyc_instructions string array. The download button passes
 * the checkbox itself to the host so the host can read its state, and the terms link opens a
 * sheet.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import app.adapters2.InstructionsAdapter;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.utility.Utility;

public class ESOfflineKycInstructionFragment extends Fragment {

    @BindView(R.id.cb_terms_condition)
    CheckBox cbTermsCondition;
    @BindView(R.id.rv_instruction)
    RecyclerView rvInstruction;

    private Context context;
    private KycFlowListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // listener stays null when the host does not implement KycFlowListener.
        if(context instanceof KycFlowListener){
            listener = (KycFlowListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_esoffline_kyc_instructions, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is rebuilt from the string array on every resume, not once per view.
        RecyclerView.Adapter adapter = new InstructionsAdapter(getContext(), getResources().getStringArray(R.array.offline_kyc_instructions));
        rvInstruction.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_download_aadhaar)
    public void downloadAadhaar(){
        // Sends false together with the checkbox, leaving the check for accepted terms to the
        // listener.
        listener.onDownloadRequested(false, cbTermsCondition);
    }

    @OnClick(R.id.tv_terms_condition)
    public void openTermConditions(){
        // Opens the fixed terms page in a sheet through the shared Utility instance.
        Utility.getInstance(context).showTncSheet("https://docs.lender.example/kyc-terms-conditions");
    }
}
