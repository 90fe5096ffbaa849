/*
 * Checks that a force-dark value set through CompatConverter reaches the WebView provider's own
 * settings object. Dynamic proxies build the provider side. The factory proxy returns a converter
 * handler for getWebkitToCompatConverter and a one-entry feature array for getSupportedFeatures.
 * The converter returns a recording handler only for this WebView's settings. The test asserts
 * that BoundaryProviderFactory passes the feature list through unchanged and that exactly one
 * setForceDark call, carrying 2, arrived.
 */
package webview.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompatConverterTest {

    @Test
    public void forceDarkReachesTheWebViewProvidersSettings() {
        WebSettings settings = new WebView(RuntimeEnvironment.getApplication()).getSettings();
        List<Object> calls = new ArrayList<>();
        // The WebView provider's side of the boundary: its objects are InvocationHandlers.
        InvocationHandler providerSettings = (proxy, method, args) -> {
            calls.add(method.getName());
            // Only the first argument is kept, so each call adds a name followed by its value.
            calls.add(args[0]);
            return null;
        };
        InvocationHandler converter = (proxy, method, args) ->
                method.getName().equals("convertSettings") && args[0] == settings ? providerSettings : null;
        WebViewProviderFactoryBoundaryInterface boundary = (WebViewProviderFactoryBoundaryInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebViewProviderFactoryBoundaryInterface.class},
                (proxy, method, args) -> method.getName().equals("getWebkitToCompatConverter") ? converter
                        : method.getName().equals("getSupportedFeatures") ? new String[]{"FORCE_DARK"} : null);

        ProviderFactory factory = new BoundaryProviderFactory(boundary);
        // This only records the call if the factory hands out the boundary's converter and
        // wrapSettings passes this same WebSettings to convertSettings.
        new CompatConverter(factory.getWebkitToCompatConverter()).wrapSettings(settings).applyForceDark(2);

        assertArrayEquals(new String[]{"FORCE_DARK"}, factory.getSupportedFeatures());
        // The literal 2 is boxed to an Integer, so it equals the boxed argument that the proxy
        // recorded.
        assertEquals(List.of("setForceDark", 2), calls);
    }
}
