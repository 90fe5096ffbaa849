/*
 * Runs as a background intent service that downloads a per-app JSON config, chosen by
 * SdkConfig.appId, and copies its use_branding flag into the shared BrandingConfig singleton. The
 * incoming intent is not read. Any IO or JSON failure is only logged, so the previous branding
 * setting stays as it was.
 */
package co.belrabex.hypersnapsdk.helpers;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import app.util.AppUrls;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.internal.core.NetworkClient;
import sdk.internal.core.config.SdkConfig;
import sdk.internal.core.state.SdkState;

public class S3FetchHelper extends IntentService {

  public static final String LOGTAG = "S3FetchHelper";

  public S3FetchHelper() {
    super(LOGTAG);
  }

  @Override
  protected void onHandleIntent(Intent intent) {

    // Throws NullPointerException at once if SdkState.getInstance returns null, before any network
    // call is made.
    Objects.requireNonNull(SdkState.getInstance());
    String BASE_URL = "https://config.example/sdk-client-config/v1/";
    try {
      String params = NetworkClient.fetch(AppUrls.INSTANCE.external(BASE_URL + SdkConfig.appId + ".json"), new JSONObject());
      if (params != null) {
        JSONObject mainObj = new JSONObject(params);
        // A missing key leaves useBranding unchanged; a non-boolean value throws JSONException,
        // which is logged below.
        if (mainObj.has("use_branding")) {
          boolean use_branding = mainObj.getBoolean("use_branding");
          BrandingConfig.getInstance().useBranding = use_branding;
        }
      }

    } catch (IOException e) {
      Log.e(LOGTAG, e.getMessage());
    } catch (JSONException e) {
      Log.e(LOGTAG, e.getMessage());
    }
  }
}
