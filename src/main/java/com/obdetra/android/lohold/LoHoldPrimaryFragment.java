package com.obdetra.android.lohold;

import androidx.fragment.app.Fragment;


/**
 * First page of the loan-on-hold panel; back from it goes to LoHoldSecondaryFragment (or, from step level 2, AnchoredInfoFragment).
 */
public class LoHoldPrimaryFragment extends Fragment {

}
