package app.databinding;

/**
 * Base class of the binding for the layout {@code item_dash_checkout}.
 */
public abstract class DashCheckoutItemBinding extends androidx.databinding.ViewDataBinding {
  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView txtProductName;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView imgProduct;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView txtHeader;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView txtSubHeader;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView txtFooter;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public android.view.View viewFooterDivider;

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCheckoutAction;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageLeading;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgInstantCashNext;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCreditCardBackground;
    @androidx.annotation.NonNull
    public final ShimmerBindingAdapter summaryBinding;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFour;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * Stores the bound views.
     *
     * @param bindingComponent contains binding adapters, converters, etc. for the bindings.
     * @param root             the view to which this binding is attached.
     * @param localFieldCount  the number of local variables and views within this binding (typically used for {@code <include>} tags).
     */
    protected DashCheckoutItemBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView textTitle, com.google.android.material.card.MaterialCardView cardContainer, androidx.appcompat.widget.AppCompatImageView imageLeading, androidx.appcompat.widget.AppCompatImageView imageTrailing, android.widget.ImageView imageBadge, ShimmerBindingAdapter summaryBinding, androidx.appcompat.widget.AppCompatTextView textOne, androidx.appcompat.widget.AppCompatTextView textTwo, androidx.appcompat.widget.AppCompatTextView textThree, androidx.appcompat.widget.AppCompatTextView textFour, android.view.View divider) {
        // localFieldCount is passed through unchanged. The subclass sets it to cover any observed
        // includes.
        super(bindingComponent, root, localFieldCount);
        this.btnCheckoutAction = textTitle;
        this.cardContainer = cardContainer;
        this.imageLeading = imageLeading;
        this.imgInstantCashNext = imageTrailing;
        this.ivCreditCardBackground = imageBadge;
        // summaryBinding is a nested binding object, not a view. It is stored as given.
        this.summaryBinding = summaryBinding;
        // These are plain assignments. The subclass's argument order decides each field.
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = divider;
    }

    /**
     * Inflates item_dash_checkout with the default binding component.
     */
    @androidx.annotation.NonNull
    public static DashCheckoutItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be unset.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a component as a plain Object for callers that supply one.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static DashCheckoutItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // root and attachToRoot follow LayoutInflater.inflate. The cast requires
        // item_dash_checkout to map to this class.
        return (DashCheckoutItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.item_dash_checkout, root, attachToRoot, component);
    }

}
