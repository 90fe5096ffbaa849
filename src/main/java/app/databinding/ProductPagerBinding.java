/*
 * Binds the two children of a product pager layout, a ViewPager2 and its DotsIndicator, under a
 * ConstraintLayout root. bind looks up the indicator first and the pager second, throwing a
 * NullPointerException that names the first missing ID. getRoot returns the outer view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ProductPagerBinding {


    @NonNull
    public static ProductPagerBinding bind(@NonNull View view) {
        // If the indicator is missing, i is still R.id.dots_indicator_product at the throw. If
        // only the pager is missing, i has moved on to R.id.vp_product, so the message always
        // names the view that was not found.
        int i = R.id.dots_indicator_product;
        DotsIndicator dotsIndicatorProduct = (DotsIndicator) ViewBindings.findChildViewById(view, i);
        if (dotsIndicatorProduct != null) {
            i = R.id.vp_product;
            ViewPager2 vpProduct = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (vpProduct != null) {
                return new ProductPagerBinding((ConstraintLayout) view, dotsIndicatorProduct, vpProduct);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private ProductPagerBinding(@NonNull ConstraintLayout root,
                               @NonNull DotsIndicator dotsIndicatorProduct,
                               @NonNull ViewPager2 vpProduct) {
        this.root = root;
        this.dotsIndicator = dotsIndicatorProduct;
        this.vpProduct = vpProduct;
    }

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final ViewPager2 vpProduct;
}
