package app.cashback;

public interface FragmentComponentTInjector {

    /**
     * HiltFragmentComponentT.injectOnce calls this with itself as the argument.
     */
    void inject(FragmentComponentT fragmentComponentT);
}
