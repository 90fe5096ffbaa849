package com.obdetra.android.utility;

/**
 * Values the older screens share while the app runs: the video the dashboard chose for the
 * player, the push registration id (read as gcmRegId and GCM_REG_ID), the install source found at
 * start-up, the journey step level and the session state.
 */
public final class AppConfig {

    public static String videoId;
    public static String gcmRegId;
    public static String GCM_REG_ID;
    public static String utmResource;
    public static int stepLevel;
    public static int sessionState;

    private AppConfig() {
    }
}
