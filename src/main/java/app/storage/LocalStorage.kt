/*
 * Declares the storage contract the SDK reads and writes through. It covers flags and identifiers
 * such as opt-out, analytics, push and session state, SDK and remote configuration, and rows for
 * data points, batches, attributes, device attributes and inbox messages. The interface fixes only
 * signatures, nullability and declared exceptions. How each value is kept is left to
 * implementations.
 */
package app.storage

import config.ConfigEntity
import entity.AttributeEntity
import entity.BatchEntity
import entity.DataPointEntity
import entity.InboxEntity
import exceptions.SdkException
import model.DeviceAttribute
import model.DeviceInfo
import model.RemoteConfig
import model.RequestData
import model.RequestSource
import model.SdkInstance
import org.json.JSONException
import org.json.JSONObject
import response.SyncResponse
import sync.SyncPolicy

interface LocalStorage {

    fun saveDeviceAttribute(deviceAttribute: DeviceAttribute)

    fun getSessionStartTime(): Long

    fun updateBatch(batch: BatchEntity): Int

    /**
     * JSONException is declared here, so Java callers must handle it when reading device info.
     */
    @Throws(JSONException::class)
    fun getDeviceInfo(): DeviceInfo

    fun deleteDataPoint(id: Long)

    fun insertBatch(batch: BatchEntity): Long

    fun insertInboxMessage(inbox: InboxEntity): Long

    fun updateAttribute(name: String, value: String)

    fun isUserRegistered(): Boolean

    fun setInstanceId(id: String)

    fun getDataPoints(limit: Int): List<DataPointEntity>

    /**
     * Nullable result, so callers must handle the case where no attribute comes back for the name.
     */
    fun getAttribute(name: String): AttributeEntity?

    fun isOptedOut(): Boolean

    fun setOptedOut(optedOut: Boolean)

    fun getEmail(): String?

    fun getSdkConfig(): ConfigEntity

    fun getUniqueId(): String

    /**
     * Takes an SdkInstance argument, so the caller chooses which instance the JSON is built for.
     */
    @Throws(JSONException::class)
    fun buildSdkConfigJson(sdkInstance: SdkInstance): JSONObject

    fun deleteOldDataPoints(maxAgeMillis: Long)

    fun getBatches(limit: Int): List<BatchEntity>

    fun getInstanceId(): String?

    @Throws(JSONException::class)
    fun buildRequestBody(
        requestData: RequestData,
        requestSource: RequestSource,
        sdkInstance: SdkInstance
    ): JSONObject

    fun clearTables()

    fun setAnalyticsEnabled(enabled: Boolean)

    fun isAnalyticsEnabled(): Boolean

    fun getRequestData(): RequestData

    fun reset()

    @Throws(JSONException::class)
    fun getRemoteConfig(): RemoteConfig

    fun setSyncPolicy(syncPolicy: SyncPolicy)

    @Throws(JSONException::class)
    fun isPushSupported(): Boolean

    fun getAppId(): String

    /**
     * Declares SdkException as well as JSONException, so Java callers must handle both.
     */
    @Throws(JSONException::class, SdkException::class)
    fun getLatestResponse(): SyncResponse

    /**
     * Returns a nullable Set, so callers must treat null separately from an empty set.
     */
    fun getCampaignIds(): Set<String>?

    fun getFirstInstallTime(): Long

    fun removeCampaign(campaignId: String)

    fun insertAttribute(attribute: AttributeEntity)

    fun setPushRegistered(registered: Boolean)

    fun setCampaignIds(campaignIds: Set<String>)

    fun getLastInboxTime(): Long

    fun setNotificationsEnabled(enabled: Boolean)

    fun isNotificationsEnabled(): Boolean

    fun replaceAttribute(attribute: AttributeEntity)

    fun isPushRegistered(): Boolean

    fun getLastSyncTime(): Long

    fun isLocationTracked(): Boolean

    /**
     * Nullable, unlike the non-null parameter of setSyncPolicy, so a read can yield no policy.
     */
    fun getSyncPolicy(): SyncPolicy?

    fun clearPreferences()

    fun setEmail(email: String)

    fun setDebugEnabled(enabled: Boolean)

    fun getLoggingLevel(): Int

    fun getRequestSource(): RequestSource

    fun insertDataPoints(dataPoints: List<DataPointEntity>): Long

    fun deleteBatches(maxCount: Int)

    fun getSessionToken(): String?

    fun getAppKey(): String

    fun resetSession()

    fun setLastSyncTime(time: Long)

    fun insertDataPoint(dataPoint: DataPointEntity): Long

    fun getDataPointCount(): Int

    fun deleteBatch(batch: BatchEntity): Int

    fun setLoggingLevel(loggingLevel: Int)

    fun setLocationTracked(tracked: Boolean)

    /**
     * Nullable like getAttribute; callers check before using the result.
     */
    fun getDeviceAttribute(name: String): DeviceAttribute?
}
