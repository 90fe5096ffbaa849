package app.cashback;

public interface EmiStatusFragmentInjector {
    /**
     * HiltEmiStatusFragment casts its generated component to this to inject itself.
     */
    void inject(EmiStatusFragment emiStatusFragment);
}
