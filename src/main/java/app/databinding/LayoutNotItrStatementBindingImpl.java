/*
 * Gives typed access to the views of an inflated layout, including a radio group and its four
 * options, with no variables or expressions. mapBindings fills a 14-slot array from the ids in
 * sViewsWithIds. The private constructor casts each slot for the superclass, keeps slot 0 as the
 * root and ends with invalidateAll. A dirty flag declared at the end of the class is set by
 * invalidateAll and cleared by executeBindings under the instance lock.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class LayoutNotItrStatementBindingImpl extends LayoutNotItrStatementBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry sends a view id to a slot; for example rbgReasons goes to slot 7 and is passed as
     * a RadioGroup, and its options take slots 8 to 11. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.clNameToAnimate, 2);
        sViewsWithIds.put(R.id.tvQue, 3);
        sViewsWithIds.put(R.id.cvInput, 4);
        sViewsWithIds.put(R.id.tvQue1, 5);
        sViewsWithIds.put(R.id.stroke, 6);
        sViewsWithIds.put(R.id.rbgReasons, 7);
        sViewsWithIds.put(R.id.rbOption1, 8);
        sViewsWithIds.put(R.id.rbOption2, 9);
        sViewsWithIds.put(R.id.rbOption3, 10);
        sViewsWithIds.put(R.id.rbOption4, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
        sViewsWithIds.put(R.id.img_overlay, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public LayoutNotItrStatementBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the array length, covering slots 0 through 13; a view that is not found leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutNotItrStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order; the four radio buttons go in slot
        // order 8 to 11, ahead of their group in slot 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[7]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Slot 0 is the inflated root; its tag is cleared once the view is in hand.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so it cannot interleave with the clear in executeBindings;
                // requestRebind then runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change asks for a rebind.
        return false;
    }
}
