/*
 * Backs an ExpandableListView from two maps keyed by group position. groups gives each header's
 * repayment entry, and only the first element of each list is read. loans gives that header's
 * child rows. Headers and rows reuse convertView or inflate the platform's two-line layouts. Taps
 * on a header's amount reach the caller only through AdapterListener.
 */
package com.obdetra.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obdetra.android.bean.responsemodels.LoanListModel;
import com.obdetra.android.bean.responsemodels.RepayListInformationResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The repay screen's list: one header per repayment entry (position to a one-entry list) showing
 * the amount due, with that entry's loans (position to its loan list) as children. A tap on a
 * header's amount hands the entry's selection to the listener.
 */
public class RepayExpandableAdapter extends BaseExpandableListAdapter {

    /** Receives the repayment the user picked. */
    public interface AdapterListener {
        void setRepaySelection(Double amount, Integer carrier_id, List<String> Loan_Id, Double repayAmount,
                               int selectedIndex, String repayOption);
    }

    private final Activity activity;
    /**
     * getGroupCount uses the map size, so keys must run from 0 without gaps. A missing key makes
     * getGroup throw NullPointerException, and an empty list makes it throw
     * IndexOutOfBoundsException.
     */
    private final HashMap<Integer, List<RepayListInformationResponseModel>> groups;
    /**
     * Needs a key for every group position in groups, because getChildrenCount and the header tap
     * read it without a null check.
     */
    private final HashMap<Integer, List<LoanListModel>> loans;
    private AdapterListener adapterListener;

    /**
     * The raw HashMap parameters are stored without checks. A wrong key or element type only shows
     * up as a ClassCastException when a view reads the maps.
     */
    public RepayExpandableAdapter(Activity activity, HashMap groups, HashMap loans) {
        this.activity = activity;
        this.groups = groups;
        this.loans = loans;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return loans.get(groupPosition).size();
    }

    @Override
    public RepayListInformationResponseModel getGroup(int groupPosition) {
        return groups.get(groupPosition).get(0);
    }

    @Override
    public LoanListModel getChild(int groupPosition, int childPosition) {
        return loans.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not stay stable when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        RepayListInformationResponseModel entry = getGroup(groupPosition);
        ((TextView) view.findViewById(android.R.id.text1)).setText(entry.getMsg());
        TextView amount = view.findViewById(android.R.id.text2);
        amount.setText("₹" + entry.getRepayAmount());
        // The listener is read at tap time, so setting it after binding still works; while it is
        // null, taps do nothing.
        amount.setOnClickListener(v -> {
            if (adapterListener != null) {
                ArrayList<String> accountNos = new ArrayList<>();
                // Account numbers are collected afresh on each tap, in the order of the loans list
                // at that moment.
                for (LoanListModel loan : loans.get(groupPosition)) {
                    accountNos.add(loan.getLoan_account_no());
                }
                // The entry's repay amount is passed as both amount and repayAmount, and
                // groupPosition is passed as selectedIndex.
                adapterListener.setRepaySelection(entry.getRepayAmount(), entry.getCarrierId(), accountNos,
                        entry.getRepayAmount(), groupPosition, entry.getRepayOtion());
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        LoanListModel loan = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(android.R.id.text1)).setText(loan.getLoan_account_no());
        ((TextView) view.findViewById(android.R.id.text2)).setText("₹" + loan.getRepayment_amt());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
