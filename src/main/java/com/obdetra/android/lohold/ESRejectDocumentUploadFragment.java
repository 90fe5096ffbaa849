package com.obdetra.android.lohold;

import androidx.fragment.app.Fragment;

/**
 * The loan-on-hold panel's bank document upload; its "type" argument is the document's proof id
 * (10 cancelled cheque, 85 passbook).
 */
public class ESRejectDocumentUploadFragment extends Fragment {
}
