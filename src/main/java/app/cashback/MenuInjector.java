package app.cashback;

public interface MenuInjector {
    /**
     * MenuFragment casts its generated component to this to inject itself.
     */
    void inject(MenuComponent menuComponent);
}
