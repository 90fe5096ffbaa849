package app.databinding;

/**
 * Base class of the binding for the layout {@code item_dash_offers}.
 */
public abstract class DashOffersItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardOffers;
    @androidx.annotation.NonNull
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator;

  /** The same view as dotsIndicator, under the name the screens use. */
  @androidx.annotation.NonNull
  public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsOffers;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupOfferContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBanner;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /** The same view as shimmerLayout, under the name the screens use. */
  @androidx.annotation.NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtOffersSeeAll;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpOffers;

    /**
     * Stores the bound views.
     *
     * @param bindingComponent contains binding adapters, converters, etc. for the bindings.
     * @param root             the view to which this binding is attached.
     * @param localFieldCount  the number of local variables and views within this binding (typically used for {@code <include>} tags).
     */
    protected DashOffersItemBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount, com.google.android.material.card.MaterialCardView cardOffers, com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator, androidx.constraintlayout.widget.Group groupEmpty, androidx.appcompat.widget.AppCompatImageView imageBanner, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.appcompat.widget.AppCompatTextView textTitle, androidx.appcompat.widget.AppCompatTextView textSubtitle, androidx.viewpager2.widget.ViewPager2 pagerOffers) {
        // localFieldCount comes from the subclass and passes straight through.
        super(bindingComponent, root, localFieldCount);
        // These are plain assignments. The subclass's argument order alone decides which view
        // lands in each field.
        this.cardOffers = cardOffers;
        this.dotsIndicator = dotsIndicator;
        this.dotsOffers = dotsIndicator;
        this.groupOfferContainer = groupEmpty;
        this.imageBanner = imageBanner;
        this.shimmerLayout = shimmerLayout;
        this.shimmerContainer = shimmerLayout;
        this.textTitle = textTitle;
        this.txtOffersSeeAll = textSubtitle;
        this.vpOffers = pagerOffers;
    }

    /**
     * Inflates item_dash_offers with the default binding component.
     */
    @androidx.annotation.NonNull
    public static DashOffersItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be unset.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a component as a plain Object for callers that supply one.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static DashOffersItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root and attachToRoot follow LayoutInflater.inflate. The cast requires item_dash_offers
        // to map to this class.
        return (DashOffersItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.item_dash_offers, root, attachToRoot, component);
    }

}
