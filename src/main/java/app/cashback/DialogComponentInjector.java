package app.cashback;

public interface DialogComponentInjector {
    /**
     * HiltDialogComponent casts its generated component to this to inject itself.
     */
    void inject(DialogComponent dialogComponent);
}
