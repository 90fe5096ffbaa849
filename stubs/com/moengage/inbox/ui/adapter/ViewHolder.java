// Stand-in for the MoEngage inbox UI's ViewHolder (com.moengage.inbox.ui.adapter, not served).
package com.moengage.inbox.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
