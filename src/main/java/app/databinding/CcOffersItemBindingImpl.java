/*
 * Binds a list item made of an image and a title text inside a constraint layout. The public
 * constructor has mapBindings collect the root and the two id-tagged views into a three-slot
 * array. The private constructor casts them into the base class fields, tags the root view with
 * this binding and marks it dirty. With no variables or observed fields, invalidateAll only sets
 * the dirty flag and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CcOffersItemBindingImpl extends CcOffersItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_INDEXES;
    /**
     * All ones at start, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(com.obdetra.android.R.id.img_card_icon, 1);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_title, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public CcOffersItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root at index 0 and the two ids at 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_INDEXES));
    }

    private CcOffersItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);

        this.root.setTag(null);
        this.setRootTag(view);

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
