package app.cashback;

public interface DetailComponentInjector {
    /**
     * HiltDetailComponent casts its generated component to this to inject itself.
     */
    void inject(DetailComponent detailComponent);
}
