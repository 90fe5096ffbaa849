// Part of the stand-in for the MoEngage SDK (not served): the default instance's local store. The
// SDK's server cannot be reached, so tracked events, user attributes and SDK values are kept in
// the SDK database, written through the app's own app.storage mappers, where the app reads them
// back. Before MoEngage.initialiseDefaultInstance nothing is stored, as with the SDK.
package com.moengage.core.internal;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.storage.EntityMapper;
import app.storage.KeyValueStore;
import com.moengage.core.Properties;
import database.DbAdapter;
import entity.AttributeEntity;
import entity.DataPointEntity;
import entity.KeyValueEntity;
import lb.Logger;
import model.RemoteConfig;
import model.SdkInstance;
import query.QueryParams;
import query.WhereClause;
import time.TimeProvider;

public final class CoreRepository {

    public static final String DATABASE_NAME = "MOEInteractions";
    private static final String KEY_SDK_ENABLED = "sdk_enabled";

    private static CoreRepository instance;

    private final Context context;
    private final SdkInstance sdkInstance;
    private final DbAdapter dbAdapter;
    private final EntityMapper mapper;
    private final KeyValueStore keyValueStore;

    private CoreRepository(Context context, SdkInstance sdkInstance) {
        this.context = context.getApplicationContext();
        this.sdkInstance = sdkInstance;
        this.dbAdapter = new DbAdapter(this.context, DATABASE_NAME);
        this.mapper = new EntityMapper(this.context, sdkInstance);
        this.keyValueStore = new KeyValueStore(this.context, dbAdapter, sdkInstance);
    }

    /** Sets up the default instance; an empty app id leaves the SDK uninitialised. */
    public static synchronized void initialise(Context context, String appId, int logLevel) {
        Logger logger = new Logger("MoEngage_" + appId, logLevel);
        if (appId == null || appId.trim().isEmpty()) {
            logger.log(1, null, () -> "CoreRepository initialise() : app id is empty, SDK not initialised");
            return;
        }
        instance = new CoreRepository(context, new SdkInstance(appId, false, RemoteConfig.getDefault(), logger));
    }

    /** The default instance, or null before initialisation. */
    public static synchronized CoreRepository getInstance() {
        if (instance == null) {
            Logger.Companion.log(() -> "CoreRepository : SDK not initialised, call ignored");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SdkInstance getSdkInstance() {
        return sdkInstance;
    }

    public DbAdapter getDbAdapter() {
        return dbAdapter;
    }

    public EntityMapper getMapper() {
        return mapper;
    }

    public void putValue(String key, Object value) {
        keyValueStore.put(key, value);
    }

    public String getValue(String key) {
        KeyValueEntity entity = keyValueStore.get(key);
        return entity == null ? null : entity.getValue();
    }

    private boolean isEnabled() {
        return !"false".equals(getValue(KEY_SDK_ENABLED));
    }

    public void setSdkEnabled(boolean enabled) {
        putValue(KEY_SDK_ENABLED, enabled);
    }

    /** Stores the event as a data point: {"name", "attributes", "time"}. */
    public void trackEvent(String name, Properties properties) {
        if (name == null || name.trim().isEmpty() || !isEnabled()) {
            return;
        }
        long now = TimeProvider.now();
        try {
            JSONObject details = new JSONObject()
                    .put("name", name)
                    .put("attributes", properties == null ? new JSONObject() : properties.toJson())
                    .put("time", now);
            dbAdapter.insert(DbAdapter.TABLE_DATA_POINTS,
                    mapper.toDataPointValues(new DataPointEntity(-1L, now, details.toString())));
        } catch (JSONException e) {
            sdkInstance.getLogger().log(1, e, () -> "CoreRepository trackEvent() : " + name);
        }
    }

    /** Stores the attribute, replacing an earlier value of the same name. */
    public void setUserAttribute(String name, Object value) {
        if (name == null || name.trim().isEmpty() || value == null || !isEnabled()) {
            return;
        }
        String datatype;
        String text;
        if (value instanceof Date) {
            datatype = "date";
            text = isoDate((Date) value);
        } else if (value instanceof Boolean) {
            datatype = "boolean";
            text = value.toString();
        } else if (value instanceof Integer || value instanceof Long) {
            datatype = "integer";
            text = value.toString();
        } else if (value instanceof Number) {
            datatype = "double";
            text = value.toString();
        } else {
            datatype = "string";
            text = value.toString();
        }
        AttributeEntity entity = new AttributeEntity(name, text, TimeProvider.now(), datatype);
        WhereClause byName = new WhereClause("name = ? ", new String[]{name});
        boolean exists;
        try (Cursor cursor = dbAdapter.query(DbAdapter.TABLE_ATTRIBUTES, new QueryParams(new String[]{"_id"}, byName))) {
            exists = cursor != null && cursor.moveToFirst();
        }
        if (exists) {
            dbAdapter.update(DbAdapter.TABLE_ATTRIBUTES, mapper.toAttributeValues(entity), byName);
        } else {
            dbAdapter.insert(DbAdapter.TABLE_ATTRIBUTES, mapper.toAttributeValues(entity));
        }
    }

    /** UTC, with milliseconds and a trailing Z. */
    public static String isoDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
