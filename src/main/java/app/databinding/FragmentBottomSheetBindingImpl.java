/*
 * Connects a bottom-sheet fragment layout to its views. The layout has no binding expressions or
 * variables. The public constructor has mapBindings fill an 11-slot array from the inflated tree,
 * and the private one casts each slot into the superclass fields. The flag methods only record
 * whether a rebind is still due, so executeBindings never touches a view.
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

public class FragmentBottomSheetBindingImpl extends FragmentBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * the ids take slots 1 to 10 and the array needs 11 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.clGenderContainer, 6);
        sViewsWithIds.put(R.id.btnMale, 7);
        sViewsWithIds.put(R.id.btnFemale, 8);
        sViewsWithIds.put(R.id.btnOther, 9);
        sViewsWithIds.put(R.id.img_overlay, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1L, so the binding counts as pending from the start. invalidateAll then
     * overwrites it with 2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed here. The casts follow
        // the superclass constructor's parameter order rather than slot order, so slot 8 is passed
        // first.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[10]
                , (NestedScrollView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
