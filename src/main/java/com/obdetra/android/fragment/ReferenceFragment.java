package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;

/**
 * References step of the new KYC journey. It holds the reference list (ReferenceListFragment) in
 * R.id.frame_reference and hands it its own arguments: param1 personal e-mail, param2 verified,
 * param3 the references.
 */
public class ReferenceFragment extends ESBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_reference, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.frame_reference) == null) {
            ReferenceListFragment listFragment = new ReferenceListFragment();
            listFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.frame_reference, listFragment).commit();
        }
    }
}
