/*
 * Holds typed references to the views of the repayment-mode layout: toolbar, web view area, amount
 * card, saved and other option lists, and their shimmer placeholders. There are no data variables.
 * The constructor maps views by slot and calls invalidateAll. Each bind pass only clears the dirty
 * flag, so hasPendingBindings reports true just between an invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class RepaymentModeSelectionBindingImpl extends RepaymentModeSelectionBinding {

	/**
	 * No included layouts, so no nested bindings are created.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	// Maps view ids to their index in the bindings array
	static {
		// Covers slots 1 to 23; slot 0 is the root, which is taken separately.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.obdetra.android.R.id.card_toolbar, 1);
		sViewsWithIds.put(com.obdetra.android.R.id.img_back, 2);
		sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 3);
		sViewsWithIds.put(com.obdetra.android.R.id.webViewLayout, 4);
		sViewsWithIds.put(com.obdetra.android.R.id.webView, 5);
		sViewsWithIds.put(com.obdetra.android.R.id.mainView, 6);
		sViewsWithIds.put(com.obdetra.android.R.id.cvRepaymentAmount, 7);
		sViewsWithIds.put(com.obdetra.android.R.id.tvTitle1, 8);
		sViewsWithIds.put(com.obdetra.android.R.id.tvRepaymentAmount, 9);
		sViewsWithIds.put(com.obdetra.android.R.id.tvPrepayMsg, 10);
		sViewsWithIds.put(com.obdetra.android.R.id.shimmerTopCard, 11);
		sViewsWithIds.put(com.obdetra.android.R.id.clSavedOptions, 12);
		sViewsWithIds.put(com.obdetra.android.R.id.view_save_details, 13);
		sViewsWithIds.put(com.obdetra.android.R.id.tvSavedDetails, 14);
		sViewsWithIds.put(com.obdetra.android.R.id.view_divider, 15);
		sViewsWithIds.put(com.obdetra.android.R.id.rv_saved_details, 16);
		sViewsWithIds.put(com.obdetra.android.R.id.shimmerSavedDetails, 17);
		sViewsWithIds.put(com.obdetra.android.R.id.clOtherOption, 18);
		sViewsWithIds.put(com.obdetra.android.R.id.viewOtherOptions, 19);
		sViewsWithIds.put(com.obdetra.android.R.id.tvOtherOptions, 20);
		sViewsWithIds.put(com.obdetra.android.R.id.viewDivider2, 21);
		sViewsWithIds.put(com.obdetra.android.R.id.rv_other_details, 22);
		sViewsWithIds.put(com.obdetra.android.R.id.shimmerOtherDetails, 23);
	}
	/**
	 * Slot 0 from mapBindings, the layout's top ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout root;
	/**
	 * -1 marks everything pending until the constructor's invalidateAll sets it to 1.
	 */
	private long dirtyFlags = -1;

	public RepaymentModeSelectionBindingImpl(DataBindingComponent component, @NonNull View view) {
		// 24 is the array length, slots 0 to 23.
		this(component, view, ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds));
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
			// 1 is the only flag value used; any nonzero value counts as pending.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private RepaymentModeSelectionBindingImpl(DataBindingComponent component, View view, Object[] objects) {
		// 0 observable fields. Slots are passed in the parent's parameter order, which differs
		// from their order in the id map, so each cast has to match the type of the view at that
		// slot.
		super(component, view, 0, (MaterialCardView) objects[1], (ConstraintLayout) objects[18],
				(ConstraintLayout) objects[12], (MaterialCardView) objects[7],
				(AppCompatImageView) objects[2], (NestedScrollView) objects[6],
				(RecyclerView) objects[22], (RecyclerView) objects[16],
				(ShimmerFrameLayout) objects[23], (ShimmerFrameLayout) objects[17],
				(ShimmerFrameLayout) objects[11], (AppCompatTextView) objects[20],
				(AppCompatTextView) objects[10], (AppCompatTextView) objects[9],
				(AppCompatTextView) objects[14], (AppCompatTextView) objects[8],
				(AppCompatTextView) objects[3], (View) objects[15], (View) objects[21],
				(ConstraintLayout) objects[19], (ConstraintLayout) objects[13],
				(WebView) objects[5], (ConstraintLayout) objects[4]);
		this.root = (ConstraintLayout) objects[0];
		// Clears the root's tag before setRootTag registers the binding on it.
		this.root.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is rejected with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so field changes are never handled.
		return false;
	}
}
