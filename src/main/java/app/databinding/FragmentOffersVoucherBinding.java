/*
 * Gives typed access to the views of the fragment_offers_voucher layout, so callers don't have to
 * look each one up by ID. inflate builds the view tree without attaching it, adds it to the parent
 * only when asked, and then hands the root to bind. bind looks up every required child in a fixed
 * order and builds the holder only when all of them are present; otherwise it throws. The toolbar
 * is wrapped in its own EngagementToolbarBinding rather than kept as a raw view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentOffersVoucherBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EngagementToolbarBinding cardToolbar;
    @NonNull
    public final ConstraintLayout clNoCashback;
    @NonNull
    public final AppCompatImageView appLogo;
    @NonNull
    public final RecyclerView rvTenure;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final AppCompatTextView noCashbackText;
    @NonNull
    public final AppCompatTextView tvOfferDes;
    private FragmentOffersVoucherBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EngagementToolbarBinding cardToolbar,
            @NonNull ConstraintLayout noCashbackLayout,
            @NonNull AppCompatImageView appLogo,
            @NonNull RecyclerView tenureList,
            @NonNull ShimmerFrameLayout shimmerContainer,
            @NonNull AppCompatTextView noCashbackText,
            @NonNull AppCompatTextView offerDescription) {
        this.rootView = rootView;
        this.cardToolbar = cardToolbar;
        this.clNoCashback = noCashbackLayout;
        this.appLogo = appLogo;
        this.rvTenure = tenureList;
        this.shimmerViewContainer = shimmerContainer;
        this.noCashbackText = noCashbackText;
        this.tvOfferDes = offerDescription;
    }
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static FragmentOffersVoucherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater resolve layout params from it, while false defers
        // attaching. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_offers_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FragmentOffersVoucherBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so on failure it still holds the ID of the
        // first view that was not found.
        int id;
        id = R.id.card_toolbar;
        View cardToolbar = ViewBindings.findChildViewById(rootView, id);
        if (cardToolbar != null) {
            // This nested bind runs before the remaining lookups and can throw on its own if the
            // toolbar's children are missing.
            EngagementToolbarBinding binding_cardToolbar = EngagementToolbarBinding.bind(cardToolbar);
            id = R.id.clNoCashback;
            ConstraintLayout noCashbackLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (noCashbackLayout != null) {
                id = R.id.img_applogo;
                AppCompatImageView appLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appLogo != null) {
                    id = R.id.rv_tenure;
                    RecyclerView tenureList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (tenureList != null) {
                        id = R.id.shimmer_view_container;
                        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shimmerContainer != null) {
                            id = R.id.tvNoCashback;
                            AppCompatTextView noCashbackText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (noCashbackText != null) {
                                id = R.id.tvOfferDes;
                                AppCompatTextView offerDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (offerDescription != null) {
                                    // The root must itself be a ConstraintLayout, or this cast
                                    // throws ClassCastException even when every child was found.
                                    return new FragmentOffersVoucherBinding((ConstraintLayout) rootView, binding_cardToolbar, noCashbackLayout, appLogo, tenureList, shimmerContainer, noCashbackText, offerDescription);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The lookups are nested ifs with no else branches, so any miss falls through to here. For
        // example, if img_applogo is absent, id still equals R.id.img_applogo and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
