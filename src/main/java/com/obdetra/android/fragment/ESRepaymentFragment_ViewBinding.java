/*
 * Looks up the fourteen views of the repayment screen by id in the inflated root, stores them in
 * the fragment's fields, and clears them again on unbind. The fragment calls ButterKnife.bind in
 * onCreateView, which constructs this binder. It keeps the returned Unbinder and calls unbind from
 * onDestroyView, so the fields are set only between those two callbacks.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. Becomes null after unbind, which marks the binding as
     * cleared.
     */
    private ESRepaymentFragment target;

    /**
     * Runs inside onCreateView before setupViews, so every field used by populateViews is already
     * assigned.
     */
    public ESRepaymentFragment_ViewBinding(ESRepaymentFragment target, View source) {
        this.target = target;

        // Both helpers throw if the id is missing from the layout or the view has another class. A
        // layout lacking any of these ids therefore makes view creation fail rather than leave a
        // null field. The quoted field names appear only in those error messages.
        target.mTextViewTotalOutstandingValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_total_outstanding_value, "field 'mTextViewTotalOutstandingValue'"), R.id.text_view_total_outstanding_value, "field 'mTextViewTotalOutstandingValue'", TextView.class);
        target.mTextViewNextDueValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_next_due_value, "field 'mTextViewNextDueValue'"), R.id.text_view_next_due_value, "field 'mTextViewNextDueValue'", TextView.class);
        target.mTextViewMoreInfo1 = Utils.castView(Utils.findRequiredView(source, R.id.text_view_more_info1, "field 'mTextViewMoreInfo1'"), R.id.text_view_more_info1, "field 'mTextViewMoreInfo1'", TextView.class);
        target.mTextViewMoreInfo2 = Utils.castView(Utils.findRequiredView(source, R.id.text_view_more_info2, "field 'mTextViewMoreInfo2'"), R.id.text_view_more_info2, "field 'mTextViewMoreInfo2'", TextView.class);
        target.mTextViewOverDueValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_overdue_value, "field 'mTextViewOverDueValue'"), R.id.text_view_overdue_value, "field 'mTextViewOverDueValue'", TextView.class);
        target.mTextViewMoreInfoOverdue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_more_info_overdue, "field 'mTextViewMoreInfoOverdue'"), R.id.text_view_more_info_overdue, "field 'mTextViewMoreInfoOverdue'", TextView.class);
        target.mTextViewDueDateMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_due_date_message, "field 'mTextViewDueDateMessage'"), R.id.text_view_due_date_message, "field 'mTextViewDueDateMessage'", TextView.class);
        target.mTextViewPayNow = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pay_now, "field 'mTextViewPayNow'"), R.id.text_view_pay_now, "field 'mTextViewPayNow'", TextView.class);
        target.mTextViewNote = Utils.castView(Utils.findRequiredView(source, R.id.text_view_note, "field 'mTextViewNote'"), R.id.text_view_note, "field 'mTextViewNote'", TextView.class);
        target.mScrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mLinLayList = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_list, "field 'mLinLayList'"), R.id.lin_lay_list, "field 'mLinLayList'", LinearLayout.class);
        target.mLinLayOverdueAmount = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_overdue_amount, "field 'mLinLayOverdueAmount'"), R.id.lin_lay_overdue_amount, "field 'mLinLayOverdueAmount'", LinearLayout.class);
        target.mLinLayNextDue = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_next_due, "field 'mLinLayNextDue'"), R.id.lin_lay_next_due, "field 'mLinLayNextDue'", LinearLayout.class);
        target.mRecyclerViewActiveLoan = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_active_loan, "field 'mRecyclerViewActiveLoan'"), R.id.recycler_view_active_loan, "field 'mRecyclerViewActiveLoan'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ESRepaymentFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding the destroyed view hierarchy. Code
        // that touches these fields after onDestroyView will see null.
        target.mTextViewTotalOutstandingValue = null;
        target.mTextViewNextDueValue = null;
        target.mTextViewMoreInfo1 = null;
        target.mTextViewMoreInfo2 = null;
        target.mTextViewOverDueValue = null;
        target.mTextViewMoreInfoOverdue = null;
        target.mTextViewDueDateMessage = null;
        target.mTextViewPayNow = null;
        target.mTextViewNote = null;
        target.mScrollView = null;
        target.mLinLayList = null;
        target.mLinLayOverdueAmount = null;
        target.mLinLayNextDue = null;
        target.mRecyclerViewActiveLoan = null;
    }
}
