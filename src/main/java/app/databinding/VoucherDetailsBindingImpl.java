/*
 * Binds a small layout made of a bullet image and a title under a ConstraintLayout root.
 * mapBindings fills a 3-entry array, with the root in slot 0 and the two ID'd views in slots 1 and
 * 2. The private constructor passes the two views to the base class and keeps the root. Nothing is
 * bound, so invalidating, testing and executing only touch the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class VoucherDetailsBindingImpl extends VoucherDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Field initializers finish before the constructor body, so this value is in place when
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBullet, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    public VoucherDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 matches slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
             sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the layout binds no expressions.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private VoucherDetailsBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {

        super(bindingComponent, root, 0,
              (ImageView) bindings[1],                  // ivBullet
              (AppCompatTextView) bindings[2]);          // txt_title

        // Slot 0 is the root ConstraintLayout, kept here because the base class gets no field for
        // it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so nothing is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
