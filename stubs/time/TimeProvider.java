// Stand-in for the MoEngage SDK's internal clock (not served; imported by app.storage.KeyValueStore).
package time;

public final class TimeProvider {

    private TimeProvider() {
    }

    /** Milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
