/*
 * Binds the instruction bottom sheet. A four-slot array holds the root, the pager, the dots
 * indicator and the dismiss image, and the base class keeps the last three as typed fields. No
 * expressions or variables are bound, so the dirty flags only mark that a pass is pending, and
 * executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class InstructionBottomSheetBindingImpl extends InstructionBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots 1 to 3. Slot 0 holds the root, so the array passed to mapBindings has
     * four entries.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.pager_instruction, 1);
        viewIdMap.put(R.id.dots_indicator_product, 2);
        viewIdMap.put(R.id.ivDismiss, 3);
    }

    @NonNull private final ConstraintLayout rootLayout;

    // Nonzero while a rebind is pending
    private long dirtyFlags = -1L;

    /**
     * This constructor looks up views from the given root {@link View}.
     *
     * @param bindingComponent        The DataBindingComponent passed on to the base binding
     * @param root                    The root view of the layout
     */
    public InstructionBottomSheetBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private InstructionBottomSheetBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields. The casts follow the base constructor's parameter order, so
        // slot 2 (the dots indicator) comes first, then slot 3, then slot 1.
        super(
                bindingComponent,
                root,
                0,
                (DotsIndicator) bindings[2],
                (ShapeableImageView) bindings[3],
                (ViewPager2) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields the full-rebind flag is the lowest bit, 0x1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is all a pass does here, and it makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
