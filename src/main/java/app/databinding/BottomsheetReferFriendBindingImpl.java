/*
 * Binding for a bottom sheet layout with fifteen mapped views (images, texts, dividers and a
 * button) that binds no data. The public constructor maps them into slots, and the private one
 * casts each slot into the superclass fields. dirtyFlags, guarded by the instance lock, tracks
 * only whether a rebind is pending.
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

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class BottomsheetReferFriendBindingImpl extends BottomsheetReferFriendBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids for slots 1–14; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_hook, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ivFiboEarn, 4);
        sViewsWithIds.put(R.id.clOptions, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.viewDivider1, 8);
        sViewsWithIds.put(R.id.ivGetCash, 9);
        sViewsWithIds.put(R.id.tvGetCash, 10);
        sViewsWithIds.put(R.id.viewDivider2, 11);
        sViewsWithIds.put(R.id.ivEarn, 12);
        sViewsWithIds.put(R.id.tvEarn, 13);
        sViewsWithIds.put(R.id.btnRefer, 14);
    }
    /**
     * -1 marks the binding as pending from creation until the first executeBindings().
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind just clears the flag.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings() true, so 1 is enough.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public BottomsheetReferFriendBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 plus the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomsheetReferFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass order, grouped by type: image slots 12, 4, 9, 2, 6 come
        // first, then text slots 13, 10, 7, 3. An index changed in sViewsWithIds must be changed
        // here too.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MaterialButton) bindings[14],
            (ConstraintLayout) bindings[5],
            (AppCompatImageView) bindings[12],
            (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[9],
            (AppCompatImageView) bindings[2],
            (AppCompatImageView) bindings[6],
            (AppCompatTextView) bindings[13],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[3],
            (View) bindings[8],
            (View) bindings[11],
            (View) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
