/*
 * Inflates the security-question layout and sets the host's title to the security question title
 * each time the screen resumes. The host is found through FragmentContainer in onAttach; when the
 * host does not implement it, the title is left as it is.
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
 * Salary-card screen for the security questions of the full KYC (ESSalaryCardActivity's SECURITY_QUESTION).
 */
public class SecurityQuestionFragment extends Fragment {

    /**
     * Null unless the attaching context implements FragmentContainer; onResume only uses it when
     * it is set.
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
        return inflater.inflate(R.layout.fragment_sc_security_question, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume rather than once, so the security question title returns whenever
        // this screen comes back to the front.
        if (fragmentContainer != null)
            fragmentContainer.setTitle(getString(R.string.salary_card_security_question_title));
    }
}
