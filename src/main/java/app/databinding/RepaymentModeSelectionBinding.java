/*
 * Holds typed references to the views of the repayment mode selection layout, so screen code can
 * reach each view without looking it up by id. A caller asks for a binding through inflate, and
 * the data binding runtime inflates the layout and builds a concrete subclass. That subclass
 * passes every view into the protected constructor, which only stores them. The short inflate
 * overload supplies the process-wide default binding component and hands off to the long one, so
 * both return the same kind of object.
 */
package app.databinding;

/**
 * Base class of the binding for the layout {@code fragment_repayment_mode_selection}.
 */
public abstract class RepaymentModeSelectionBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardMain;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    /**
     * Filled from the cardSecondary argument, so the field name and the parameter name differ here
     * and the match is by position.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cvRepaymentAmount;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;
    /**
     * Filled from the scrollContent argument.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView mainView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listPrimary;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listSecondary;
    /**
     * The three shimmer fields are filled from shimmerFirst, shimmerSecond and shimmerThird in
     * that order, so the first argument becomes the other-details shimmer and the third the
     * top-card one.
     */
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerOtherDetails;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerSavedDetails;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerTopCard;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFour;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFive;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSix;
    @androidx.annotation.NonNull
    public final android.view.View viewOne;
    @androidx.annotation.NonNull
    public final android.view.View viewTwo;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThird;
    /**
     * Filled from layoutFourth, while webViewLayout two fields down comes from layoutFifth, which
     * follows the web view in the argument list.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewSaveDetails;
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout webViewLayout;

    /**
     * Stores the bound views.
     *
     * @param bindingComponent contains binding adapters, converters, etc. for the bindings.
     * @param root             the view to which this binding is attached.
     * @param localFieldCount  the number of local variables and views within this binding (typically used for {@code <include>} tags).
     */
    protected RepaymentModeSelectionBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount, com.google.android.material.card.MaterialCardView cardMain, androidx.constraintlayout.widget.ConstraintLayout layoutTop, androidx.constraintlayout.widget.ConstraintLayout layoutBottom, com.google.android.material.card.MaterialCardView cardSecondary, androidx.appcompat.widget.AppCompatImageView imageBack, androidx.core.widget.NestedScrollView scrollContent, androidx.recyclerview.widget.RecyclerView listPrimary, androidx.recyclerview.widget.RecyclerView listSecondary, com.facebook.shimmer.ShimmerFrameLayout shimmerFirst, com.facebook.shimmer.ShimmerFrameLayout shimmerSecond, com.facebook.shimmer.ShimmerFrameLayout shimmerThird, androidx.appcompat.widget.AppCompatTextView textOne, androidx.appcompat.widget.AppCompatTextView textTwo, androidx.appcompat.widget.AppCompatTextView textThree, androidx.appcompat.widget.AppCompatTextView textFour, androidx.appcompat.widget.AppCompatTextView textFive, androidx.appcompat.widget.AppCompatTextView textSix, android.view.View viewOne, android.view.View viewTwo, androidx.constraintlayout.widget.ConstraintLayout layoutThird, androidx.constraintlayout.widget.ConstraintLayout layoutFourth, android.webkit.WebView webView, androidx.constraintlayout.widget.ConstraintLayout layoutFifth) {
        // Java requires the parent constructor to run first, and it receives the component, the
        // root view and the local field count before any view field is set.
        super(bindingComponent, root, localFieldCount);
        // Each argument lands in the field at the same place in the list, whatever its name, so
        // swapping two arguments of one type, such as the two recycler lists or the three shimmer
        // containers, would still compile but point the fields at the wrong views.
        this.cardMain = cardMain;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.cvRepaymentAmount = cardSecondary;
        this.imgBack = imageBack;
        this.mainView = scrollContent;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.shimmerOtherDetails = shimmerFirst;
        this.shimmerSavedDetails = shimmerSecond;
        this.shimmerTopCard = shimmerThird;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.layoutThird = layoutThird;
        this.viewSaveDetails = layoutFourth;
        this.webView = webView;
        this.webViewLayout = layoutFifth;
    }

    /**
     * For example, a fragment that passes its inflater, its container and false gets a binding
     * whose root is not yet added to the container, with the default component filled in.
     */
    @androidx.annotation.NonNull
    public static RepaymentModeSelectionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null, as its annotation allows, and the deprecation mark steers callers
     * to the three-argument form.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RepaymentModeSelectionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout resource id chosen here decides which layout the runtime inflates and which
        // binding subclass it builds.
        return (RepaymentModeSelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_repayment_mode_selection, root, attachToRoot, component);
    }

}
