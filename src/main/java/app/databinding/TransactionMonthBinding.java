/*
 * Binds the item_transaction_month_view layout, whose root is a ConstraintLayout holding one date
 * text view. Unlike the data-binding classes, it looks the view up itself: inflate builds the view
 * tree, and bind finds tvDate and wraps both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

public final class TransactionMonthBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textDate;

    private TransactionMonthBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textDate) {
        this.rootView = rootView;
        this.textDate = textDate;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionMonthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.item_transaction_month_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionMonthBinding bind(@NonNull View rootView) {
        
        final int id = R.id.tvDate;
        // Searches the root's descendants. A layout without tvDate yields null, which becomes a
        // NullPointerException naming the missing id.
        final AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
        if (textDate == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new TransactionMonthBinding((ConstraintLayout) rootView, textDate);
    }
}
