package app.obnenia;

/**
 * Injects LevelUpgradeFragment; the fragment component implements it.
 */
public interface LevelUpgradeFragmentInjector {
    void inject(LevelUpgradeFragment fragment);
}
