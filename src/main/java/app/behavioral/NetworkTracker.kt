/*
 * Reports the availability and loss of networks with one transport type as NetworkEvents for the
 * current screen. Subclasses pick the NetworkType and transport. register and unregister attach
 * this callback to ConnectivityManager only when ACCESS_NETWORK_STATE is requested, and they log
 * any exception through the tracker's logger. Callbacks that arrive with no current screen produce
 * nothing.
 */
package app.behavioral

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteFullException
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import credoapp.module.behavioral.model.NetworkState
import credoapp.module.behavioral.model.NetworkType
import android.util.Log

internal abstract class NetworkTracker(
    private val context: Context,
    private val screenTracker: ScreenTracker,
    private val eventReporter: EventReporter,
    private val networkType: NetworkType,
    transportType: Int
) : ConnectivityManager.NetworkCallback(), Tracker {
    /**
     * Built once per tracker and matches only networks with the given transport, so a cellular
     * transport constant yields events only for cellular networks.
     */
    private val request = NetworkRequest.Builder().addTransportType(transportType).build()

    @SuppressLint("MissingPermission")
    override fun register() {
        if (hasNetworkPermission()) {
            try {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .registerNetworkCallback(request, this@NetworkTracker)
            } catch (e: Exception) {
                // Registration errors are reported, not rethrown, so the app runs on without
                // network events.
                BehavioralTracker.getInstance().logger?.report("Behavioral", e)
            }
        }
    }

    /**
     * Only the screen's id goes into the event. Dispatch happens only while BehavioralTracker is
     * enabled, and only a full-database error is caught.
     */
    private fun trackNetworkEvent(type: NetworkType, state: NetworkState, screen: ViewTreeAnalyzer) {
        val screenTracker = screen
        val screenId = screenTracker.params.screenId
        val event = NetworkEvent(screenId, type, state)

        try {
            if (BehavioralTracker.isEnabled()) {
                Log.v("NetworkEvent", event.toString())

                eventReporter.dispatchNetworkEvent(event)
            }
        } catch (e: SQLiteFullException) {
            eventReporter.reportFailure(e)
        }
    }

    /**
     * Reads the permissions the manifest requests rather than checking whether they were granted.
     */
    private fun hasNetworkPermission(): Boolean {
        return context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS).requestedPermissions.contains(Manifest.permission.ACCESS_NETWORK_STATE)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Uses whichever screen is current when the system calls back.
        screenTracker.currentScreen?.let { currentScreen ->
            trackNetworkEvent(networkType, NetworkState.AVAILABLE, currentScreen)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        screenTracker.currentScreen?.let { currentScreen ->
            trackNetworkEvent(networkType, NetworkState.LOST, currentScreen)
        }
    }

    @SuppressLint("MissingPermission")
    override fun unregister() {
        // Uses the same check as register so only a registered callback is unregistered.
        if (hasNetworkPermission()) {
            try {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .unregisterNetworkCallback(this@NetworkTracker)
            } catch (e: Exception) {
                BehavioralTracker.getInstance().logger?.report("Behavioral", e)
            }
        }
    }
}
