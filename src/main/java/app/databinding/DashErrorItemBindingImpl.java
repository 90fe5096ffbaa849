/*
 * Looks up the views of an error card layout and holds them; it binds no data. mapBindings fills a
 * 9-slot array, with the root at 0 and ids at 1 to 8. The private constructor passes eight of them
 * to the base class, slot 1 as a CheckoutSummaryBinding, then keeps the root and schedules a
 * rebind. The single dirty flag is set by invalidateAll and cleared by executeBindings, which does
 * nothing else.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class DashErrorItemBindingImpl extends DashErrorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices must match the bindings[...] reads in the constructor. For example, btn_action
        // at 6 becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.card_error, 2);
        sViewsWithIds.put(R.id.img_not_eligible, 3);
        sViewsWithIds.put(R.id.txt_not_eligible_header, 4);
        sViewsWithIds.put(R.id.txt_not_eligible_contain, 5);
        sViewsWithIds.put(R.id.btn_action, 6);
        sViewsWithIds.put(R.id.view_line_footer_emotion, 7);
        sViewsWithIds.put(R.id.txt_not_eligible_message, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L has every bit set, so hasPendingBindings is true until the first pass. Initializers run
     * right after super returns, so the constructor's invalidateAll overwrites this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DashErrorItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 9 is the root slot plus ids 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Reached only from the public constructor, which passes the array that mapBindings filled.
     */
    private DashErrorItemBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.NonNull Object[] bindings) {
        // The 0 is the number of observed fields, which matches the onFieldChange that always
        // returns false.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        6],
                (com.google.android.material.card.MaterialCardView) bindings[
                        2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        3],
                // the included layout is bound from its root view, if present
                bindings[1] != null ? CheckoutSummaryBinding.bind((android.view.View) bindings[
                        1]) : null,
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        8],
                (android.view.View) bindings[
                        7]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so resetting the flag is the whole pass.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This replaces the flags with 0x1 and then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }
}
