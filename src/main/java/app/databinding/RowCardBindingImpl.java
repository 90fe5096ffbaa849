/*
 * Binds a card row made of a logo area with an app logo image, and a discount-info area with an
 * offer title, an offer description and a play-game text. Views are mapped to fixed slots by the
 * static table, cast to their widget types and given to the parent. The pending-rebind flag is the
 * only mutable state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;

public class RowCardBindingImpl extends RowCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // The root is slot 0 and these six ids take slots 1 to 6, giving the array size of 7 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_logo, 1);
        sViewsWithIds.put(R.id.img_applogo, 2);
        sViewsWithIds.put(R.id.cl_discount_info, 3);
        sViewsWithIds.put(R.id.tvOffer, 4);
        sViewsWithIds.put(R.id.tvOfferDes, 5);
        sViewsWithIds.put(R.id.tvPlayGame, 6);
    }


    public RowCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must stay one past the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order starts with cl_discount_info (slot 3) and then cl_logo (slot 1),
        // so a cast must be read against the slot, not the argument's position.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // The root layout at slot 0 is held here and not passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so executing bindings only clears the pending flag.
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as a pending rebind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled pass has pending state to clear.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so each id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
