package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.helper.ItemTouchListener;

/** A tap on a new mode of {@link ESCOPaymentModesFragment}: selects it, clearing the saved list's. */
class PayModeTouchListener implements ItemTouchListener.OnItemClickListener {

    private final ESCOPaymentModesFragment fragment;

    PayModeTouchListener(ESCOPaymentModesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        PayModeClickListener.select(fragment.modesAdapter, fragment.savedModesAdapter, position);
    }
}
