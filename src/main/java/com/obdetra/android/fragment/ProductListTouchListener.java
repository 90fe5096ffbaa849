package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.helper.ItemTouchListener;

/** A tap on a product of the shop list opens the sheet of its sub-products. */
class ProductListTouchListener implements ItemTouchListener.OnItemClickListener {

    private final ESShopProductsFragment fragment;

    ProductListTouchListener(ESShopProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.showBottomSheet(position);
    }
}
