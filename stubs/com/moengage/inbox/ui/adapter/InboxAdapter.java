// Stand-in for the MoEngage inbox UI's InboxAdapter (com.moengage.inbox.ui.adapter, not served):
// what an app supplies to draw inbox rows.
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;

import com.moengage.inbox.core.model.InboxMessage;

public abstract class InboxAdapter {

    public abstract long getItemId(int position);

    public abstract int getItemViewType(int position, InboxMessage inboxMessage);

    public abstract void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage,
                                          InboxListAdapter inboxListAdapter);

    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);
}
