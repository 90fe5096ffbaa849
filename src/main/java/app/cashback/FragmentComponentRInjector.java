package app.cashback;

public interface FragmentComponentRInjector {

    /**
     * HiltFragmentComponentR.injectOnce calls this once, passing the fragment itself.
     */
    void inject(FragmentComponentR fragmentComponentR);
}
