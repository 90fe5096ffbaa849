package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/**
 * The third-party disbursal while pending (arguments thirdPartyApprovalVo, tpDisbursement).
 */
public class DisbursementPendingFragment extends Fragment {
    public DisbursementPendingFragment() {
        super(R.layout.fragment_escash_disburse);
    }
}
