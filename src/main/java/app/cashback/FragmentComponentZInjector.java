package app.cashback;

public interface FragmentComponentZInjector {

    /**
     * HiltFragmentComponentZ.injectOnce calls this with itself as the argument.
     */
    void inject(FragmentComponentZ fragmentComponentZ);
}
