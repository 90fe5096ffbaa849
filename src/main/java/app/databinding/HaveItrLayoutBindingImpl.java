/*
 * Binds a layout that has no data variables. A static table maps eight view ids to slots 1 through
 * 8 of the array that mapBindings fills, and slot 0 is the scroll root. The private constructor
 * hands those views to the superclass. Binding state is a single dirty word guarded by the
 * instance lock: invalidateAll marks it and asks for a rebind, and executeBindings only clears it,
 * since no view is filled from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public class HaveItrLayoutBindingImpl extends HaveItrLayoutBinding {
    /**
     * The layout has no include tags, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from the moment the object
     * exists; the constructor's invalidateAll then replaces this with 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final NestedScrollView scrollRoot;

    static {
        viewIds.put(R.id.tvGreet, 1);
        viewIds.put(R.id.clGenderToAnimate, 2);
        viewIds.put(R.id.tvQue, 3);
        viewIds.put(R.id.tvCaption, 4);
        viewIds.put(R.id.chipGroup, 5);
        viewIds.put(R.id.chipNo, 6);
        viewIds.put(R.id.chipYes, 7);
        viewIds.put(R.id.img_overlay, 8);
    }

    public HaveItrLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 9 is the array size: the root at index 0 plus the eight indexed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from data, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the scheduled executeBindings
            // runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private HaveItrLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ChipGroup) objArr[5], (Chip) objArr[6], (Chip) objArr[7], (ConstraintLayout) objArr[2], (AppCompatImageView) objArr[8], (MaterialTextView) objArr[4], (MaterialTextView) objArr[1], (MaterialTextView) objArr[3]);
        this.scrollRoot = (NestedScrollView) objArr[0];
        // Clears the tag that mapBindings used to find the root, so it does not linger on the
        // view.
        this.scrollRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variable this binding accepts.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
