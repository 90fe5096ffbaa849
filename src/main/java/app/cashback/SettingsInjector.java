package app.cashback;

public interface SettingsInjector {
    /**
     * SettingsFragment casts its generated component to this to inject itself.
     */
    void inject(SettingsComponent settingsComponent);
}
