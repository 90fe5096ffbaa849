package app.cashback;

public interface ListInjector {
    /**
     * ListFragment casts its generated component to this to inject itself.
     */
    void inject(ListComponent listComponent);
}
