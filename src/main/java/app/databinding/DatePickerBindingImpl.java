/*
 * Maps a date-picker dialog into the superclass, with no data bound. Its views are a container, a
 * hook view, an inner layout, a text, a DatePicker, and left and right buttons. mDirtyFlags is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under a lock
 * on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class DatePickerBindingImpl extends DatePickerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Ids fill slots 1 to 6 and slot 0 is the root, giving the seven slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.view_hook, 1);
        sViewsWithIds.put(R.id.cl_otp_contain, 2);
        sViewsWithIds.put(R.id.txt_logout, 3);
        sViewsWithIds.put(R.id.datePicker, 4);
        sViewsWithIds.put(R.id.btnRight, 5);
        sViewsWithIds.put(R.id.btnLeft, 6);

    }

    public DatePickerBindingImpl( DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DatePickerBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in slot 0 is handed on as the container, so container below is that same
        // ConstraintLayout. The left button comes from slot 6 and the right button from slot 5.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[6], (com.google.android.material.button.MaterialButton) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.DatePicker) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.view.View) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is touched during a pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables set by numeric id are refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
