/*
 * Binds the consent dialog layout into a fixed set of typed view fields, with no variables or
 * expressions. The public constructor has mapBindings collect the root and twenty-one views with
 * ids into a 22-slot array. The private constructor casts each slot and hands it to
 * PennyDropUpiConsentBinding. The dirty flag only records whether a rebind is pending, since
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the dialog_penny_drop_upi_consent layout.
 */
public class PennyDropUpiConsentBindingImpl extends PennyDropUpiConsentBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the slot mapBindings fills for that id. Slot 0 is kept for the root, so
        // the twenty-one ids take slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.agreeButton, 2);
        sViewsWithIds.put(R.id.agreeCheckBox, 3);
        sViewsWithIds.put(R.id.clBankVerificationFailed, 4);
        sViewsWithIds.put(R.id.clInfoContainer, 5);
        sViewsWithIds.put(R.id.bankSection, 6);
        sViewsWithIds.put(R.id.limitSection, 7);
        sViewsWithIds.put(R.id.feesSection, 8);
        sViewsWithIds.put(R.id.consentSection, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.icon, 11);
        sViewsWithIds.put(R.id.logoIcon, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.bodyText, 15);
        sViewsWithIds.put(R.id.upiText, 16);
        sViewsWithIds.put(R.id.amountText, 17);
        sViewsWithIds.put(R.id.actionText, 18);
        sViewsWithIds.put(R.id.noteText, 19);
        sViewsWithIds.put(R.id.tvPlayVideo, 20);
        sViewsWithIds.put(R.id.bottomDivider, 21);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PennyDropUpiConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the twenty-one ids. An id mapped to a slot at or above this count
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PennyDropUpiConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order from 1 to 21 and must follow the parameter order of
        // PennyDropUpiConsentBinding. Each cast must match that view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.view.View) bindings[21]);
        // Slot 0 is the inflated root, a LinearLayout. It is a different view from the
        // ConstraintLayout with id rootLayout in slot 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag attaches this binding to the
        // root view in place of that tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind, because executeBindings tests no
            // individual bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
