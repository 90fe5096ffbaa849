package app.cashback;

public interface CardLimitDetailsFragmentInjector {

    /**
     * HiltCardLimitDetailsFragment.injectOnce calls this once per fragment instance.
     */
    void inject(CardLimitDetailsFragment cardLimitDetailsFragment);
}
