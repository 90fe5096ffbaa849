package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;


/**
 * The third-party journey's KYC details step (argument thirdPartyApprovalVo).
 */
public class KycDetailsFragment extends Fragment {

}
