package app.cashback;

public interface FragmentInjectorR {

    /**
     * HiltFragmentR.injectOnce calls this once, passing the fragment itself.
     */
    void inject(FragmentComponentR fragmentComponentR);
}
