package app.behavioral;

import android.content.pm.PackageManager;

/**
 * Both checks report failure by throwing NameNotFoundException rather than returning a result.
 */
public interface PackageChecker {

    void checkInstalled() throws PackageManager.NameNotFoundException;

    void checkVersion() throws PackageManager.NameNotFoundException;
}
