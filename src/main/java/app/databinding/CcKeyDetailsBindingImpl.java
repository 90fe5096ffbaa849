/*
 * Binds a row layout whose root constraint layout holds a title, a subtitle, an arrow image and a
 * divider, and passes them to the base class as typed fields. The public constructor has
 * mapBindings collect the views into a five-slot array, and the private constructor casts those
 * entries and hands them on. Binding state is a single dirty flag: invalidateAll marks it and
 * schedules a rebind, and executeBindings clears it. The binding accepts no layout variables and
 * reacts to no field changes.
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

public class CcKeyDetailsBindingImpl extends CcKeyDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.txt_title, 1);
        viewIds.put(R.id.iv_arrow, 2);
        viewIds.put(R.id.txt_sub_title, 3);
        viewIds.put(R.id.viewDivider, 4);
    }

    public CcKeyDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root at index 0 plus the four ids mapped in the static block to indexes
        // 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private CcKeyDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1], (View) objArr[4]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
