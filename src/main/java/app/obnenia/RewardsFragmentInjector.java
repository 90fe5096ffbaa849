package app.obnenia;

/**
 * Injects RewardsFragment; the fragment component implements it.
 */
public interface RewardsFragmentInjector {
    void inject(RewardsFragment fragment);
}
