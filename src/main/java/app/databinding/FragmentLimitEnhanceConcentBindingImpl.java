/*
 * Binds this fragment's layout. Six view ids map to slots 2 to 7 and the included common_toolbar
 * layout takes slot 1, so mapBindings returns an eight-slot array with the root at slot 0. The
 * private constructor passes the cast slots to the superclass and registers the toolbar binding as
 * contained. After that, invalidateAll, hasPendingBindings and executeBindings set, check and
 * clear this binding's dirty flag and the toolbar binding's state together.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class FragmentLimitEnhanceConcentBindingImpl extends FragmentLimitEnhanceConcentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Nonzero while bindings are pending.
    private long dirtyFlags = -1L;

    static {
        // 8 slots, matching the count passed to mapBindings.
        sIncludes = new IncludedLayouts(8);
        sViewsWithIds = new android.util.SparseIntArray();

        // The include in layout index 0 lands at slot 1.
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds.put(R.id.main_view, 2);
        sViewsWithIds.put(R.id.card_top, 3);
        sViewsWithIds.put(R.id.iv_fibo, 4);
        sViewsWithIds.put(R.id.tvHeader, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.btnUnlock, 7);
    }

    // Clears the dirty flags and runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(includedContent);
    }

    // Pending while this binding or the included toolbar is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public FragmentLimitEnhanceConcentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings
                (bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLimitEnhanceConcentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; arguments follow the superclass parameter
        // order, so the button from slot 7 comes first and the toolbar binding from slot 1 second.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (app.databinding.CommonToolbarBinding) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Makes this binding the container of includedContent, so rebinds the toolbar requests are
        // forwarded here.
        setContainedBinding(this.includedContent);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view after its plain tag has been cleared.
        setRootTag(root);
        // This must follow the superclass constructor, since invalidateAll() calls includedContent.invalidateAll().
        invalidateAll();
    }

    // Marks everything dirty, including the included toolbar.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        includedContent.invalidateAll();
        // Schedules the rebind; executeBindings later clears both.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }
}
