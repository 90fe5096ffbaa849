/*
 * Keeps string values under keys in the KEY_VALUE_STORE table as an upsert. put looks the key up
 * through get, then inserts a new row or updates the existing one, stamping each write with
 * TimeProvider.now(). Values go through toString and are encrypted by EntityMapper on write and
 * decrypted on read. Every operation catches any Throwable and logs it at level 1, so callers
 * never see storage failures.
 */
package app.storage

import android.content.Context
import android.database.Cursor
import database.DbAdapter
import entity.KeyValueEntity
import ids.ColumnSet
import model.SdkInstance
import query.QueryParams
import query.WhereClause
import time.TimeProvider

class KeyValueStore(
    private val context: Context,
    private val dbAdapter: DbAdapter,
    private val sdkInstance: SdkInstance,
) {
    private val tag = "Core_KeyValueStore"

    private val mapper = EntityMapper(context, sdkInstance)

    fun put(key: String, value: Any) {
        try {
            // get returns null both when the key is absent and when the query throws, and either
            // case takes the insert path.
            val entity = get(key)
            if (entity == null) {
                insert(key, value)
            } else {
                // Reuses the found row's id, but update matches rows on key, not id.
                update(KeyValueEntity(entity.id, key, value.toString(), TimeProvider.now()))
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag put() : "
            }
        }
    }

    private fun insert(key: String, value: Any) {
        try {
            val entity = KeyValueEntity(-1, key, value.toString(), TimeProvider.now())
            val values = mapper.toKeyValueValues(entity)
            dbAdapter.insert("KEY_VALUE_STORE", values)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag insert() : "
            }
        }
    }

    private fun update(entity: KeyValueEntity) {
        try {
            val values = mapper.toKeyValueValues(entity)
            dbAdapter.update(
                "KEY_VALUE_STORE",
                values,
                WhereClause("key = ? ", arrayOf(entity.key))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag update() : "
            }
        }
    }

    fun get(key: String): KeyValueEntity? {
        var cursor: Cursor? = null
        try {
            cursor = dbAdapter.query(
                "KEY_VALUE_STORE",
                QueryParams(
                    ColumnSet.keyValueStoreProjection(),
                    WhereClause("key = ? ", arrayOf(key))
                )
            )

            // Only the first matching row is mapped; for an empty result moveToFirst is false and
            // the method returns null.
            if (cursor != null && cursor.moveToFirst()) {
                return mapper.toKeyValueEntity(cursor)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag get() : "
            }
        } finally {
            // Runs on every path, including the early return above.
            cursor?.close()
        }
        return null
    }
}
