/*
 * Holds an optional inbox migration handler, created by reflection when the object is first used,
 * and forwards migrateDatabase calls to it. If InboxHandlerImpl cannot be instantiated, the
 * failure is logged and migrations do nothing.
 */
package app.moengage.migration

import android.content.Context
import database.DbAdapter
import lb.Logger
import model.SdkInstance
import ud.InboxHandlerImpl

internal object InboxManager {

    private var handler: InboxHandler? = null

    init {
        loadInAppHandler()
    }

    private fun loadInAppHandler() {
        try {
            // Catching Throwable also covers class-loading errors raised when the implementation
            // class is not available.
            handler = InboxHandlerImpl::class.java.newInstance() as InboxHandler
        } catch (e: Throwable) {
            Logger.log { "Core_InboxManager loadInAppHandler() : Inbox Module not present " }
        }
    }

    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        handler?.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }
}
