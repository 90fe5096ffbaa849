package app.cashback;

public interface FragmentInjectorT {

    /**
     * HiltFragmentT.injectOnce calls this with itself as the argument.
     */
    void inject(FragmentComponentT fragmentComponentT);
}
