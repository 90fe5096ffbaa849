package app.obnenia;

/**
 * Injects MilestoneFragment; the fragment component implements it.
 */
public interface MilestoneFragmentInjector {
    void inject(MilestoneFragment fragment);
}
