/*
 * Holds the views of the dashboard coupons card: the card, a coupon RecyclerView, a shimmer
 * container, a view-more text and an empty-state text. It carries no data variable, so after
 * inflate loads R.layout.item_dash_coupons, callers fill the list and texts through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemDashCouponsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final RecyclerView rvCoupons;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final AppCompatTextView tvViewMoreOffers;
    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Arguments are stored by position. couponList goes to rvCoupons, shimmerLayout goes to
     * shimmerContainer, and titleText goes to tvViewMoreOffers, so the title argument is the
     * view-more text.
     */
    protected ItemDashCouponsBinding(final Object bindingComponent, final View view, final int localFieldCount, final MaterialCardView card, final RecyclerView couponList, final ShimmerFrameLayout shimmerLayout, final AppCompatTextView titleText, final AppCompatTextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.rvCoupons = couponList;
        this.shimmerContainer = shimmerLayout;
        this.tvViewMoreOffers = titleText;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ItemDashCouponsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDashCouponsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // This overload takes an explicit binding component instead of the default one and is
        // marked deprecated. New callers go through the three-argument form.
        return (ItemDashCouponsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_dash_coupons, viewGroup, attachToRoot, component);
    }
}
