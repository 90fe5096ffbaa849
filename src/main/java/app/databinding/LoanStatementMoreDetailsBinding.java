/*
 * Gives typed access to the views of the fragment_loan_statement_more_details layout. The static
 * inflate methods pass that layout id to ViewDataBinding.inflateInternal and cast the result. The
 * returned instance holds a card, a root layout, two side icons, an item list, three text views,
 * imgBack and txtDownloadDocuments, all in final fields set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LoanStatementMoreDetailsBinding extends ViewDataBinding {

    /**
     * imgBack and txtDownloadDocuments come last in the parameter list, even though their fields
     * are assigned first. Only parameter position matters to callers, since each argument goes to
     * its own field and the order of assignment has no effect.
     */
    protected LoanStatementMoreDetailsBinding(Object bindingComponent, View view, int localFieldCount,
                                              MaterialCardView cardRoot, ConstraintLayout rootLayout,
                                              AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                              RecyclerView itemList, AppCompatTextView titleText,
                                              AppCompatTextView subtitleText, AppCompatTextView amountText,
                                              AppCompatImageView imgBack, AppCompatTextView txtDownloadDocuments
    ) {
        // Java requires the super call to come first, so the root view and localFieldCount reach
        // ViewDataBinding before any child field is set.
        super(bindingComponent, view, localFieldCount);
        this.imgBack = imgBack;
        this.txtDownloadDocuments = txtDownloadDocuments;
        this.cardRoot = cardRoot;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    /**
     * This is the non-deprecated entry point. Passing attachToParent as true adds the inflated
     * root to parent as well as returning the binding.
     */
    @NonNull
    public static LoanStatementMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoanStatementMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent, Object bindingComponent) {
        // The cast assumes the layout resource is bound to LoanStatementMoreDetailsBinding. If it
        // is bound to another class, the cast fails with a ClassCastException.
        return (LoanStatementMoreDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_loan_statement_more_details, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatTextView txtDownloadDocuments;
}
