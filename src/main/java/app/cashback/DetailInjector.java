package app.cashback;

public interface DetailInjector {
    /**
     * DetailFragment casts its generated component to this to inject itself.
     */
    void inject(DetailComponent detailComponent);
}
