// Stand-in for the MoEngage SDK's MoEUtils (not served): the empty-text check its callers use.
package com.moengage.core.internal.utils;

public final class MoEUtils {

    private MoEUtils() {
    }

    /** True for null, empty or blank text. */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }
}
