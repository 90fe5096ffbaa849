package app.cashback;

public interface ToolbarInjector {
    /**
     * ToolbarFragment casts its generated component to this to inject itself.
     */
    void inject(ToolbarComponent toolbarComponent);
}
