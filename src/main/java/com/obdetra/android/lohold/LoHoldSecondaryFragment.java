package com.obdetra.android.lohold;

import androidx.fragment.app.Fragment;


/**
 * Second page of the loan-on-hold panel; back from it goes to AnchoredInfoFragment.
 */
public class LoHoldSecondaryFragment extends Fragment {

}
