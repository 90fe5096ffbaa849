/*
 * Keeps two copies of the bank list given at construction: allBanks stays fixed and shownBanks
 * holds what the rows display. filter rebuilds shownBanks from allBanks and redraws every row. A
 * tap on a bound row reports the bank's id, or 0 when the id is null, together with the bank
 * itself, to a listener that may be null.
 */
package com.obdetra.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.bean.responsemodels.BankVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bank search sheet's list: one row per bank name. A tap hands the bank and its id to the
 * listener; filter narrows the rows to the names containing the query.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onBankSelected(int code, BankVo bank);
    }

    /**
     * Both lists are new lists filled in the constructor, so later adds or removals on the
     * caller's list do not reach the adapter.
     */
    private final List<BankVo> allBanks;
    private final List<BankVo> shownBanks;
    private final ItemClickListener listener;

    public BankListAdapter(List<BankVo> bankList, ItemClickListener listener) {
        this.allBanks = new ArrayList<>(bankList);
        this.shownBanks = new ArrayList<>(bankList);
        this.listener = listener;
    }

    /** An empty or null query shows every bank again. */
    public void filter(String query) {
        shownBanks.clear();
        if (query == null || query.trim().isEmpty()) {
            shownBanks.addAll(allBanks);
        } else {
            // Both sides are trimmed and lower-cased in the root locale, so a match ignores case
            // and surrounding spaces: the query " sta " matches "State Bank".
            String needle = query.trim().toLowerCase(Locale.ROOT);
            for (BankVo bank : allBanks) {
                // A bank with no name never matches a non-empty query.
                if (bank.getBankName() != null && bank.getBankName().toLowerCase(Locale.ROOT).contains(needle)) {
                    shownBanks.add(bank);
                }
            }
        }
        // The whole list is redrawn, because filtering can remove or add rows at any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A platform one-line row whose text view is android.R.id.text1, which the ViewHolder
        // looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BankVo bank = shownBanks.get(position);
        holder.textViewName.setText(bank.getBankName());
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The null check comes before unboxing, so a bank with no id reaches the listener
                // as 0 instead of throwing.
                listener.onBankSelected(bank.getBankId() == null ? 0 : bank.getBankId(), bank);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownBanks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewName;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(android.R.id.text1);
        }
    }
}
