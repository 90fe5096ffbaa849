/*
 * Adapts a support-library provider boundary to ProviderFactory by forwarding each call to it. The
 * converter it returns is passed through BoundaryInterfaceReflectionUtil so callers receive it
 * typed as WebkitToCompatConverterBoundaryInterface.
 */
package webview.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class BoundaryProviderFactory implements ProviderFactory {
    WebViewProviderFactoryBoundaryInterface boundary;

    public BoundaryProviderFactory(WebViewProviderFactoryBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public String[] getSupportedFeatures() {
        return this.boundary.getSupportedFeatures();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The raw converter from the boundary goes through castToSuppLibClass so it can be used as
        // WebkitToCompatConverterBoundaryInterface.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, this.boundary.getWebkitToCompatConverter());
    }
}
