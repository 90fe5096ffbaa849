/*
 * Empty holder type whose protected no-argument constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package com.obdetra.android.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class ESActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected ESActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder() {
        super(null);
    }

}
