package com.obdetra.android.fragment;

/**
 * "Reconfirm details" of the re-underwriting journey: the customer checks the professional
 * details on record and sends them again.
 */
public class ReconfirmDetailsFragment extends ProfessionalDetailsFragment {
}
