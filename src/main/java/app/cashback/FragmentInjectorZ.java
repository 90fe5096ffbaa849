package app.cashback;

public interface FragmentInjectorZ {

    /**
     * HiltFragmentZ.injectOnce calls this with itself as the argument.
     */
    void inject(FragmentComponentZ fragmentComponentZ);
}
