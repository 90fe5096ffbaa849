/*
 * Turns a platform WebSettings into a WebSettingsWrapper. The converter maps the settings to a
 * boundary object, which is cast to WebSettingsBoundaryInterface and then wrapped.
 */
package webview.compat;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class CompatConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public CompatConverter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    @NonNull
    public WebSettingsWrapper wrapSettings(WebSettings settings) {
        // The cast comes before wrapping so the wrapper can call WebSettingsBoundaryInterface
        // methods on the converted object.
        return new WebSettingsWrapper(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class, this.converter.convertSettings(settings)));
    }
}
