package app.cashback;

public interface SettingsComponentInjector {
    /**
     * HiltSettingsComponent casts its generated component to this to inject itself.
     */
    void inject(SettingsComponent settingsComponent);
}
