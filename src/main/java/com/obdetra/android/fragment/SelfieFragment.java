package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/**
 * The third-party journey's selfie step (argument thirdPartyId), on the selfie capture layout.
 */
public class SelfieFragment extends Fragment {
    public SelfieFragment() {
        super(R.layout.kyc_click_selfie);
    }
}
