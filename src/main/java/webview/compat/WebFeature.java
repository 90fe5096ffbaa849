/*
 * Describes a feature by its public name and by whether it is supported.
 */
package webview.compat;

import androidx.annotation.NonNull;

public interface WebFeature {
    @NonNull
    String getPublicFeatureName();

    boolean isSupported();
}
