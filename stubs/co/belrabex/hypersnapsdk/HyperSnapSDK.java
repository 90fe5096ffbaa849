// Stand-in for the HyperSnap capture SDK's entry point HyperSnapSDK (co.belrabex.hypersnapsdk, not
// served): stores the credentials and region for the capture and OCR stand-ins and starts the
// S3FetchHelper that reads the remote branding flag.
package co.belrabex.hypersnapsdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.belrabex.hypersnapsdk.helpers.S3FetchHelper;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;
import sdk.internal.core.config.SdkConfig;
import sdk.internal.core.state.SdkState;

public final class HyperSnapSDK {

    public static boolean isDebug;

    private HyperSnapSDK() {
    }

    public static void init(Context context, String appId, String appKey, HyperSnapParams.Region region) {
        SdkConfig.appId = appId;
        SdkConfig.appKey = appKey;
        SdkConfig.region = region == null ? null : region.name();
        SdkState.init(context);
        try {
            context.startService(new Intent(context, S3FetchHelper.class));
        } catch (RuntimeException e) {
            // A service cannot be started while the app is in the background; the flag keeps its value.
            Log.w(S3FetchHelper.LOGTAG, "branding config not fetched", e);
        }
    }

    public static void init(Context context, String appId, String appKey, HyperSnapParams.Region region,
                            HyperSnapParams.Product product) {
        init(context, appId, appKey, region);
    }
}
