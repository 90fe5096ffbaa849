/*
 * Connects a PIN setup screen layout with four digit fields to typed view fields and tracks
 * pending rebinds with a single flag. mapBindings fills a 14-slot array, with the root in slot 0
 * and slots 1 to 13 taken from the ID table. The private constructor passes those slots to the
 * superclass in that class's own parameter order. The layout has no variables or includes, so
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public class FragmentSetupPinBindingImpl extends FragmentSetupPinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so the ID table alone decides slot assignment.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_setup_fibe_pin, 4);
        sViewsWithIds.put(R.id.txt_subtext, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.ed_first, 7);
        sViewsWithIds.put(R.id.ed_second, 8);
        sViewsWithIds.put(R.id.ed_third, 9);
        sViewsWithIds.put(R.id.ed_fourth, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
        sViewsWithIds.put(R.id.cl_confirm, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }

    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public FragmentSetupPinBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 14 slots are the root plus the 13 IDs listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSetupPinBindingImpl(DataBindingComponent bindingComponent, View view ,   Object[] bindings) {
        // Passing 0 means the base class tracks no observable fields; the casts follow parameter
        // order, not slot order, so the four edit texts go in as slots 7, 10, 8 and 9.
        super(bindingComponent, view, 0
            , (AppCompatTextView) bindings[13]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (Guideline) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Forces the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; it marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID while storing nothing, so callers see success and nothing
        // changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch leaves every field change unhandled, so no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view values are set.
            this.dirtyFlags = 0;
        }
    }
}
