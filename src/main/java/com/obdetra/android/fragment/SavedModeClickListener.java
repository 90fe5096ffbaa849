package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.helper.ItemTouchListener;

/** A tap on a saved mode of {@link ESRepaymentModesFragmentNew}: selects it, clearing the new-mode list's. */
class SavedModeClickListener implements ItemTouchListener.OnItemClickListener {

    private final ESRepaymentModesFragmentNew fragment;

    SavedModeClickListener(ESRepaymentModesFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        PayModeClickListener.select(fragment.savedModesAdapter, fragment.modesAdapter, position);
    }
}
