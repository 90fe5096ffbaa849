/*
 * Holds a single resource id as a compile-time int constant.
 */
package app.ids;

public final class ResourceIds {
    public static final int sheetContentId = 2131364707;
}
