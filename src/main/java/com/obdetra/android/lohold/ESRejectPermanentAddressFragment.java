package com.obdetra.android.lohold;

import androidx.fragment.app.Fragment;

/** The loan-on-hold panel's permanent address proof step. */
public class ESRejectPermanentAddressFragment extends Fragment {
}
