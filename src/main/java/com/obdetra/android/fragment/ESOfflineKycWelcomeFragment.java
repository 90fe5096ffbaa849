/*
 * Entry screen of the offline KYC flow. onAttach keeps the host context and, if the host
 * implements it, the KycFlowListener. onCreateView binds the terms checkbox and three click
 * handlers, and onDestroyView releases that binding. A tap on more instructions asks the host
 * activity to show the instruction fragment. A tap on download passes the checkbox itself to the
 * listener, so the listener reads its state at call time. A tap on the terms text opens a terms
 * sheet through Utility.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESOfflineKYCActivity;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.utility.Utility;

public class ESOfflineKycWelcomeFragment extends Fragment {

    private Context context;
    private KycFlowListener listener;
    /**
     * Returned by bind and released in onDestroyView, so each new view of this fragment gets a
     * fresh binding.
     */
    private Unbinder unbinder;

    @BindView(R.id.cbAccept)
    CheckBox cbTermsCondition;

    public ESOfflineKycWelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof KycFlowListener) {
            listener = (KycFlowListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esoffline_kyc_welcome, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unbinding when no binding exists, and the field is nulled so a repeat call does
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The context is cast to ESOfflineKYCActivity, so this fragment must be hosted by that
     * activity. A new instruction fragment instance is created on each tap.
     */
    @OnClick(R.id.tvMoreInstruction)
    public void openInstruction() {
        ((ESOfflineKYCActivity) context).replaceFragment(new
                ESOfflineKycInstructionFragment(), true);
    }

    @OnClick(R.id.btnDownloadAadhaar)
    public void downloadAadhaar() {
        // Passes the checkbox view rather than its checked value.
        listener.downloadAadhaar(true, cbTermsCondition);
    }

    @OnClick(R.id.tvTermsCondition)
    public void openTermConditions() {
        // The terms address is fixed here; a different terms page needs a change to this string.
        String termsUrl = "https://dms.example/kyc-terms-conditions";
        Utility.getInstance(context).showTncSheet(termsUrl);
    }
}
