/*
 * Holds typed references to the views of an employment-question screen. The constructor maps 13
 * slots from the inflated tree, hands slots 1 to 12 to the superclass and keeps slot 0, the root
 * layout, itself. There are no variables or expressions, so invalidateAll only marks the binding
 * dirty and executeBindings only clears that state under the lock.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class EmploymentInputLayoutBindingImpl extends EmploymentInputLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found by id, and each index is that view's slot in the mapped
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.clEmploymentContainer, 6);
        sViewsWithIds.put(R.id.btnDoctor, 7);
        sViewsWithIds.put(R.id.btnSalaried, 8);
        sViewsWithIds.put(R.id.btnSelfEmp, 9);
        sViewsWithIds.put(R.id.btnStudent, 10);
        sViewsWithIds.put(R.id.btnOther, 11);
        sViewsWithIds.put(R.id.img_overlay, 12);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Set to -1 after the superclass constructor returns, then replaced by 0x2 when invalidateAll
     * runs later in the same constructor.
     */
    private long mDirtyFlags = -1L;
    public EmploymentInputLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass order, not slot order: the five buttons come first, as slots
     * 7, 11, 8, 9 and 10.
     */
    private EmploymentInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[12]
            , (NestedScrollView) bindings[2]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared, since it is the one view not located by id.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The scheduled pass does no view work; it only turns hasPendingBindings back to false.
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, since the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
