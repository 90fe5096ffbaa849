package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.bean.responsemodels.ProductVo;

/** A tap on an EMI row of the bottom sheet closes the sheet and opens that option's detail. */
class EmiItemClickListener implements View.OnClickListener {

    private final ESMediaScreenFragment fragment;
    private final ProductVo.SubProduct subProduct;

    EmiItemClickListener(ESMediaScreenFragment.ESBottomSheetAdapter.ViewHolder holder, ProductVo.SubProduct subProduct) {
        this.fragment = holder.fragment();
        this.subProduct = subProduct;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetDialog != null) {
            fragment.bottomSheetDialog.dismiss();
        }
        fragment.onProductSelected(subProduct);
    }
}
