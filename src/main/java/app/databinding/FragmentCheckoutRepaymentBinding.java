/*
 * Binds the views of the fragment_checkout_repayment layout, including two RecyclerViews, a
 * NestedScrollView and a WebView, to final fields that callers use directly. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which creates the concrete binding and passes
 * the views to the protected constructor in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCheckoutRepaymentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardBody;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final MaterialCardView cardSummary;
    @NonNull
    public final AppCompatImageView imgBack;
    /**
     * Set from the constructor's scrollContainer argument, so the field and parameter names
     * differ.
     */
    @NonNull
    public final NestedScrollView mainView;
    /**
     * No adapter or layout manager is set in this class; code that uses these lists has to supply
     * both.
     */
    @NonNull
    public final RecyclerView recyclerPrimary;
    @NonNull
    public final RecyclerView recyclerSecondary;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textLabel1;
    @NonNull
    public final AppCompatTextView textLabel2;
    @NonNull
    public final AppCompatTextView textLabel3;
    @NonNull
    public final AppCompatTextView textLabel4;
    @NonNull
    public final AppCompatTextView textLabel5;
    @NonNull
    public final View dividerA;
    @NonNull
    public final View dividerB;
    @NonNull
    public final ConstraintLayout layoutLeft;
    /**
     * Receives the constructor's layoutRight argument, and webViewLayout receives layoutFooter, so
     * neither field can be matched to its parameter by name.
     */
    @NonNull
    public final ConstraintLayout viewSaveDetails;
    /**
     * The WebView is stored as it is passed in; nothing here loads content or changes its
     * settings.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final ConstraintLayout webViewLayout;

    /**
     * The int named index fills the base-class slot that the first binding calls localFieldCount,
     * so it is a field count and not a position. The view parameters are positional and several
     * share a type, so reordering them would compile but bind the wrong views.
     */
    protected FragmentCheckoutRepaymentBinding(Object component,
                                               View root,
                                               int index,
                                               MaterialCardView cardBody,
                                               ConstraintLayout layoutTop,
                                               ConstraintLayout layoutContent,
                                               MaterialCardView cardSummary,
                                               AppCompatImageView imageIcon,
                                               NestedScrollView scrollContainer,
                                               RecyclerView recyclerPrimary,
                                               RecyclerView recyclerSecondary,
                                               AppCompatTextView textTitle,
                                               AppCompatTextView textLabel1,
                                               AppCompatTextView textLabel2,
                                               AppCompatTextView textLabel3,
                                               AppCompatTextView textLabel4,
                                               AppCompatTextView textLabel5,
                                               View dividerA,
                                               View dividerB,
                                               ConstraintLayout layoutLeft,
                                               ConstraintLayout layoutRight,
                                               WebView webView,
                                               ConstraintLayout layoutFooter) {
        super(component, root, index);
        this.cardBody = cardBody;
        this.layoutTop = layoutTop;
        this.layoutContent = layoutContent;
        this.cardSummary = cardSummary;
        this.imgBack = imageIcon;
        this.mainView = scrollContainer;
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
        this.textTitle = textTitle;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.layoutLeft = layoutLeft;
        this.viewSaveDetails = layoutRight;
        this.webView = webView;
        this.webViewLayout = layoutFooter;
    }

    @NonNull
    public static FragmentCheckoutRepaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
        // Delegates with DataBindingUtil's default component. The parent supplies layout
        // parameters, and it becomes the attach target when attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCheckoutRepaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent,
                                                           Object component) {
        // The cast only succeeds because inflateInternal builds the binding for
        // R.layout.fragment_checkout_repayment; with a layout whose binding is not of this type,
        // it would throw ClassCastException at runtime.
        return (FragmentCheckoutRepaymentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_checkout_repayment,
                parent,
                attachToParent,
                component);
    }
}
