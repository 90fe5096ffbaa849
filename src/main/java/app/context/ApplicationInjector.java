package app.context;

import com.obdetra.android.ui.base.FibeApplication;

/**
 * Injects the application; the application component implements it and BaseApplication calls it.
 */
public interface ApplicationInjector {
    void inject(FibeApplication application);
}
