// Stand-in for the HyperSnap capture SDK's internal configuration (not served; imported by
// co.belrabex.hypersnapsdk.helpers.S3FetchHelper): the credentials and region HyperSnapSDK.init got.
package sdk.internal.core.config;

public final class SdkConfig {
    public static String appId;
    public static String appKey;
    public static String region;

    private SdkConfig() {
    }
}
