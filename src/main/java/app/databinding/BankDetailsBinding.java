/*
 * Holds typed references to the views of a bank-details layout and builds them from an already
 * inflated root through bind. bind looks up each required child ID in a fixed order and records
 * the ID before each search. The first lookup that returns null breaks out of a labeled block, and
 * the recorded ID is turned into a resource name for the thrown NullPointerException. Only when
 * every lookup succeeds is the root cast and handed, with the children, to the private
 * constructor, so each field of a returned instance is non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class BankDetailsBinding {


    /**
     * Kept private and exposed only through getRoot; it is the same view object that was passed to
     * bind.
     */
    @NonNull

    private final ConstraintLayout rootLayout;


    @NonNull

    public final MaterialCardView cardView;


    @NonNull

    public final TextInputEditText edAccountNumber;


    @NonNull

    public final TextInputEditText edBankName;


    @NonNull

    public final TextInputEditText edConfirmAccountNumber;


    @NonNull

    public final TextInputEditText edIfscCode;


    @NonNull

    public final TextInputLayout inputLayoutAccountNumber;


    @NonNull

    public final TextInputLayout inputLayoutBankName;


    @NonNull

    public final TextInputLayout inputLayoutConfirmAccountNumber;


    @NonNull

    public final TextInputLayout inputLayoutIfscCode;


    @NonNull

    public final AppCompatTextView bankDetailText;


    @NonNull

    public final MaterialTextView txtBranchName;


    @NonNull

    public final View divider;


    /**
     * Private, so instances come only from within this class, which here means bind. Arguments are
     * positional and several share a type, so a swapped pair would still compile. Parameter names
     * differ from field names, for example accountNumberInput is stored in edAccountNumber.
     */
    private BankDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView cardView, @NonNull TextInputEditText accountNumberInput, @NonNull TextInputEditText bankNameInput, @NonNull TextInputEditText confirmAccountNumberInput, @NonNull TextInputEditText ifscCodeInput, @NonNull TextInputLayout accountNumberLayout, @NonNull TextInputLayout bankNameLayout, @NonNull TextInputLayout confirmAccountNumberLayout, @NonNull TextInputLayout ifscCodeLayout, @NonNull AppCompatTextView bankDetailText, @NonNull MaterialTextView branchNameText, @NonNull View divider) {

        this.rootLayout = rootLayout;

        this.cardView = cardView;

        this.edAccountNumber = accountNumberInput;

        this.edBankName = bankNameInput;

        this.edConfirmAccountNumber = confirmAccountNumberInput;

        this.edIfscCode = ifscCodeInput;

        this.inputLayoutAccountNumber = accountNumberLayout;

        this.inputLayoutBankName = bankNameLayout;

        this.inputLayoutConfirmAccountNumber = confirmAccountNumberLayout;

        this.inputLayoutIfscCode = ifscCodeLayout;

        this.bankDetailText = bankDetailText;

        this.txtBranchName = branchNameText;

        this.divider = divider;

    }


    /**
     * Returns the top-level view of the bound layout, typed as ConstraintLayout because bind casts
     * it.
     */
    @NonNull

    public ConstraintLayout getRoot() {

        return rootLayout;

    }


    /**
     * Expects rootView to be the inflated layout itself, not a parent of it, because the root is
     * cast to ConstraintLayout. Child lookups search the descendants of rootView.
     */
    @NonNull

    public static BankDetailsBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;

        // Any break leaves this block early and skips the return, so control falls through to the
        // error path below.
        missingId:
        {

            // Set before the search so the error message refers to this ID if the card is absent.
            id = R.id.card_main;

            // The cast does not check a null result; it throws ClassCastException if a view with
            // this ID exists but is not a MaterialCardView.
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card_main);

            if (cardView == null) {

                break missingId;
            }


            id = R.id.ed_account_number;

            TextInputEditText accountNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.ed_account_number);

            if (accountNumberInput == null) {

                break missingId;
            }


            id = R.id.ed_bank_name;

            TextInputEditText bankNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.ed_bank_name);

            if (bankNameInput == null) {

                break missingId;
            }


            id = R.id.ed_confirm_account_number;

            TextInputEditText confirmAccountNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.ed_confirm_account_number);

            if (confirmAccountNumberInput == null) {

                break missingId;
            }


            id = R.id.ed_ifsc_code;

            TextInputEditText ifscCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.ed_ifsc_code);

            if (ifscCodeInput == null) {

                break missingId;
            }


            id = R.id.input_layout_account_number;

            TextInputLayout accountNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_account_number);

            if (accountNumberLayout == null) {

                break missingId;
            }


            id = R.id.input_layout_bank_name;

            TextInputLayout bankNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_bank_name);

            if (bankNameLayout == null) {

                break missingId;
            }


            id = R.id.input_layout_confirm_account_number;

            TextInputLayout confirmAccountNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_confirm_account_number);

            if (confirmAccountNumberLayout == null) {

                break missingId;
            }


            id = R.id.input_layout_ifsc_code;

            TextInputLayout ifscCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_ifsc_code);

            if (ifscCodeLayout == null) {

                break missingId;
            }


            id = R.id.txt_bank_detail;

            AppCompatTextView bankDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_bank_detail);

            if (bankDetailText == null) {

                break missingId;
            }


            id = R.id.txt_branch_name;

            MaterialTextView branchNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_branch_name);

            if (branchNameText == null) {

                break missingId;
            }


            // Kept as a plain View, so no cast is needed and any view type carrying this ID is
            // accepted.
            id = R.id.view;

            View divider = ViewBindings.findChildViewById(rootView, R.id.view);

            if (divider == null) {

                break missingId;
            }


            // Runs only after all twelve children were found. The root cast still throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new BankDetailsBinding((ConstraintLayout) rootView, cardView, accountNumberInput, bankNameInput, confirmAccountNumberInput, ifscCodeInput, accountNumberLayout, bankNameLayout, confirmAccountNumberLayout, ifscCodeLayout, bankDetailText, branchNameText, divider);

        }

        // getResourceName converts the numeric ID into its package:type/name form so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);

        // Example: if ed_ifsc_code is missing, the checks for card_main through
        // ed_confirm_account_number pass, id is left at R.id.ed_ifsc_code, and the message is
        // "Missing required view with ID: " followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
