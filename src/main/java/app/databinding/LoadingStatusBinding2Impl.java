/*
 * Binds a layout of a circular progress indicator, images and text views, with no variables.
 * mapBindings fills an eleven-slot array from the id table. The private constructor passes the ten
 * typed views to the base class, keeps the root ConstraintLayout from index 0 and starts a rebind.
 * The dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class LoadingStatusBinding2Impl extends LoadingStatusBinding2{
    
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
        sViewsWithIds.put(R.id.ivLoanRepayment, 1);
        sViewsWithIds.put(R.id.tvPercentage, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.cl_Amount_details, 4);
        sViewsWithIds.put(R.id.clRepaidAmount, 5);
        sViewsWithIds.put(R.id.ivPinkDot, 6);
        sViewsWithIds.put(R.id.tvRepaidAmount, 7);
        sViewsWithIds.put(R.id.clTotalLoan, 8);
        sViewsWithIds.put(R.id.ivGreenDot, 9);
        sViewsWithIds.put(R.id.tvTotalLoanAmount, 10);
    }
	    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    public LoadingStatusBinding2Impl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoadingStatusBinding2Impl(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not index order; the
        // progress indicator at index 1 is passed fifth.
        super(component, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (CircularProgressIndicator) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared after mapping, and setRootTag then stores this binding
        // on the root view.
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
            // The lock pairs with the writes in invalidateAll and executeBindings.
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
		// Returns false for every id, because the layout declares no variables.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
