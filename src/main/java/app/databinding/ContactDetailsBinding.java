/*
 * Binds an existing contact-details view tree, with a card, email and mobile inputs with their
 * layouts, a heading text and a divider, into one holder with a typed field for each view. Only
 * bind creates instances. It looks the views up in a fixed order and builds the holder only if all
 * seven are found. Otherwise it throws, naming the first ID that was missing.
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

import androidx.viewbinding.ViewBindings;

public final class ContactDetailsBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextInputEditText edEmailId;

    @NonNull
    public final TextInputEditText edMobileNumber;

    @NonNull
    public final TextInputLayout inputLayoutEmailAddress;

    @NonNull
    public final TextInputLayout inputLayoutMobileNumber;

    @NonNull
    public final AppCompatTextView contactText;

    @NonNull
    public final View divider;

    /**
     * The parameter names differ from the field names: emailInput becomes edEmailId, mobileInput
     * becomes edMobileNumber, and emailLayout and mobileLayout become the inputLayout fields.
     * Callers must pass the arguments in this order.
     */
    private ContactDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull TextInputEditText emailInput, @NonNull TextInputEditText mobileInput, @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout mobileLayout, @NonNull AppCompatTextView contactText, @NonNull View divider) {
        this.rootView = rootView;
        this.card = card;
        this.edEmailId = emailInput;
        this.edMobileNumber = mobileInput;
        this.inputLayoutEmailAddress = emailLayout;
        this.inputLayoutMobileNumber = mobileLayout;
        this.contactText = contactText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below names the missing one.
        int id;
        // The lookups stop at the first null. For example, if the card is found but
        // ed_mobile_number is absent, the block breaks with id set to that ID, and the later
        // lookups never run.
        missingId: {
            id = R.id.card_main;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.ed_email_id;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.ed_mobile_number;
            TextInputEditText mobileInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) {
                break missingId;
            }

            id = R.id.input_layout_email_address;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.input_layout_mobile_number;
            TextInputLayout mobileLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (mobileLayout == null) {
                break missingId;
            }

            id = R.id.txt_contact_details;
            AppCompatTextView contactText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (contactText == null) {
                break missingId;
            }

            // Only this lookup is kept as a plain View with no cast, so any view type with this ID
            // is accepted as the divider.
            id = R.id.view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so a rootView that is not a ConstraintLayout
            // fails here with ClassCastException rather than with the missing-view error.
            return new ContactDetailsBinding((ConstraintLayout) rootView, card, emailInput,
                    mobileInput, emailLayout, mobileLayout, contactText, divider);
        }
        // getResourceName gives the full package:id/name form of the ID that failed, which goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
