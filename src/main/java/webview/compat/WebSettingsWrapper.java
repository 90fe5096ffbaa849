/*
 * Holds a WebSettingsBoundaryInterface, such as one built by CompatConverter.wrapSettings, and
 * forwards setting changes to it.
 */
package webview.compat;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsWrapper {
    private WebSettingsBoundaryInterface settingsBoundary;

    public WebSettingsWrapper(WebSettingsBoundaryInterface settingsBoundary) {
        this.settingsBoundary = settingsBoundary;
    }

    public void applyForceDark(int forceDark) {
        // The value is passed on unchanged, and no range check is done here.
        this.settingsBoundary.setForceDark(forceDark);
    }
}
