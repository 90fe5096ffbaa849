package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;


/**
 * Last page of the anchored sliding panel; back from it collapses the panel.
 */
public class AnchoredInfoFragment extends Fragment {

}
