/*
 * Gives typed access to the views of one inflated layout that has no data variables or
 * expressions. The public constructor has ViewDataBinding.mapBindings walk the view tree into a
 * 16-slot array. The private constructor casts each slot to the type the superclass expects and
 * wraps the included layout with TermsBinding. After that, invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag guarded by the instance lock, and a pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class KycOfflineAadharBindingImpl extends KycOfflineAadharBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array; for example btnConfirm goes to slot 14, which
     * the constructor casts to MaterialButton. Slot 0 is the root, and slot 1 has no entry in this
     * table.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // cbTerms is an included layout: its slot holds the include's root View, which the
        // constructor hands to TermsBinding.bind.
        viewsWithIds.put(R.id.cbTerms, 2);
        viewsWithIds.put(R.id.tvGreet, 3);
        viewsWithIds.put(R.id.clNameToAnimate, 4);
        viewsWithIds.put(R.id.tvQue, 5);
        viewsWithIds.put(R.id.tvCaption, 6);
        viewsWithIds.put(R.id.ilAadharNo, 7);
        viewsWithIds.put(R.id.etAadharNo, 8);
        viewsWithIds.put(R.id.tvSecurityCode, 9);
        viewsWithIds.put(R.id.ivCaptcha, 10);
        viewsWithIds.put(R.id.ivRefresh, 11);
        viewsWithIds.put(R.id.ilCaptcha, 12);
        viewsWithIds.put(R.id.etCaptcha, 13);
        viewsWithIds.put(R.id.btnConfirm, 14);
        viewsWithIds.put(R.id.img_overlay, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1; zero means nothing is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    public KycOfflineAadharBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 16 is the array length, one slot for each index 0 through 15; a slot whose
        // view is not found stays null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag. The lock keeps this clear
            // from interleaving with invalidateAll on another thread.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind is called outside the lock; it asks the framework to run executeBindings
        // rather than running it here.
        requestRebind();
    }

    private KycOfflineAadharBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[14]
                , bindings[2] != null ? TermsBinding.bind((View) bindings[2]) : null
                , (NestedScrollView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[13]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[12]
                , (AppCompatImageView) bindings[15]
                , (ShapeableImageView) bindings[10]
                , (ImageView) bindings[11]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[9]
        );
        // layoutContainer comes from slot 1; its tag is cleared once the view is in hand, as is
        // the root's below.
        this.layoutContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }
}
