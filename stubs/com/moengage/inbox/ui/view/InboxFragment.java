// Stand-in for the MoEngage inbox UI's InboxFragment (com.moengage.inbox.ui.view, not served): lists
// the stored inbox messages with the app's InboxAdapter, or a line saying there are none.
package com.moengage.inbox.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.MoEInboxUiHelper;
import com.moengage.inbox.ui.adapter.InboxAdapter;
import com.moengage.inbox.ui.adapter.InboxListAdapter;

import java.util.Collections;
import java.util.List;

public class InboxFragment extends Fragment {

    private RecyclerView list;
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty = new TextView(inflater.getContext());
        empty.setText("No notifications yet");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        InboxAdapter adapter = MoEInboxUiHelper.getInstance().getInboxAdapter();
        List<InboxMessage> messages = adapter == null ? Collections.emptyList()
                : MoEInboxHelper.getInstance().fetchAllMessages(requireContext());
        if (adapter != null) {
            list.setAdapter(new InboxListAdapter(requireContext(), adapter, messages));
        }
        empty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
