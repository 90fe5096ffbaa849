// Stand-in for the MoEngage inbox UI's InboxListAdapter (com.moengage.inbox.ui.adapter, not served):
// the list adapter of the inbox screen, drawing each message through the app's InboxAdapter.
package com.moengage.inbox.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

public class InboxListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final InboxAdapter inboxAdapter;
    private final List<InboxMessage> messages;

    public InboxListAdapter(Context context, InboxAdapter inboxAdapter, List<InboxMessage> messages) {
        this.context = context;
        this.inboxAdapter = inboxAdapter;
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inboxAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        inboxAdapter.onBindViewHolder(holder, position, messages.get(position), this);
    }

    @Override
    public int getItemViewType(int position) {
        return inboxAdapter.getItemViewType(position, messages.get(position));
    }

    @Override
    public long getItemId(int position) {
        return inboxAdapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** Records the click and redraws the row as read. */
    public void onItemClicked(int position, InboxMessage inboxMessage) {
        MoEInboxHelper.getInstance().trackMessageClicked(context, inboxMessage);
        notifyItemChanged(position);
    }
}
