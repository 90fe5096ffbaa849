package app.cashback;

public interface SheetInjector {
    /**
     * SheetFragment casts its generated component to this to inject itself.
     */
    void inject(SheetComponent sheetComponent);
}
