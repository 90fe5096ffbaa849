// Stand-in for the MoEngage SDK's internal database adapter (not served; imported by the app's
// app.storage and app.moengage code): one SQLite database holding the SDK's key-value store,
// user attributes, tracked events and inbox messages.
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import query.QueryParams;
import query.WhereClause;

public class DbAdapter {

    public static final String TABLE_KEY_VALUE = "KEY_VALUE_STORE";
    public static final String TABLE_ATTRIBUTES = "ATTRIBUTE_CACHE";
    public static final String TABLE_DATA_POINTS = "DATAPOINTS";
    public static final String TABLE_INBOX = "INBOXMSG";

    private final SQLiteOpenHelper helper;

    public DbAdapter(Context context, String databaseName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_KEY_VALUE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "key TEXT UNIQUE, value TEXT, timestamp INTEGER)");
                db.execSQL("CREATE TABLE " + TABLE_ATTRIBUTES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "name TEXT UNIQUE, value TEXT, last_tracked_time INTEGER, datatype TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_DATA_POINTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "gtime INTEGER, details TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_INBOX + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "msg TEXT, gtime INTEGER, msgclicked INTEGER DEFAULT 0, msgttl INTEGER, "
                        + "msg_tag TEXT, campaign_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The new row id, or -1 when the insert failed. */
    public long insert(String tableName, ContentValues values) {
        return helper.getWritableDatabase().insert(tableName, null, values);
    }

    public int update(String tableName, ContentValues values, WhereClause whereClause) {
        return helper.getWritableDatabase().update(tableName, values,
                whereClause == null ? null : whereClause.getSelection(),
                whereClause == null ? null : whereClause.getSelectionArgs());
    }

    public Cursor query(String tableName, QueryParams queryParams) {
        WhereClause where = queryParams.getWhereClause();
        return helper.getReadableDatabase().query(tableName, queryParams.getProjection(),
                where == null ? null : where.getSelection(),
                where == null ? null : where.getSelectionArgs(),
                null, null, queryParams.getOrderBy());
    }

    public int delete(String tableName, WhereClause whereClause) {
        return helper.getWritableDatabase().delete(tableName,
                whereClause == null ? null : whereClause.getSelection(),
                whereClause == null ? null : whereClause.getSelectionArgs());
    }
}
