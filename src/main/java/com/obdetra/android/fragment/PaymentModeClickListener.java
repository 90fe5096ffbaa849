package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.helper.ItemTouchListener;

/** A tap on a new mode of {@link ESRepaymentModesFragmentNew}: selects it, clearing the saved list's. */
class PaymentModeClickListener implements ItemTouchListener.OnItemClickListener {

    private final ESRepaymentModesFragmentNew fragment;

    PaymentModeClickListener(ESRepaymentModesFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        PayModeClickListener.select(fragment.modesAdapter, fragment.savedModesAdapter, position);
    }
}
