/*
 * Handles the install referrer connection result. On OK it stores the referrer string under utmsrc
 * and a version marker under utmsrcver, which AppStartWorker checks to skip later reads. The
 * bottom of the method ends and clears the client if the OK branch did not.
 */
package com.obdetra.android.workers

import android.os.RemoteException
import app.context.AppContextHolder
import app.di.PrefManager
import app.util.AppLogger
import app.util.DataLakeLogger
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class ReferrerStateListener(referrerClient: InstallReferrerClient?):InstallReferrerStateListener {
    private var client: InstallReferrerClient? = referrerClient
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK // Connection established
            -> try {
                try {
                    AppLogger.logDebug("UTM source " + client!!.installReferrer.installReferrer)
                    PrefManager.putString("utmsrc", client!!.installReferrer.installReferrer)
                    // The marker is written only after the referrer is saved, so a failed read
                    // lets AppStartWorker retry on a later start.
                    PrefManager.putString("utmsrcver", "3.2.7")
                    client!!.endConnection()
                    client = null
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            } catch (ex:Exception){
                DataLakeLogger.logException(AppContextHolder.context,ex)
                ex.printStackTrace()
            }
        }
        // This covers non-OK codes and OK reads that threw before closing. After a successful
        // read, the client is already null.
        client?.endConnection()
        client = null
    }

    override fun onInstallReferrerServiceDisconnected() {}

}
