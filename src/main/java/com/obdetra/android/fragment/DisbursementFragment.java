package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/**
 * The third-party disbursal once done (arguments thirdPartyApprovalVo, tpDisbursement).
 */
public class DisbursementFragment extends Fragment {
    public DisbursementFragment() {
        super(R.layout.fragment_escash_disburse);
    }
}
