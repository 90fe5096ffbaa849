package app.cashback;

public interface PanelComponentInjector {
    /**
     * HiltPanelComponent casts its generated component to this to inject itself.
     */
    void inject(PanelComponent panelComponent);
}
