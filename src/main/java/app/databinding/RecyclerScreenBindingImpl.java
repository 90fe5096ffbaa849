/*
 * Exposes a toolbar, a list and a bottom save area as typed fields, with no data variables.
 * mapBindings fills eight slots from sViewsWithIds, and the private constructor casts slots 1 to 7
 * into superclass fields while keeping the root in a private field. A dirty flag under the
 * instance lock is set by invalidateAll and cleared by executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	// Maps view ids to their index in the bindings array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card_toolbar, 1);
		sViewsWithIds.put(R.id.img_back, 2);
		sViewsWithIds.put(R.id.txt_title, 3);
		sViewsWithIds.put(R.id.rv_languages, 4);
		sViewsWithIds.put(R.id.view_divider, 5);
		sViewsWithIds.put(R.id.cl_bottom, 6);
		sViewsWithIds.put(R.id.btn_save_details, 7);
	}
	@NonNull
	private final ConstraintLayout root;
	/**
	 * -1 keeps every bit set until invalidateAll replaces it with 1 during construction.
	 */
	private long dirtyFlags = -1;

	public RecyclerScreenBindingImpl(DataBindingComponent component, @NonNull View view) {
		// Eight slots cover the root at 0 and the seven mapped views at 1 through 7.
		this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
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

	private RecyclerScreenBindingImpl(DataBindingComponent component, View view, Object[] objects) {
		// Slots are passed in superclass parameter order: the save button in slot 7 comes first
		// and the divider in slot 5 comes last.
		super(component, view, 0, (AppCompatTextView) objects[7], (MaterialCardView) objects[1],
				(ConstraintLayout) objects[6], (AppCompatImageView) objects[2],
				(RecyclerView) objects[4], (AppCompatTextView) objects[3], (View) objects[5]);
		// The superclass takes no root field, so slot 0 is held here so that its tag can be
		// cleared.
		this.root = (ConstraintLayout) objects[0];
		this.root.setTag(null);
		setRootTag(view);
		// This is called last so the rebind pass starts only after every field is assigned.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observables are registered, so a field change never prompts a rebind.
		return false;
	}
}
