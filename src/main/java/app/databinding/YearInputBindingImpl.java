/*
 * Binds a date question layout with a text field, a date button and a NumberPicker. No variables
 * or observable fields exist, so the binding holds only a dirty flag. invalidateAll sets that
 * flag, and executeBindings, which requestRebind schedules, clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class YearInputBindingImpl extends YearInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root layout, which the constructor reads from
        // bindings[0].
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.btnSelectDate, 6);
        sViewsWithIds.put(R.id.cvDateInput, 7);
        sViewsWithIds.put(R.id.inputLayoutDate, 8);
        sViewsWithIds.put(R.id.edDateField, 9);
        sViewsWithIds.put(R.id.yearPicker, 10);
        sViewsWithIds.put(R.id.img_overlay, 11);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * -1 sets every bit, so the binding reads as pending until invalidateAll in the constructor
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public YearInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover index 0 through 11, which is img_overlay's slot; a lower count would
        // leave no room for the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private YearInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table: for example, the NumberPicker comes from slot 10
        // (yearPicker) and the edit field from slot 9 (edDateField). The 0 is the observed-field
        // count.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.NumberPicker) bindings[10]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, then setRootTag records this binding on the root so
        // it can be found from that view.
        this.mRoot.setTag(null);
        setRootTag(root);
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
