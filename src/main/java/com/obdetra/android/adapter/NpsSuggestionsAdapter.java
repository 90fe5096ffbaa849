/*
 * Shows each suggestion as a full-width check box built in code and writes each tick straight back
 * to its model, so suggestionList holds the state. A tick that would go past maxOptions is undone
 * at once. The three-argument constructor applies the given limit only to the Detractors journey,
 * compared ignoring case; every other journey, a null one included, gets no limit.
 */
package com.obdetra.android.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.bean.responsemodels.NpsSuggestionModel;

import java.util.List;

/**
 * The NPS suggestions, one check box each. The "Detractors" journey may tick at most maxOptions
 * of them (two unless the server sent its own limit); other journeys may tick any number. The
 * ticks are kept on the models in suggestionList, which the sheet reads back.
 */
public class NpsSuggestionsAdapter extends RecyclerView.Adapter<NpsSuggestionsAdapter.ViewHolder> {

    public final List<NpsSuggestionModel> suggestionList;
    private final int maxOptions;

    public NpsSuggestionsAdapter(List<NpsSuggestionModel> suggestionList, String journeyType) {
        // With two arguments the limit is 2 for Detractors; the constructor it delegates to checks
        // the journey type again.
        this(suggestionList, journeyType, "Detractors".equalsIgnoreCase(journeyType) ? 2 : Integer.MAX_VALUE);
    }

    public NpsSuggestionsAdapter(List<NpsSuggestionModel> suggestionList, String journeyType, int maxOptions) {
        this.suggestionList = suggestionList;
        // A journey other than Detractors gets Integer.MAX_VALUE here, whatever limit was passed
        // in.
        this.maxOptions = "Detractors".equalsIgnoreCase(journeyType) ? maxOptions : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NpsSuggestionModel model = suggestionList.get(position);
        // The old listener is removed before setChecked, since a recycled box would otherwise fire
        // the previous row's listener and write this row's state into that row's model.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(model.getTitle());
        holder.checkBox.setChecked(model.isChecked());
        holder.checkBox.setEnabled(model.isEnable());
        holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            // The count is taken over the models, where this box is not yet ticked: with
            // maxOptions 2 and two models ticked, a third tick finds 2 >= 2 and is reverted.
            if (isChecked && checkedCount() >= maxOptions) {
                // The revert calls this listener again with false, which only stores false on a
                // model that is already unticked.
                button.setChecked(false);
                return;
            }
            model.setChecked(isChecked);
        });
    }

    /**
     * Walks the whole list on each tick, so its cost grows with the number of suggestions.
     */
    private int checkedCount() {
        int count = 0;
        for (NpsSuggestionModel model : suggestionList) {
            if (model.isChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return suggestionList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
