package app.cashback;

public interface FragmentInjectorW {

    /**
     * A single-method injector that takes the instance to inject.
     */
    void inject(FragmentComponentW fragmentComponentW);
}
