/*
 * Declares the hook called during database migration, which receives the unencrypted and encrypted
 * SDK instances and database adapters side by side.
 */
package app.moengage.migration

import android.content.Context
import database.DbAdapter
import model.SdkInstance

interface InboxHandler {

    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )
}
