/*
 * Binds the dynamic tile item (item_tile_dynamic): a card, a content ConstraintLayout, a shimmer
 * container and a plain view, all stored by the constructor and reachable after inflate. Inflation
 * follows the same two-step path as the other data bindings. The three-argument inflate supplies
 * the default component, and the four-argument one calls inflateInternal with this layout id and
 * casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class TileDynamicBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final ConstraintLayout clWebView;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final View view;

    protected TileDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardRoot, ConstraintLayout clContent,
            ShimmerFrameLayout shimmerLayout, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        // The field names differ from the constructor's parameter names: clContent becomes
        // clWebView, shimmerLayout becomes shimmerContainer and viewDivider becomes view, so
        // callers must use the field names.
        this.clWebView = clContent;
        this.shimmerContainer = shimmerLayout;
        this.view = viewDivider;
    }

    @NonNull
    public static TileDynamicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TileDynamicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (TileDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tile_dynamic, root, attachToRoot, component);
    }
}
