// Stand-in for the MoEngage inbox module's InboxHandlerImpl (not served; loaded by the app's
// app.moengage.migration.InboxManager): moves the inbox messages of an unencrypted SDK database
// into the encrypted one, re-encrypting each message on the way.
package ud;

import android.content.Context;
import android.database.Cursor;

import app.moengage.migration.InboxHandler;
import app.storage.EntityMapper;
import database.DbAdapter;
import entity.InboxEntity;
import model.SdkInstance;
import query.QueryParams;
import security.Encryption;

public class InboxHandlerImpl implements InboxHandler {

    private static final String[] COLUMNS = {"_id", "msg", "gtime", "msgclicked", "msgttl", "msg_tag", "campaign_id"};

    @Override
    public void onDatabaseMigration(Context context, SdkInstance unencryptedSdkInstance,
                                    SdkInstance encryptedSdkInstance, DbAdapter unencryptedDbAdapter,
                                    DbAdapter encryptedDbAdapter) {
        EntityMapper encryptedMapper = new EntityMapper(context, encryptedSdkInstance);
        try (Cursor cursor = unencryptedDbAdapter.query(DbAdapter.TABLE_INBOX, new QueryParams(COLUMNS, null))) {
            while (cursor != null && cursor.moveToNext()) {
                String msg = Encryption.decrypt(context, unencryptedSdkInstance, cursor.getString(1));
                InboxEntity entity = new InboxEntity(-1L, msg == null ? "" : msg, cursor.getLong(2),
                        cursor.getInt(3), cursor.getLong(4), valueOrEmpty(cursor.getString(5)),
                        valueOrEmpty(cursor.getString(6)));
                encryptedDbAdapter.insert(DbAdapter.TABLE_INBOX, encryptedMapper.toInboxValues(entity));
            }
        }
        unencryptedDbAdapter.delete(DbAdapter.TABLE_INBOX, null);
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
