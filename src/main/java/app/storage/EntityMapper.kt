/*
 * Translates storage rows to and from entity objects for the SDK's local tables, and passes every
 * encrypted text column through Encryption with the same context and SdkInstance so reads and
 * writes use matching settings. The to...Entity readers take a Cursor already positioned on a row
 * and read columns by position, so they depend on the order of the query's projection. The
 * to...Values writers instead key ContentValues by column name. A typical round trip is
 * toKeyValueValues before an insert, then toKeyValueEntity on the cursor of a later query.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import entity.AttributeEntity
import entity.BatchEntity
import entity.DataPointEntity
import entity.InboxEntity
import entity.KeyValueEntity
import model.DeviceAttribute
import model.SdkInstance
import org.json.JSONException
import org.json.JSONObject
import security.Encryption

/**
 * Holds no state besides the two constructor values, so one instance can serve any number of
 * conversions.
 */
class EntityMapper(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    /**
     * Expects the columns id, key, encrypted value and timestamp at positions 0 to 3; the value is
     * decrypted before it reaches the entity.
     */
    fun toKeyValueEntity(cursor: Cursor): KeyValueEntity {
        val id = cursor.getLong(0)
        val key = cursor.getString(1)
        val encryptedValue = cursor.getString(2)
        val value = Encryption.decrypt(context, sdkInstance, encryptedValue)
        val timestamp = cursor.getLong(3)
        return KeyValueEntity(id, key, value, timestamp)
    }

    fun toDataPointEntity(cursor: Cursor): DataPointEntity {
        val id = cursor.getLong(0)
        val gtime = cursor.getLong(1)
        val encryptedDetails = cursor.getString(2)
        val details = Encryption.decrypt(context, sdkInstance, encryptedDetails)
        return DataPointEntity(id, gtime, details)
    }

    /**
     * Parses the decrypted batch_data text into a JSONObject; text that is not a JSON object makes
     * the constructor throw JSONException, which reaches the caller.
     */
    @Throws(JSONException::class)
    fun toBatchEntity(cursor: Cursor): BatchEntity {
        val id = cursor.getLong(0)
        val encryptedBatchData = cursor.getString(1)
        val batchDataString = Encryption.decrypt(context, sdkInstance, encryptedBatchData)
        val payload = JSONObject(batchDataString)
        return BatchEntity(id = id, payload = payload)
    }

    /**
     * Skips column 0 and reads name, encrypted value, last tracked time and datatype from
     * positions 1 to 4, so the projection must still put some column first.
     */
    fun toAttributeEntity(cursor: Cursor): AttributeEntity {
        val name = cursor.getString(1)
        val encryptedValue = cursor.getString(2)
        val value = Encryption.decrypt(context, sdkInstance, encryptedValue)
        val lastTrackedTime = cursor.getLong(3)
        val datatype = cursor.getString(4)
        return AttributeEntity(name, value, lastTrackedTime, datatype)
    }

    /**
     * Like toAttributeEntity, reads name and encrypted value from positions 1 and 2, not 0 and 1.
     */
    fun toDeviceAttribute(cursor: Cursor): DeviceAttribute {
        val name = cursor.getString(1)
        val encryptedValue = cursor.getString(2)
        val value = Encryption.decrypt(context, sdkInstance, encryptedValue)
        return DeviceAttribute(name = name, value = value)
    }

    fun toKeyValueValues(entity: KeyValueEntity): ContentValues {
        return ContentValues().apply {
            // An id of -1 leaves _id out of the values entirely, while any other id, such as 5, is
            // written as _id = 5.
            if (entity.id != -1L) put("_id", entity.id)
            put("key", entity.key)
            put(
                "value",
                Encryption.encrypt(context, sdkInstance, entity.value)
            )
            put("timestamp", entity.timestamp)
        }
    }

    fun toDataPointValues(dataPoint: DataPointEntity): ContentValues {
        return ContentValues().apply {
            if (dataPoint.id != -1L) put("_id", dataPoint.id)
            put("gtime", dataPoint.gtime)
            put(
                "details",
                Encryption.encrypt(context, sdkInstance, dataPoint.details)
            )
        }
    }

    fun toBatchValues(batchEntity: BatchEntity): ContentValues {
        return ContentValues().apply {
            if (batchEntity.id != -1L) put("_id", batchEntity.id)
            // The payload is serialized with toString before encryption, and toBatchEntity
            // reverses this by parsing the decrypted text.
            put(
                "batch_data",
                Encryption.encrypt(context, sdkInstance, batchEntity.payload.toString())
            )
        }
    }

    /**
     * Writes no _id column at all, unlike the key-value, data point, batch and inbox writers.
     */
    fun toAttributeValues(attribute: AttributeEntity): ContentValues {
        return ContentValues().apply {
            put("name", attribute.name)
            put(
                "value",
                Encryption.encrypt(context, sdkInstance, attribute.value)
            )
            put("last_tracked_time", attribute.lastTrackedTime)
            put("datatype", attribute.datatype)
        }
    }

    fun toDeviceAttributeValues(deviceAttribute: DeviceAttribute): ContentValues {
        return ContentValues().apply {
            put("attribute_name", deviceAttribute.name)
            put(
                "attribute_value",
                Encryption.encrypt(context, sdkInstance, deviceAttribute.value)
            )
        }
    }

    fun toInboxValues(inboxEntity: InboxEntity): ContentValues {
        return ContentValues().apply {
            if (inboxEntity.id != -1L) put("_id", inboxEntity.id)
            // Only msg is encrypted; gtime, click state, TTL, tag and campaign id are stored as
            // given.
            put("msg", Encryption.encrypt(context, sdkInstance, inboxEntity.msg))
            put("gtime", inboxEntity.gtime)
            put("msgclicked", inboxEntity.clicked)
            put("msgttl", inboxEntity.msgTtl)
            put("msg_tag", inboxEntity.msgTag)
            put("campaign_id", inboxEntity.campaignId)
        }
    }
}
