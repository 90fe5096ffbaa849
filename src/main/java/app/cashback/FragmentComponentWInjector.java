/*
 * One-method hook for injecting members into a FragmentComponentW instance.
 */
package app.cashback;

public interface FragmentComponentWInjector {

    void inject(FragmentComponentW fragmentComponentW);
}
