/*
 * Binds a screen with a card, a web view, a progress indicator and an included layout whose
 * binding is held as loaderBinding. Each lifecycle method handles this binding's own dirty flag
 * first and then passes the call on to that included binding. As a result the parent and the
 * included binding are invalidated, checked and executed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.obdetra.android.R;

public class FragmentAboutUsDetailsBindingImpl extends FragmentAboutUsDetailsBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		// Seven slots: the root at 0, the include at 1 and ID-mapped views at 2 to 6.
		includedLayouts = new IncludedLayouts(7);
			// The root, slot 0, contains one include whose binding is placed in slot 1.
			includedLayouts.setIncludes(0, 
			new String[] {"layout_default_error_for_web_views"},
				new int[] {1},
				new int[] {R.layout.layout_default_error_for_web_views});
		viewIdMap = new SparseIntArray();
			viewIdMap.put(R.id.card_toolbar, 2);
		viewIdMap.put(R.id.img_back, 3);
		viewIdMap.put(R.id.txt_title, 4);
		viewIdMap.put(R.id.web_view_about_us_details, 5);
		// Unlike the other entries, this ID comes from a different R class, so the layout's view
		// must carry that exact ID for slot 6 to be filled.
		viewIdMap.put(com.razorpay.R.id.progressBar, 6);
		}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public FragmentAboutUsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	private FragmentAboutUsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count. The binding from slot 1 is passed as LottieButtonBinding
		// and becomes loaderBinding.
		super(bindingComponent, root, 1
			, (com.google.android.material.card.MaterialCardView) bindings[2]
			, (LottieButtonBinding) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (android.webkit.WebView) bindings[5]
			);
		// Links the included binding to this one so that its rebind requests go through this
		// binding.
		setContainedBinding(this.loaderBinding);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The field initializer further down has already run before the constructor body,
				// so this 0x2 is not overwritten. Any non-zero value counts as pending.
				mDirtyFlags = 0x2L;
		}
		loaderBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The child is checked after this binding's lock is released.
		if (loaderBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs the included binding's pending work in the same pass.
		executeBindingsOn(loaderBinding);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
