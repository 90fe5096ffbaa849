package app.cashback;

public interface FragmentInjectorS {

    /**
     * HiltFragmentS.injectOnce calls this once per fragment instance.
     */
    void inject(CardLimitDetailsFragment cardLimitDetailsFragment);
}
