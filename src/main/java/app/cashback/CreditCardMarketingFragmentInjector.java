/*
 * One-method hook for injecting members into a CreditCardMarketingFragment.
 */
package app.cashback;

public interface CreditCardMarketingFragmentInjector {
    void inject(CreditCardMarketingFragment creditCardMarketingFragment);
}
