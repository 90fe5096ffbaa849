// Stand-in for the MoEngage inbox module's MoEInboxHelper (com.moengage.inbox.core, not served):
// reads the inbox messages stored in the SDK database (table INBOXMSG; each message is the push
// payload: title "gcm_title", text "gcm_alert", image "gcm_image_url") and records clicks.
package com.moengage.inbox.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.moengage.core.Properties;
import com.moengage.core.internal.CoreRepository;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.MediaContent;
import com.moengage.inbox.core.model.TextContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import database.DbAdapter;
import query.QueryParams;
import query.WhereClause;
import security.Encryption;
import time.TimeProvider;

public final class MoEInboxHelper {

    private static final MoEInboxHelper INSTANCE = new MoEInboxHelper();
    private static final String[] COLUMNS = {"_id", "msg", "gtime", "msgclicked", "msgttl", "campaign_id"};

    private MoEInboxHelper() {
    }

    public static MoEInboxHelper getInstance() {
        return INSTANCE;
    }

    /** Unexpired messages, newest first; none before the SDK is initialised. */
    public List<InboxMessage> fetchAllMessages(Context context) {
        List<InboxMessage> messages = new ArrayList<>();
        CoreRepository repository = CoreRepository.getInstance();
        if (repository == null) {
            return messages;
        }
        long now = TimeProvider.now();
        try (Cursor cursor = repository.getDbAdapter().query(DbAdapter.TABLE_INBOX,
                new QueryParams(COLUMNS, null, "gtime DESC"))) {
            while (cursor != null && cursor.moveToNext()) {
                long ttl = cursor.getLong(4);
                if (ttl > 0 && ttl < now) {
                    continue;
                }
                String msg = Encryption.decrypt(repository.getContext(), repository.getSdkInstance(), cursor.getString(1));
                JSONObject payload;
                try {
                    payload = new JSONObject(msg == null ? "{}" : msg);
                } catch (JSONException e) {
                    continue;
                }
                String image = payload.optString("gcm_image_url", "");
                messages.add(new InboxMessage(cursor.getLong(0), cursor.getString(5),
                        new TextContent(payload.optString("gcm_title", ""), payload.optString("gcm_alert", "")),
                        cursor.getInt(3) == 1, CoreRepository.isoDate(new Date(cursor.getLong(2))),
                        image.isEmpty() ? null : new MediaContent(image), payload));
            }
        }
        return messages;
    }

    /** Marks the message clicked and tracks NOTIFICATION_CLICKED_MOE with its campaign id. */
    public void trackMessageClicked(Context context, InboxMessage message) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("msgclicked", 1);
        repository.getDbAdapter().update(DbAdapter.TABLE_INBOX, values,
                new WhereClause("_id = ? ", new String[]{String.valueOf(message.getId())}));
        message.setClicked(true);
        repository.trackEvent("NOTIFICATION_CLICKED_MOE",
                new Properties().addAttribute("gcm_campaign_id", message.getCampaignId()).addAttribute("source", "inbox"));
    }
}
