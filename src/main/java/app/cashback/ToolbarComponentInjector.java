package app.cashback;

public interface ToolbarComponentInjector {
    /**
     * HiltToolbarComponent casts its generated component to this to inject itself.
     */
    void inject(ToolbarComponent toolbarComponent);
}
