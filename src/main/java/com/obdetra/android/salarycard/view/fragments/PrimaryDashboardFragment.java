/*
 * Inflates the salary card's dashboard layout and, on every resume, sets the host's title to the
 * salary card title. The host is reached through FragmentContainer, captured in onAttach, so a
 * host that does not implement it gets no title change.
 */
package com.obdetra.android.salarycard.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obdetra.android.R;
import com.obdetra.android.interfaces.FragmentContainer;

/**
 * The salary card's dashboard (ESSalaryCardActivity's PRIMARY_DASHBOARD), the first screen of its stack.
 */
public class PrimaryDashboardFragment extends Fragment {

    /**
     * Remains null for a host that is not a FragmentContainer, which is why onResume checks it
     * first.
     */
    private FragmentContainer fragmentContainer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentContainer)
            fragmentContainer = (FragmentContainer) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sc_primary_dashboard, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the salary card title is shown again whenever the dashboard
        // returns to the front.
        if (fragmentContainer != null)
            fragmentContainer.setTitle(getString(R.string.salary_card_title));
    }
}
