package app.cashback;

public interface PanelInjector {
    /**
     * PanelFragment casts its generated component to this to inject itself.
     */
    void inject(PanelComponent panelComponent);
}
