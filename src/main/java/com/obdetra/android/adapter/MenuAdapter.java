/*
 * Reads the menu labels from the home_menu_items string array once, at construction, and shows one
 * platform activated-style row per label. A row's item id is its position, and exactly one row,
 * the one at selectedPosition, is drawn activated.
 */
package com.obdetra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdetra.android.R;

/**
 * The home screen's side menu (a ListView). Row i is menu_position i of ESMenuActivity; the row at
 * selectedPosition is shown activated.
 */
public class MenuAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;
    /**
     * This field is final and has no setter, so moving the mark to another row needs a new
     * adapter.
     */
    private final int selectedPosition;

    public MenuAdapter(Context context, int selectedPosition) {
        this.context = context;
        this.items = context.getResources().getStringArray(R.array.home_menu_items);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and inflates a new row otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(items[position]);
        // The activated state is set on every bind, so a recycled row never keeps the mark it had
        // at another position.
        view.setActivated(position == selectedPosition);
        return view;
    }
}
