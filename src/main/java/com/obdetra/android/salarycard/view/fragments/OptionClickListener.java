/*
 * Handles a row tap in ESSCNotLinkFragment's option list by writing directly to that fragment's
 * adapter and Continue button fields.
 */
package com.obdetra.android.salarycard.view.fragments;

import android.view.View;

import com.obdetra.android.R;
import com.obdetra.android.helper.ItemTouchListener;

/** A tap on one of {@link ESSCNotLinkFragment}'s options selects that row and enables Continue. */
class OptionClickListener implements ItemTouchListener.OnItemClickListener {

    private final ESSCNotLinkFragment sheet;

    OptionClickListener(ESSCNotLinkFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(View view, int position) {
        sheet.repaymentAdapter.setSelectedPosition(position);
        // A full refresh redraws both the row that lost the selection and the row that gained it.
        sheet.repaymentAdapter.notifyDataSetChanged();
        sheet.btnContinue.setEnabled(true);
        sheet.btnContinue.setBackground(view.getContext().getDrawable(R.drawable.selector_button));
    }
}
