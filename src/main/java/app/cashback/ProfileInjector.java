package app.cashback;

public interface ProfileInjector {
    /**
     * Injects members into a CreditCardMarketingFragment through one call.
     */
    void inject(CreditCardMarketingFragment creditCardMarketingFragment);
}
