// Stand-in for the MoEngage inbox UI's MoEInboxUiHelper (com.moengage.inbox.ui, not served): holds
// the adapter the inbox screen draws its rows with.
package com.moengage.inbox.ui;

import com.moengage.inbox.ui.adapter.InboxAdapter;

public final class MoEInboxUiHelper {

    private static final MoEInboxUiHelper INSTANCE = new MoEInboxUiHelper();

    private InboxAdapter inboxAdapter;

    private MoEInboxUiHelper() {
    }

    public static MoEInboxUiHelper getInstance() {
        return INSTANCE;
    }

    public void setInboxAdapter(InboxAdapter adapter) {
        this.inboxAdapter = adapter;
    }

    public InboxAdapter getInboxAdapter() {
        return inboxAdapter;
    }
}
