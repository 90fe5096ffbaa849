/*
 * Fills the charges dialog from the parent screen's active loan when the view is created. Each of
 * the four charge rows gets a label and a formatted amount through show. The total row comes from
 * the total charge in the loan-wise data, not from adding up the rows. If the parent is another
 * screen or has no active loan, the rows keep their layout text; the OK button dismisses the
 * dialog in every case.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.LoanwiseData;
import com.obdetra.android.utility.Utility;

/**
 * The charges of the loan shown by the parent {@link ESRepaymentActiveLoanDetailsFragment}
 * (opened on its child fragment manager): late payment, bounce and legal charges and their total.
 * A charge the server did not send shows as 0.
 */
public class ESRepaymentLoanChargesDialogFragment extends DialogFragment {

    /**
     * The simple class name, for use as this dialog's fragment tag.
     */
    public static final String TAG = ESRepaymentLoanChargesDialogFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_es_loan_charges, container, false);
        Utility utility = Utility.getInstance(view.getContext());
        if (getParentFragment() instanceof ESRepaymentActiveLoanDetailsFragment
                && ((ESRepaymentActiveLoanDetailsFragment) getParentFragment()).activeLoan != null) {
            // The loan is read from the parent each time the view is built, so a reopened dialog
            // shows whichever loan the parent holds at that moment.
            LoanwiseData data = ((ESRepaymentActiveLoanDetailsFragment) getParentFragment()).activeLoan.getLoanwiseData();
            LoanwiseData.Charges charges = data.getCharges();
            // When there is no charges object, only the four rows stay unfilled; the total is
            // still shown.
            if (charges != null) {
                show(view, R.id.text_view_late_payment_charge, "Late payment charges", charges.getLatePaymentCharge(), utility);
                show(view, R.id.text_view_presentation_bounce, "Presentation bounce charges", charges.getPresentationBounce(), utility);
                show(view, R.id.text_view_registration_bounce, "Registration bounce charges", charges.getRegistrationBounce(), utility);
                show(view, R.id.text_view_legal_fees, "Legal fees", charges.getLegalFees(), utility);
            }
            ((TextView) view.findViewById(R.id.text_view_total_charges)).setText("Total charges: "
                    + utility.formatAmount(String.valueOf(data.getTotalCharge() == null ? 0 : data.getTotalCharge())));
        }
        view.findViewById(R.id.text_view_alert_ok).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * A null amount becomes 0 before formatting, so a missing late payment charge shows as "Late
     * payment charges: " followed by formatAmount of "0".
     */
    private static void show(View root, int id, String label, Integer amount, Utility utility) {
        ((TextView) root.findViewById(id)).setText(label + ": " + utility.formatAmount(String.valueOf(amount == null ? 0 : amount)));
    }
}
