package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.adapter.PaymentModeAdapter;
import com.obdetra.android.helper.ItemTouchListener;

/**
 * A tap on a saved mode of {@link ESCOPaymentModesFragment}: selects it and clears the selection
 * of the new-mode list, so one row is selected across both lists.
 */
class PayModeClickListener implements ItemTouchListener.OnItemClickListener {

    private final ESCOPaymentModesFragment fragment;

    PayModeClickListener(ESCOPaymentModesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        select(fragment.savedModesAdapter, fragment.modesAdapter, position);
    }

    /** Taps inside the row already selected (its panel) change nothing. */
    static void select(PaymentModeAdapter tapped, PaymentModeAdapter other, int position) {
        if (tapped == null || position < 0) {
            return;
        }
        if (other != null && other.getSelectedPosition() != -1) {
            other.setSelectedPosition(-1);
            other.refresh();
        }
        if (tapped.getSelectedPosition() != position) {
            tapped.setSelectedPosition(position);
            tapped.refresh();
        }
    }
}
