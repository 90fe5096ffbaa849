/*
 * Shows a static education-fee information screen inside ESDisbursementActivity, setting its
 * toolbar title, hiding help and wiring the Next button to a NextClickListener.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.utility.ErrorLogger;

public class ESEducationFeeInfoFragment extends ESBaseFragment {

    @BindView(R.id.button_next) TextView mButtonNext;
    private final String logTag = ESEducationFeeInfoFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment system adds the returned view itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_eseducation_fee_info, container, false);
        context = rootView.getContext();
        // Binding has to follow inflation and come before mButtonNext is used below, or the field
        // would still be null.
        unbinder = ButterKnife.bind(this, rootView);
        ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.education_fee_screen_title));
        ((ESDisbursementActivity) context).setHelpVisible(false);
        // A failure while attaching the listener is logged and the screen is still returned, just
        // without a working Next button.
        try {
            mButtonNext.setOnClickListener(new NextClickListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the matching bind must have run, or unbinder
        // is not set.
        unbinder.unbind();
    }

}
