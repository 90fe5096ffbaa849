/*
 * Holds one private geofence flag, false by default, visible only through toString.
 */
package sdk.config

class GeofenceConfig(private val geofenceEnabled: Boolean) {
    override fun toString(): String {
        return "(isGeofenceEnabled=$geofenceEnabled)"
    }

    companion object {
        fun getDefault(): GeofenceConfig = GeofenceConfig(false)
    }
}
