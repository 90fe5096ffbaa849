/*
 * Looks up the coupon list by id in the fragment's inflated layout and clears the field on unbind.
 * ButterKnife.bind in onCreateView creates this binding and onDestroyView releases it.
 */
package com.obdetra.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESShopAmazonWelcomeFragment_ViewBinding implements Unbinder {
    private ESShopAmazonWelcomeFragment target;

    public ESShopAmazonWelcomeFragment_ViewBinding(ESShopAmazonWelcomeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a RecyclerView.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_amazon_coupon, "field 'mRecyclerView'"), R.id.recycler_view_amazon_coupon, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ESShopAmazonWelcomeFragment target = this.target;
        // A second unbind throws, so the fragment must release this binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
