/*
 * Reads the proof name and the serialized address in onCreate. When the view is built, the name
 * becomes the caption, and if an address came its five parts are copied into the matching fields.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.AddressDetails;

/**
 * Permanent address step of the KYC journey: the address proof's name ("docName") and, when the
 * journey status had one, the address on record ("address") to confirm.
 */
public class PermanentAddressFragment extends ESBaseFragment {

    private String docName;
    private AddressDetails address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            docName = getArguments().getString("docName");
            // A missing "address" key leaves this null, which skips the prefill below; the cast
            // expects an AddressDetails under that key.
            address = (AddressDetails) getArguments().getSerializable("address");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.kyc_permanent_address, container, false);
        ((TextView) rootView.findViewById(R.id.tvCaption)).setText(docName);
        if (address != null) {
            ((EditText) rootView.findViewById(R.id.etFlatNo)).setText(address.getAddressLine1());
            ((EditText) rootView.findViewById(R.id.etCompleteAddress)).setText(address.getAddressLine2());
            ((EditText) rootView.findViewById(R.id.etArea)).setText(address.getLandmark());
            ((EditText) rootView.findViewById(R.id.etCity)).setText(address.getCity());
            ((EditText) rootView.findViewById(R.id.etPincode)).setText(address.getPincode());
        }
        return rootView;
    }
}
