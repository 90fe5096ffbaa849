package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ExpandableListView;

/** The loan rows under a repayment only show the loan; a tap on one is taken and changes nothing. */
class ChildClickListener implements ExpandableListView.OnChildClickListener {

    private final ESRepayAmountFragment fragment;

    ChildClickListener(ESRepayAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }
}
