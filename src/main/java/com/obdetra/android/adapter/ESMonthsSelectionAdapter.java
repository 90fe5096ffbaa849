/*
 * Shows a list of months, each with a label and a PDF icon whose colour follows the item's status.
 * onBindViewHolder reads the label and status from the list; selectAll and selectMonth rewrite
 * statuses and then rebind every row, so the icons follow the list. Only status 2 rows get the PDF
 * click listener.
 */
package com.obdetra.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.network.MonthInstruction;

import java.util.ArrayList;

public class ESMonthsSelectionAdapter extends RecyclerView.Adapter<ESMonthsSelectionAdapter.ViewHolderOfflineKyc> {

    /**
     * Held by reference, not copied, so status changes made here are seen by whoever passed the
     * list in, and theirs show here after a notify.
     */
    ArrayList<MonthInstruction> months;

    public ESMonthsSelectionAdapter(ArrayList<MonthInstruction> months) {
        this.months = months;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderOfflineKyc holder, int position) {
        String option = months.get(holder.getAdapterPosition()).getLabel();
        holder.tvOption.setText(option);
        // Holders are reused, so a listener left from an earlier status 2 row is removed before
        // this row decides whether it needs one.
        holder.ivOption.setOnClickListener(null);
        // Status 1 gives the pink icon, 2 gives the green icon plus the listener, and any other
        // value, such as the 0 from selectAll(false), gives the plain statement icon.
        if (months.get(holder.getAdapterPosition()).getStatus() == 1) {
            holder.ivOption.setImageResource(R.drawable.ic_pdf_pink);
        } else if (months.get(holder.getAdapterPosition()).getStatus() == 2) {
            holder.ivOption.setImageResource(R.drawable.ic_pdf_green);
            holder.ivOption.setOnClickListener(ClickListeners.pdfClickListener);
        } else {
            holder.ivOption.setImageResource(R.drawable.ic_pdf_statement);
        }
    }

    @Override
    public ViewHolderOfflineKyc onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_month_selection, parent, false);
        return new ViewHolderOfflineKyc(view);
    }


    public class ViewHolderOfflineKyc extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.iv_option)
        ImageView ivOption;

        public ViewHolderOfflineKyc(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * For example, true marks every month 1 (pink) and false marks every month 0 (plain icon);
     * either way any 2 set earlier by selectMonth is replaced.
     */
    public void selectAll(boolean statementOption) {
        if (statementOption) {
            for (int i = 0; i < months.size(); i++) {
                months.get(i).setStatus(1);
            }
        } else {
            for (int i = 0; i < months.size(); i++) {
                months.get(i).setStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the given month becomes 2 and the others keep their status, so several months can be
     * green at once.
     */
    public void selectMonth(int position) {
        months.get(position).setStatus(2);
        notifyDataSetChanged();
    }


}
