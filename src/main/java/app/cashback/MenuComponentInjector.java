package app.cashback;

public interface MenuComponentInjector {
    /**
     * HiltMenuComponent casts its generated component to this to inject itself.
     */
    void inject(MenuComponent menuComponent);
}
