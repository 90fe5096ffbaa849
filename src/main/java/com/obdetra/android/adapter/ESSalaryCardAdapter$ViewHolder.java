/*
 * Declares a view holder with no fields whose protected constructor passes a null item view to the
 * superclass.
 */
package com.obdetra.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ESSalaryCardAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected ESSalaryCardAdapter$ViewHolder() {
        super(null);
    }
}
