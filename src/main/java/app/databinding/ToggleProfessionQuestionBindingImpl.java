/*
 * Binds a form layout of three labelled text fields, a submit button and a shimmer placeholder.
 * mapBindings fills a 23-slot array, and the private constructor casts the slots into the
 * superclass constructor and keeps slots 0 and 1 as two ConstraintLayouts. No variables or
 * observed fields exist, so the lock-guarded dirty flag is the only state: invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ToggleProfessionQuestionBindingImpl extends ToggleProfessionQuestionBinding {

	/**
	 * Null because the shimmer include is located by id in the map below and bound in the
	 * constructor instead.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	// Maps view ids to their index in the bindings array
	static {
		// Ids take slots 2 to 22, hence the size 23 passed to mapBindings; for example
		// R.id.btnSubmit at 22 is the MaterialButton passed first to the superclass.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.obdetra.android.R.id.shimmer, 2);
		sViewsWithIds.put(com.obdetra.android.R.id.fabOption, 3);
		sViewsWithIds.put(com.obdetra.android.R.id.clProfessionQueContainer, 4);
		sViewsWithIds.put(com.obdetra.android.R.id.nsvPrePan, 5);
		sViewsWithIds.put(com.obdetra.android.R.id.temp, 6);
		sViewsWithIds.put(com.obdetra.android.R.id.progressIndicator, 7);
		sViewsWithIds.put(com.obdetra.android.R.id.tvBasicDetail, 8);
		sViewsWithIds.put(com.obdetra.android.R.id.stroke1, 9);
		sViewsWithIds.put(com.obdetra.android.R.id.clRegNumContainer, 10);
		sViewsWithIds.put(com.obdetra.android.R.id.tvRegNum, 11);
		sViewsWithIds.put(com.obdetra.android.R.id.ilRegNum, 12);
		sViewsWithIds.put(com.obdetra.android.R.id.etRegNum, 13);
		sViewsWithIds.put(com.obdetra.android.R.id.clRegYearContainer, 14);
		sViewsWithIds.put(com.obdetra.android.R.id.tvRegYear, 15);
		sViewsWithIds.put(com.obdetra.android.R.id.ilRegYear, 16);
		sViewsWithIds.put(com.obdetra.android.R.id.etRegYear, 17);
		sViewsWithIds.put(com.obdetra.android.R.id.clRegCouncilContainer, 18);
		sViewsWithIds.put(com.obdetra.android.R.id.tvRegCouncil, 19);
		sViewsWithIds.put(com.obdetra.android.R.id.ilRegCouncil, 20);
		sViewsWithIds.put(com.obdetra.android.R.id.etCouncilName, 21);
		sViewsWithIds.put(com.obdetra.android.R.id.btnSubmit, 22);
	}
	@NonNull
	private final ConstraintLayout root;
	@NonNull
	private final ConstraintLayout contentRoot;
	/**
	 * Begins at -1 with every bit set, so hasPendingBindings is true from construction until a
	 * pass runs.
	 */
	private long dirtyFlags = -1;

	public ToggleProfessionQuestionBindingImpl(DataBindingComponent component, @NonNull View view) {
		// Builds the slot array from the view tree and delegates to the private constructor, which
		// casts each slot.
		this(component, view, ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expressions exist, so a pass just marks the binding clean.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flag means a pass is pending.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Set under the lock shared with hasPendingBindings and executeBindings; requestRebind
			// is called after releasing it.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private ToggleProfessionQuestionBindingImpl(DataBindingComponent component, View view, Object[] objects) {
		// objects[2] is wrapped with IncludedShimmerBinding.bind instead of being cast. If that
		// view is absent, null is passed up instead of a binding. Several arguments share types,
		// such as four AppCompatTextView, three TextInputEditText and three TextInputLayout, so a
		// wrong index still compiles.
		super(component, view, 0, (MaterialButton) objects[22], (ConstraintLayout) objects[4],
				(ConstraintLayout) objects[18], (ConstraintLayout) objects[10],
				(ConstraintLayout) objects[14], (TextInputEditText) objects[21],
				(TextInputEditText) objects[13], (TextInputEditText) objects[17],
				(FloatingActionButton) objects[3], (TextInputLayout) objects[20],
				(TextInputLayout) objects[12], (TextInputLayout) objects[16],
				(NestedScrollView) objects[5], (LinearProgressIndicator) objects[7],
				(objects[2] != null) ? IncludedShimmerBinding.bind((View) objects[2]) : null,
				(View) objects[9], (RelativeLayout) objects[6], (AppCompatTextView) objects[8],
				(AppCompatTextView) objects[19], (AppCompatTextView) objects[11],
				(AppCompatTextView) objects[15]);
		// Slots 0 and 1 are not in the id map, so mapBindings fills them from the layout's binding
		// tags; clearing the tags here removes those markers.
		this.root = (ConstraintLayout) objects[0];
		this.root.setTag(null);
		this.contentRoot = (ConstraintLayout) objects[1];
		this.contentRoot.setTag(null);
		// Ties this binding to the root view so it can later be retrieved from that view, then the
		// first pass is scheduled.
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No field is observed, so this never asks for a rebind.
		return false;
	}
}
