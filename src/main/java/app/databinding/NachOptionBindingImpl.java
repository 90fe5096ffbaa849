/*
 * Holds typed references to a question-style layout with no bound variables: an animated
 * container, two text views, a caption, yes and no buttons and an overlay image. The public
 * constructor maps the view tree into an eight-slot array using the id table. The private
 * constructor passes the children to the parent in its parameter order, keeps the root locally and
 * marks everything dirty. Because nothing is data-driven, executeBindings only resets the dirty
 * flag, and hasPendingBindings reports whether that reset has happened since the last
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class NachOptionBindingImpl extends NachOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Position of each view with an id in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is taken by the root, so the ids start at 1.
        sViewsWithIds.put(R.id.clToAnimate, 1);
        sViewsWithIds.put(R.id.txt_nice_to_see_you, 2);
        sViewsWithIds.put(R.id.txt_salary_increased, 3);
        sViewsWithIds.put(R.id.tv_caption, 4);
        sViewsWithIds.put(R.id.btn_yes, 5);
        sViewsWithIds.put(R.id.btn_no, 6);
        sViewsWithIds.put(R.id.img_overlay, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NachOptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root at 0 plus the seven ids, and the next constructor reads the
        // array by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NachOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: the no button comes
        // from slot 6 and the yes button from slot 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root has no id entry and arrives at slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind request sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 1 replaces whatever bits were
                // set before.
                mDirtyFlags = 0x1L;
        }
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
    // Nonzero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
