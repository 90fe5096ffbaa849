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

/**
 * Abstract binding for fragment_loan_statement_more_details. It holds eight views set once in the
 * constructor.
 */
public abstract class LoanStatementMoreDetailsBinding extends ViewDataBinding {

    /**
     * Assignment is by position, not by parameter name. pageText is the int passed to
     * ViewDataBinding as the local field count, cardView fills cardRoot, container fills
     * rootLayout, amountIcon fills leftIcon, iconImage fills rightIcon, pageTitle fills
     * subtitleText and title fills amountText.
     */
    protected LoanStatementMoreDetailsBinding(Object root, View view, int pageText,
                                              MaterialCardView cardView, ConstraintLayout container,
                                              AppCompatImageView amountIcon, AppCompatImageView iconImage,
                                              RecyclerView list, AppCompatTextView titleText,
                                              AppCompatTextView pageTitle, AppCompatTextView title,
                                              AppCompatImageView imgBack, AppCompatTextView txtDownloadDocuments
    ) {
        super(root, view, pageText);
        this.imgBack = imgBack;
        this.txtDownloadDocuments = txtDownloadDocuments;
        this.cardRoot = cardView;
        this.rootLayout = container;
        this.leftIcon = amountIcon;
        this.rightIcon = iconImage;
        this.itemList = list;
        this.titleText = titleText;
        this.subtitleText = pageTitle;
        this.amountText = title;
    }

    @NonNull
    public static LoanStatementMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the inflated layout's binding is of another type.
     */
    @Deprecated
    @NonNull
    public static LoanStatementMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent, Object bindingComponent) {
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
