/*
 * Holds direct references to every view of the main credit card dashboard tile, including a nested
 * CheckoutSummaryBinding used as a placeholder and two shimmer containers. No variables are bound
 * here, so callers inflate the tile with inflate and then set text and visibility on the fields
 * themselves. The constructor maps its positional view arguments onto fields whose names differ
 * from the parameter names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DashCreditCardMainBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardMainCc;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final AppCompatImageView icon3;
    @NonNull
    public final AppCompatImageView icon4;
    @NonNull
    public final AppCompatImageView ivCreditCardBackground;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * A whole binding of its own rather than a single view, so its views are reached through its
     * fields and not as fields of this class.
     */
    @NonNull
    public final app.databinding.CheckoutSummaryBinding shimmerPlaceholder;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerAmountContainer;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerNameContainer;
    @NonNull
    public final AppCompatTextView txtAvailableLimit;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView txtDisplayName;
    @NonNull
    public final View footerDivider;

    /**
     * Arguments are matched by position, not name: card becomes cardMainCc, icon5 becomes
     * ivCreditCardBackground, shimmerLoading1 and shimmerLoading2 become the amount and name
     * shimmer containers, and title and value become txtAvailableLimit and txtDisplayName. Several
     * arguments share a type, so swapping two of them still compiles but wires a field to the
     * wrong view.
     */
    protected DashCreditCardMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , View topDivider
        , View bottomDivider
        , AppCompatImageView icon1
        , AppCompatImageView icon2
        , AppCompatImageView icon3
        , AppCompatImageView icon4
        , AppCompatImageView icon5
        , LinearLayout contentLayout
        , app.databinding.CheckoutSummaryBinding shimmerPlaceholder
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLoading1
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLoading2
        , AppCompatTextView title
        , AppCompatTextView subtitle
        , AppCompatTextView label
        , AppCompatTextView value
        , View footerDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMainCc = card;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.ivCreditCardBackground = icon5;
        this.contentLayout = contentLayout;
        this.shimmerPlaceholder = shimmerPlaceholder;
        this.shimmerAmountContainer = shimmerLoading1;
        this.shimmerNameContainer = shimmerLoading2;
        this.txtAvailableLimit = title;
        this.subtitle = subtitle;
        this.label = label;
        this.txtDisplayName = value;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static DashCreditCardMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashCreditCardMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // Inflates item_dash_credit_card_main and returns its binding; when attachToRoot is true,
        // the new view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_credit_card_main,
            root, attachToRoot, component);
    }
}
