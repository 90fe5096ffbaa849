package com.obdetra.android.salarycard.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Shows the salary card's message ("msg" argument) for a step the customer cannot complete. */
public class ErrorMessageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setText(requireArguments().getString("msg"));
        return message;
    }
}
