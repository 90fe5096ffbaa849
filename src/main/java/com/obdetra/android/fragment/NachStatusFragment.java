package com.obdetra.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/**
 * Auto-payment (NACH) status screen. It shows the title, sub-title and, when asked, the account
 * number it is given. errorReason is the step the hosts read: 1 to 3 end the journey on back.
 * With a target fragment, "done" goes back and hands the target its request code.
 */
public class NachStatusFragment extends ESBaseFragment {

    private int errorReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            errorReason = getArguments().getInt("errorReason");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_nach_status, container, false);
        Bundle args = getArguments();
        if (args != null) {
            ((TextView) rootView.findViewById(R.id.text_view_title)).setText(args.getString("title"));
            ((TextView) rootView.findViewById(R.id.text_view_sub_title)).setText(args.getString("subTitle"));
            TextView textViewAccountNo = rootView.findViewById(R.id.text_view_account_no);
            if (args.getBoolean("showAccountDetails")) {
                textViewAccountNo.setText(args.getString("accountNo"));
            } else {
                textViewAccountNo.setVisibility(View.GONE);
            }
        }
        rootView.findViewById(R.id.button_done).setOnClickListener(view -> onDone());
        return rootView;
    }

    private void onDone() {
        Fragment target = getTargetFragment();
        if (target != null) {
            if (callback != null) {
                callback.popFragment();
            }
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public int getStatus() {
        return errorReason;
    }

    public int getStep() {
        return errorReason;
    }
}
