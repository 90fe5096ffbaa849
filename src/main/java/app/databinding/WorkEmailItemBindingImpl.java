/*
 * Binds a question layout with a work email field and a get-OTP button. With no variables or
 * observable fields, binding reduces to a pending-rebind flag: invalidateAll sets it, and the
 * executeBindings call that requestRebind schedules clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class WorkEmailItemBindingImpl extends WorkEmailItemBinding{
    
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Ids map to slots 1 to 13; slot 0 is the root layout, found by its binding tag rather than by
	 * id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.cvLongInput, 6);
        sViewsWithIds.put(R.id.clLongAddressContainer, 7);
        sViewsWithIds.put(R.id.tvLabel2, 8);
        sViewsWithIds.put(R.id.stroke2, 9);
        sViewsWithIds.put(R.id.inputLayoutEmail, 10);
        sViewsWithIds.put(R.id.edtWorkEmail, 11);
        sViewsWithIds.put(R.id.btnGetOtp, 12);
        sViewsWithIds.put(R.id.img_overlay, 13);
    }
	    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The int -1 widens to long -1, so every bit is set and the binding reads as pending until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    public WorkEmailItemBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        // 14 slots hold indices 0 to 13, the highest being img_overlay's.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WorkEmailItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The casts must match the id table's slots, for example the edit field from slot 11 and
        // the button from slot 12. The 0 is the observed-field count, consistent with
        // onFieldChange returning false.
        super(component, root, 0
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[6]
            , (TextInputEditText) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (TextInputLayout) bindings[10]
            , (NestedScrollView) bindings[2]
            , (View) bindings[9]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared once the root is in the array, and setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only whether the flag is nonzero matters. The comparison runs under the same lock
            // that invalidateAll and executeBindings use.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
