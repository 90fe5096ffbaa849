/*
 * Inflates the salary-card error layout and puts the "msg" argument into its tv_message view.
 */
package com.obdetra.android.salarycard.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obdetra.android.R;

/** Shows the message given as argument "msg" on the salary-card screen. */
public class ErrorMessageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_error_message, container, false);
        // With no arguments, the view keeps the layout's own text. A bundle without "msg" gives
        // null, which setText shows as empty.
        if (getArguments() != null)
            ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString("msg"));
        return view;
    }
}
