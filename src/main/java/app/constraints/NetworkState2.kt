/*
 * An immutable snapshot of four network flags. Its toString labels the values "NetworkState".
 */
package app.constraints

/**
 * Snapshot of the current network state.
 */
data class NetworkState2(
    val isConnected: Boolean,

    val isValidated: Boolean,

    val isMetered: Boolean,

    val isNotRoaming: Boolean
) {

    override fun toString(): String {
        return "NetworkState(isConnected=$isConnected, isValidated=$isValidated, isMetered=$isMetered, isNotRoaming=$isNotRoaming)"
    }

}
