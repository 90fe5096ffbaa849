package app.cashback;

public interface DialogInjector {
    /**
     * DialogHostFragment casts its generated component to this to inject itself.
     */
    void inject(DialogComponent dialogComponent);
}
