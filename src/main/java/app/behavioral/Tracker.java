package app.behavioral;

import android.content.pm.PackageManager;

/**
 * Both calls report failure by throwing NameNotFoundException rather than returning a result.
 */
public interface Tracker {

    void register() throws PackageManager.NameNotFoundException;

    void unregister() throws PackageManager.NameNotFoundException;
}
