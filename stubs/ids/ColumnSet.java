// Stand-in for the MoEngage SDK's internal storage contract (not served; imported by
// app.storage.KeyValueStore): column lists in the order the entity mappers read them.
package ids;

public final class ColumnSet {

    private ColumnSet() {
    }

    /** id, key, value, timestamp: the order EntityMapper.toKeyValueEntity reads. */
    public static String[] keyValueStoreProjection() {
        return new String[]{"_id", "key", "value", "timestamp"};
    }
}
