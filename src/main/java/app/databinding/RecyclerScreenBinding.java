package app.databinding;

/**
 * Base class of the binding for a layout.
 */
public abstract class RecyclerScreenBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPrimary;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardContainer;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecondary;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * Stores the bound views.
     *
     * @param bindingComponent contains binding adapters, converters, etc. for the bindings.
     * @param root             the view to which this binding is attached.
     * @param localFieldCount  the number of local variables and views within this binding (typically used for {@code <include>} tags).
     */
    protected RecyclerScreenBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView textPrimary, com.google.android.material.card.MaterialCardView cardContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView imageIcon, androidx.recyclerview.widget.RecyclerView itemList, androidx.appcompat.widget.AppCompatTextView textSecondary, android.view.View divider) {
        // The views arrive already found, and this class only stores them. Which view lands in
        // which field depends entirely on the argument order the subclass uses.
        super(bindingComponent, root, localFieldCount);
        // Each field is final and marked NonNull, so a subclass must pass a real view for every
        // slot.
        this.textPrimary = textPrimary;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.itemList = itemList;
        this.textSecondary = textSecondary;
        this.divider = divider;
    }

}
