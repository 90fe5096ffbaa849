/*
 * Binds the OTP dialog layout. It locates the root LinearLayout and twenty-three child views by id
 * and passes the children to the superclass, with no variables or expressions. The public
 * constructor runs mapBindings, and the private one casts each slot and stores the root.
 * invalidateAll then marks a single pending pass, which executeBindings only clears.
 * hasPendingBindings reports whether that pass is still owed.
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
 * Concrete binding for the dialog_fragment_epfo_otp layout.
 */
public class EpfoOtpBindingImpl extends EpfoOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 23 and slot 0 is the root, so mapBindings below is sized 24. A new
        // slot past 23 would need that size raised and a matching superclass argument.
        sViewsWithIds.put(R.id.btnGetOtp, 1);
        sViewsWithIds.put(R.id.btnSkipStep, 2);
        // The view with id rootLayout lands in slot 3 as a ConstraintLayout. It is not the bound
        // root, which is the LinearLayout in slot 0.
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.clWelcomeContainer, 4);
        sViewsWithIds.put(R.id.clOtpContainer, 5);
        sViewsWithIds.put(R.id.footerLayout, 6);
        sViewsWithIds.put(R.id.otpCard, 7);
        sViewsWithIds.put(R.id.etOtp, 8);
        sViewsWithIds.put(R.id.logoImage, 9);
        sViewsWithIds.put(R.id.otpInputLayout, 10);
        sViewsWithIds.put(R.id.ivDismiss, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.contentScrollView, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.subtitleText, 15);
        sViewsWithIds.put(R.id.timerText, 16);
        sViewsWithIds.put(R.id.resendText, 17);
        sViewsWithIds.put(R.id.messageText, 18);
        sViewsWithIds.put(R.id.infoText, 19);
        sViewsWithIds.put(R.id.errorText, 20);
        sViewsWithIds.put(R.id.helperText, 21);
        sViewsWithIds.put(R.id.labelText, 22);
        sViewsWithIds.put(R.id.footerText, 23);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EpfoOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private EpfoOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments here run in slot order 1 to 23. Each cast must match the view's real class, or
        // a ClassCastException is thrown during construction. Slots 12 and 13 are both
        // NestedScrollView, and slots 14 to 23 are all MaterialTextView, so a swapped index among
        // them still compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.textview.MaterialTextView) bindings[22]
                , (com.google.android.material.textview.MaterialTextView) bindings[23]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variables exist. It replaces the -1 the field starts
            // with.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views. Clearing the flags makes hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
