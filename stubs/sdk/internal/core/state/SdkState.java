// Stand-in for the HyperSnap capture SDK's internal state holder (not served; imported by
// S3FetchHelper): exists once HyperSnapSDK.init has run, null before.
package sdk.internal.core.state;

import android.content.Context;

public final class SdkState {
    private static SdkState instance;

    private final Context context;

    private SdkState(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SdkState getInstance() {
        return instance;
    }

    public static synchronized SdkState init(Context context) {
        instance = new SdkState(context);
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
