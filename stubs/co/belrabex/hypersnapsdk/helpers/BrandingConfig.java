// Stand-in for the HyperSnap capture SDK's BrandingConfig (co.belrabex.hypersnapsdk.helpers, not
// served): whether the capture screens show the vendor's branding; S3FetchHelper sets it from the
// remote client configuration.
package co.belrabex.hypersnapsdk.helpers;

public final class BrandingConfig {
    private static final BrandingConfig INSTANCE = new BrandingConfig();

    public boolean useBranding = true;

    private BrandingConfig() {
    }

    public static BrandingConfig getInstance() {
        return INSTANCE;
    }
}
