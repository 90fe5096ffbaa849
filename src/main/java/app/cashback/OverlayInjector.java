package app.cashback;

public interface OverlayInjector {
    /**
     * OverlayFragment casts its generated component to this to inject itself.
     */
    void inject(EmiStatusFragment emiStatusFragment);
}
