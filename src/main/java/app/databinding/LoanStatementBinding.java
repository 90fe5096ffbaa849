/*
 * Binds the fragment_loan_statement layout to typed final fields, reached through the two inflate
 * methods, which route through ViewDataBinding.inflateInternal and cast the result. The
 * constructor receives views by position under generic parameter names and stores several of them
 * in fields with other names. Because of this, the field a view lands in is decided by its place
 * in the argument list, not by the parameter name. One view, passed as debitLabel, is stored in
 * two fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class LoanStatementBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnDownloadSend;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton secondButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnTextCta;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardOne;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardFromDate;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardFromTo;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardFour;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNoOrders;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLoanFilter;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFour;

    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;

    /**
     * Holds a nested ContentLayoutBinding, not a view; it arrives as the toolbarBinding argument,
     * and its own views are reached through its fields or getRoot().
     */
    @androidx.annotation.NonNull
    public final app.databinding.ContentLayoutBinding loadingView;

    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView nsvLoanStatement;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView transactionList;

    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView tvError;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView openingBalanceLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView closingBalanceLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView creditLabel;

    /**
     * Refers to the same view object as fromDateLabel, so a setText on either field changes the
     * one widget.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView debitLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateRangeLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView filterLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView monthLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView yearLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyLabel;

    @androidx.annotation.NonNull
    public final android.view.View dividerLine;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView fromDateLabel;


    /**
     * Maps arguments to fields by position. firstButton becomes btnDownloadSend and thirdButton
     * becomes btnTextCta; cardTwo and cardThree become cardFromDate and cardFromTo; contentLayout
     * becomes clNoOrders; iconOne and iconTwo become imgBack and imgLoanFilter; scrollView becomes
     * nsvLoanStatement; headingText becomes tvError. Many neighbours share a type, so swapping two
     * arguments compiles but binds the wrong views.
     */
    protected LoanStatementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton, com.google.android.material.button.MaterialButton thirdButton
        , com.google.android.material.card.MaterialCardView cardOne, com.google.android.material.card.MaterialCardView cardTwo, com.google.android.material.card.MaterialCardView cardThree
        , com.google.android.material.card.MaterialCardView cardFour, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatImageView iconOne
        , androidx.appcompat.widget.AppCompatImageView iconTwo, androidx.appcompat.widget.AppCompatImageView iconThree, androidx.appcompat.widget.AppCompatImageView iconFour
        , com.google.android.material.imageview.ShapeableImageView avatarImage, app.databinding.ContentLayoutBinding toolbarBinding, androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView transactionList, com.google.android.material.textview.MaterialTextView headingText, androidx.appcompat.widget.AppCompatTextView openingBalanceLabel
        , androidx.appcompat.widget.AppCompatTextView closingBalanceLabel, androidx.appcompat.widget.AppCompatTextView creditLabel, androidx.appcompat.widget.AppCompatTextView debitLabel
        , androidx.appcompat.widget.AppCompatTextView dateRangeLabel, androidx.appcompat.widget.AppCompatTextView filterLabel, androidx.appcompat.widget.AppCompatTextView monthLabel
        , androidx.appcompat.widget.AppCompatTextView yearLabel, androidx.appcompat.widget.AppCompatTextView emptyLabel, android.view.View dividerLine
        ) {
        // Must come before the field assignments; ViewDataBinding keeps the root passed here for
        // getRoot().
        super( _bindingComponent, _root, _localFieldCount);
        this.btnDownloadSend = firstButton;
        this.secondButton = secondButton;
        this.btnTextCta = thirdButton;
        this.cardOne = cardOne;
        this.cardFromDate = cardTwo;
        this.cardFromTo = cardThree;
        this.cardFour = cardFour;
        this.clNoOrders = contentLayout;
        this.imgBack = iconOne;
        this.imgLoanFilter = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.avatarImage = avatarImage;
        // The toolbarBinding argument is kept under the name loadingView; no field of this class
        // is named toolbarBinding.
        this.loadingView = toolbarBinding;
        this.nsvLoanStatement = scrollView;
        this.transactionList = transactionList;
        this.tvError = headingText;
        this.openingBalanceLabel = openingBalanceLabel;
        this.closingBalanceLabel = closingBalanceLabel;
        this.creditLabel = creditLabel;
        this.debitLabel = debitLabel;
        this.dateRangeLabel = dateRangeLabel;
        this.filterLabel = filterLabel;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        this.emptyLabel = emptyLabel;
        this.dividerLine = dividerLine;
        // Has no parameter of its own: fromDateLabel receives the debitLabel argument, so it and
        // debitLabel always hold the same reference, and it is set after every other field.
        this.fromDateLabel = debitLabel;
    }

    /**
     * Fills in DataBindingUtil's default binding component, which is null unless one was set with
     * setDefaultComponent.
     */
    @androidx.annotation.NonNull
    public static LoanStatementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload for callers that supply their own binding component.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static LoanStatementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_loan_statement into root when attachToRoot is true, or uses root only
        // for layout params when it is false; a null root leaves the view detached with no parent
        // params. The cast throws ClassCastException if the returned binding is of another type.
        return (LoanStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loan_statement, root, attachToRoot, bindingComponent);
    }
}
