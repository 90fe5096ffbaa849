package com.obdetra.android.salarycard.view.fragments;

import android.view.View;

import com.obdetra.android.R;
import com.obdetra.android.helper.ItemTouchListener;

/** Picking a row of the not-linked sheet selects it and enables Continue. */
class OptionClickListener implements ItemTouchListener.OnItemClickListener {

    private final ESSCNotLinkFragment fragment;

    OptionClickListener(ESSCNotLinkFragment fragment) {
        this.fragment = fragment;
/** A tap on one of {@link ESSCNotLinkFragment}'s options selects that row and enables Continue. */
class OptionClickListener implements ItemTouchListener.OnItemClickListener {

    private final ESSCNotLinkFragment sheet;

    OptionClickListener(ESSCNotLinkFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.repaymentAdapter.setSelectedPosition(position);
        fragment.repaymentAdapter.notifyDataSetChanged();
        fragment.btnContinue.setEnabled(true);
        fragment.btnContinue.setBackground(view.getContext().getDrawable(R.drawable.selector_button));
        sheet.repaymentAdapter.setSelectedPosition(position);
        sheet.repaymentAdapter.notifyDataSetChanged();
        sheet.btnContinue.setEnabled(true);
        sheet.btnContinue.setBackground(view.getContext().getDrawable(R.drawable.selector_button));
    }
}
