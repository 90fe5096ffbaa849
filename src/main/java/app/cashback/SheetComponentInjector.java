package app.cashback;

public interface SheetComponentInjector {
    /**
     * HiltSheetComponent casts its generated component to this to inject itself.
     */
    void inject(SheetComponent sheetComponent);
}
