package com.obdetra.android.adapter;

import android.view.View;

/** Buy now on an offer row shows the offer's plan, and a second tap hides it again. */
class BuyNowListener implements View.OnClickListener {

    private final ESOffersAdapter.ViewHolder holder;

    BuyNowListener(ESOffersAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean shown = holder.mTextViewPlan.getVisibility() == View.VISIBLE;
        holder.mTextViewPlan.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
