/*
 * Turns the feedback sheet's inflated views into a slot array and hands them to the superclass,
 * which keeps them as fields. Because nothing is bound, the class only tracks whether a pass is
 * pending. The public constructor runs mapBindings with the id table, and the private one casts
 * each slot in superclass parameter order, clears tags and calls invalidateAll. invalidateAll sets
 * one flag and requests a rebind, executeBindings clears it and hasPendingBindings tests it, all
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the feedback layout, with no variables.
 */
public class BottomsheetNpsFeedbackBindingImpl extends BottomsheetNpsFeedbackBinding {
    /**
     * No includes are registered, so slot 2 is mapped as a plain view by id and only afterwards
     * wrapped with ContentLayoutBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 2 to 10. Slots 0 and 1, the root and content layout, are not in this
        // table and are found by their tags.
        sViewsWithIds.put(R.id.loaderView, 2);
        sViewsWithIds.put(R.id.view_hook, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_sub_title, 5);
        sViewsWithIds.put(R.id.input_layout_feedback, 6);
        sViewsWithIds.put(R.id.ed_feedback, 7);
        sViewsWithIds.put(R.id.txt_count, 8);
        sViewsWithIds.put(R.id.btn_submit_feedback, 9);
        sViewsWithIds.put(R.id.btnTextCta, 10);
    }
    /**
     * All bits set, so work is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, since there are no expressions
            // to evaluate.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The long is read inside the lock so it pairs with the writes in invalidateAll and
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    public BottomsheetNpsFeedbackBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomsheetNpsFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout, bound through ContentLayoutBinding. If the view is
        // missing, the superclass gets null, so loader access needs a null check.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MaterialButton) bindings[9],
            (MaterialButton) bindings[10],
            (ConstraintLayout) bindings[1],
            (TextInputEditText) bindings[7],
            (TextInputLayout) bindings[6],
            bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null,
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[4],
            (View) bindings[3]
            );
        // Both views in tag-mapped slots have their tags cleared after mapping.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
