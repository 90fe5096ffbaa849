/*
 * Binds the relationship-status question layout, with its four choice buttons, to typed fields,
 * and carries no data variables. The constructor maps twelve views, clears the root's tag,
 * registers the binding on the root and requests a rebind. executeBindings only resets the dirty
 * flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RelationInputLayoutBindingImpl extends RelationInputLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 11; the four status buttons sit at slots 7 to 10.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks everything as pending from creation until the first pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Holds slot 0, the root ConstraintLayout.
     */
    private @NonNull
    final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.clRelationContainer, 6);
        sViewsWithIds.put(R.id.btnSingle, 7);
        sViewsWithIds.put(R.id.btnMarried, 8);
        sViewsWithIds.put(R.id.btnDivorced, 9);
        sViewsWithIds.put(R.id.btnWidowed, 10);
        sViewsWithIds.put(R.id.img_overlay, 11);
    }

    public RelationInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RelationInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass, and the four MaterialButtons arrive as slots 9,
        // 8, 7, 10. Reordering them would still compile but attach the wrong buttons.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        // this.root is the field. The bare root two lines below is the constructor's View
        // parameter, which shadows the field inside this constructor, so setRootTag receives the
        // view passed in.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2; the value only needs to be nonzero because nothing tests its bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
