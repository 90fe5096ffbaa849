/*
 * Binds a layout of four rows plus a submit button, where each row has a container, an image, a
 * title and a switch. A static ID table sends each view to a slot of an 18-entry array that
 * mapBindings fills in one walk of the view tree. The private constructor casts those slots into
 * the base class's fields. With no variables or observed fields, the other methods only set, test
 * and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class TransDomesticBindingImpl extends TransDomesticBinding {
    /**
     * Null because the layout has no include tags that need their own bindings.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        (viewIds = new SparseIntArray()).put(R.id.cl_atm, 1);
        // Slots run from 1 to 17. Slot 0 is the root, which mapBindings finds through its binding
        // tag rather than through an ID.
        TransDomesticBindingImpl.viewIds.put(R.id.img_atm, 2);
        TransDomesticBindingImpl.viewIds.put(R.id.txt_title_atm, 3);
        TransDomesticBindingImpl.viewIds.put(R.id.switch_atm, 4);
        TransDomesticBindingImpl.viewIds.put(R.id.cl_pos, 5);
        TransDomesticBindingImpl.viewIds.put(R.id.img_pos, 6);
        TransDomesticBindingImpl.viewIds.put(R.id.txt_title_pos, 7);
        TransDomesticBindingImpl.viewIds.put(R.id.switch_pos, 8);
        TransDomesticBindingImpl.viewIds.put(R.id.cl_online, 9);
        TransDomesticBindingImpl.viewIds.put(R.id.img_online, 10);
        TransDomesticBindingImpl.viewIds.put(R.id.txt_title_online, 11);
        TransDomesticBindingImpl.viewIds.put(R.id.switch_online, 12);
        TransDomesticBindingImpl.viewIds.put(R.id.cl_tap, 13);
        TransDomesticBindingImpl.viewIds.put(R.id.img_tap, 14);
        TransDomesticBindingImpl.viewIds.put(R.id.txt_title_tap, 15);
        TransDomesticBindingImpl.viewIds.put(R.id.switch_tap, 16);
        TransDomesticBindingImpl.viewIds.put(R.id.btnSubmit, 17);
    }

    public TransDomesticBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 18 sets the array length and must stay one above the highest slot, 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, TransDomesticBindingImpl.includedLayouts, TransDomesticBindingImpl.viewIds));
    }

    private TransDomesticBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 0 means there are no observable local fields. Arguments follow the base
        // constructor's parameter order, so slot 17 comes first as the MaterialButton.
        super(bindingComponent, view, 0, (MaterialButton)array[17], (ConstraintLayout)array[1], (ConstraintLayout)array[0], (ConstraintLayout)array[9], (ConstraintLayout)array[5], (ConstraintLayout)array[13], (AppCompatImageView)array[2], (AppCompatImageView)array[10], (AppCompatImageView)array[6], (AppCompatImageView)array[14], (SwitchCompat)array[4], (SwitchCompat)array[12], (SwitchCompat)array[8], (SwitchCompat)array[16], (AppCompatTextView)array[3], (AppCompatTextView)array[11], (AppCompatTextView)array[7], (AppCompatTextView)array[15]);
        // Set here because the field has no initializer; invalidateAll replaces it with 1 straight
        // away.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings read while walking the layout; setRootTag then attaches
        // this binding to the root view.
        super.containerMiddle.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that invalidateAll takes. A concurrent invalidate
            // therefore lands either before the clear, and is absorbed by it, or after it, and
            // survives.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is ever set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
