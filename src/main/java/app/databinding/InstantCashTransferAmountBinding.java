/*
 * Gives typed access to the views of the fragment_instant_cash_transfer_amount layout. Both static
 * inflate methods end by handing that layout id to ViewDataBinding.inflateInternal. The instance
 * it returns carries buttons, cards, text and image views, a recycler view, a scroll view and two
 * nested bindings, each in a final field fixed at construction. Two of those fields,
 * toolbarBinding and cardToolbar, hold the same toolbar binding object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class InstantCashTransferAmountBinding extends ViewDataBinding {

    /**
     * Arguments are matched to fields by position, and several are renamed on the way:
     * primaryButton becomes btnChooseTenure, firstImage becomes imgEditAmount, secondImage becomes
     * ivInfo, includedBinding becomes shimmerViewContainer, actionButton becomes txtApplyPromoCode
     * and dividerLine becomes viewDivider. Callers must therefore keep to the exact parameter
     * order.
     */
    protected InstantCashTransferAmountBinding(Object bindingComponent, View root, int localFieldCount,
                                               Barrier barrier, MaterialButton primaryButton,
                                               MaterialButton secondaryButton, MaterialCardView firstCard,
                                               MaterialCardView secondCard, CommonToolbarBinding toolbarBinding,
                                               AppCompatTextView titleText, AppCompatImageView firstImage,
                                               AppCompatImageView secondImage, RecyclerView recyclerView,
                                               NestedScrollView scrollView, BindingViewHelper includedBinding,
                                               MaterialButton actionButton, AppCompatTextView captionText,
                                               AppCompatTextView bodyText, AppCompatTextView footerText,
                                               View dividerLine) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.btnChooseTenure = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        // Both toolbarBinding and cardToolbar receive the same toolbarBinding argument. They are
        // one binding under two names, so any change made through one field shows through the
        // other.
        this.toolbarBinding = toolbarBinding;
        this.cardToolbar = toolbarBinding;
        this.titleText = titleText;
        this.imgEditAmount = firstImage;
        this.ivInfo = secondImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shimmerViewContainer = includedBinding;
        this.txtApplyPromoCode = actionButton;
        this.captionText = captionText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.viewDivider = dividerLine;
    }

    /**
     * This is the non-deprecated entry point. Callers need only the inflater, the parent and the
     * attach flag, because the default component is filled in for them.
     */
    @NonNull
    public static InstantCashTransferAmountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // Delegates to the four-argument form, passing the value of androidx.databinding.DataBindingUtil.getDefaultComponent()
        // as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstantCashTransferAmountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only when this layout resource is bound to
        // InstantCashTransferAmountBinding. With attachToParent true, the inflated root is added
        // to parent. With it false, parent only supplies the root's layout parameters.
        return (InstantCashTransferAmountBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_instant_cash_transfer_amount, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton btnChooseTenure;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    /**
     * This is a nested binding for the toolbar, not a single View, so its own views are reached
     * through it.
     */
    @NonNull
    public final CommonToolbarBinding toolbarBinding;

    /** The toolbar include under the name the screens use (card_toolbar). */
    @NonNull
    public final CommonToolbarBinding cardToolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView imgEditAmount;
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Holds the includedBinding argument, which is a BindingViewHelper rather than a plain View.
     */
    @NonNull
    public final BindingViewHelper shimmerViewContainer;
    @NonNull
    public final MaterialButton txtApplyPromoCode;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View viewDivider;
}
