/*
 * Binds a layout whose root is a ConstraintLayout and which has one FrameLayout found by id. It
 * has no variables or observed fields, so its dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ActivityLimitEnhanceBindingImpl extends ActivityLimitEnhanceBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	// Maps view ids to their index in the bindings array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.frame_lay_foreground, 1);
	}
	@NonNull
	private final ConstraintLayout root;
	/**
	 * Starts at -1 with every bit set, so a new binding reports pending work until its first
	 * executeBindings runs.
	 */
	private long dirtyFlags = -1;

	public ActivityLimitEnhanceBindingImpl(DataBindingComponent component, @NonNull View view) {
		// The count 2 sizes the array mapBindings fills: slot 0 gets the root and slot 1 the
		// FrameLayout listed in sViewsWithIds.
		this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no variables to push into views, so clearing the flag under the lock is
			// all a rebind does.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private ActivityLimitEnhanceBindingImpl(DataBindingComponent component, View view, Object[] objects) {
		super(component, view, 0, (FrameLayout) objects[1]);
		this.root = (ConstraintLayout) objects[0];
		// Clears the tag that mapBindings read to place the root in slot 0.
		this.root.setTag(null);
		setRootTag(view);
		// Runs last, after both views are stored, so the rebind it requests sees a fully built
		// binding.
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
