/*
 * Holds an Android Handler bound to the main looper, created at construction.
 */
package app.behavioral;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public final Handler handler;

    public MainThreadHandler() {
        this.handler = new Handler(Looper.getMainLooper());
    }
}
