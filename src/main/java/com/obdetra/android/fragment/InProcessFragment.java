package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/**
 * Tells the user that what they sent is being reviewed: "param2" is the heading and "param3" the
 * message ("param1" names the state, e.g. INPROCESS).
 */
public class InProcessFragment extends Fragment {

    public InProcessFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_process, container, false);
        Bundle args = getArguments();
        if (args != null) {
            ((TextView) view.findViewById(R.id.tvInProcessTitle)).setText(args.getString("param2"));
            ((TextView) view.findViewById(R.id.tvInProcessMessage)).setText(args.getString("param3"));
        }
        return view;
    }
}
