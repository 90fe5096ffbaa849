/*
 * On each tap, passes the holder's current adapter position and the message captured at binding to
 * the inbox list adapter's onItemClicked.
 */
package com.obdetra.android.adapter;

import android.view.View;

import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.adapter.InboxListAdapter;

/** A tap on a notification card marks the message clicked through the inbox list. */
class NotificationClickListener implements View.OnClickListener {

    private final InboxListAdapter adapter;
    private final ESNotificationAdapter.CustomHolder holder;
    private final InboxMessage item;

    NotificationClickListener(InboxListAdapter adapter, ESNotificationAdapter.CustomHolder holder, InboxMessage item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time rather than at binding, so it follows the row when
        // items above it change; it is -1 while the row is being removed.
        adapter.onItemClicked(holder.getAdapterPosition(), item);
    }
}
