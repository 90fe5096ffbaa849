/*
 * Wraps a layout of text views, a text input field, a button, an image and a loading view, binding
 * no variables. The constructor maps views by ID into ten slots and converts slot 1 into its own
 * binding before handing everything to the superclass. It then marks the binding dirty so a rebind
 * is requested, and executeBindings only resets that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class FormInputBindingImpl extends FormInputBinding {

    /**
     * No includes are declared, yet slot 1 is still turned into a binding in the constructor by
     * calling bind on its view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds an included layout. It reaches the superclass as a ContentLayoutBinding,
        // not as a plain view.
        sViewsWithIds.put(R.id.loadingView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.tvOtpTimer, 5);
        sViewsWithIds.put(R.id.tvResendOtp, 6);
        sViewsWithIds.put(R.id.inputLayoutOTP, 7);
        sViewsWithIds.put(R.id.edtOtp, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
    }

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true even before invalidateAll sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;


    public FormInputBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root at slot 0 and the ID-mapped views at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FormInputBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is bound only when mapBindings found a view there, otherwise the superclass gets
        // null for that binding. Slot 0 is passed on as the ConstraintLayout argument instead of
        // being kept in a field here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , bindings[1] != null ? ContentLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // this.root is a field inherited from the superclass, not the View parameter root that
        // setRootTag receives on the next line.
        this.root.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because it requests a rebind that leads to
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
