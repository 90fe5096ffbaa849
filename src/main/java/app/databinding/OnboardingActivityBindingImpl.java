/*
 * Binds the onboarding screen: a pager, a guideline, a dots indicator, and skip and next buttons
 * inside a root container. The constructor maps the tree into six slots, passes them to the
 * superclass, clears the container's tag, registers the root and schedules a rebind. That rebind
 * only resets the dirty flags, since there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class OnboardingActivityBindingImpl extends OnboardingActivityBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = new SparseIntArray();

	// view ids mapped to their index in the bindings array
	static {
		viewIds.put(R.id.viewPager, 1);
		viewIds.put(R.id.guideline, 2);
		viewIds.put(R.id.dotsIndicator, 3);
		viewIds.put(R.id.btnSkip, 4);
		viewIds.put(R.id.btnNext, 5);
	}

	/**
	 * Starts with all bits set; invalidateAll in the constructor sets it to 0x1, and only
	 * executeBindings returns it to zero.
	 */
	private long dirtyFlags = -1;

	public OnboardingActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(
				bindingComponent,
				root,
				6,
				includes,
				viewIds));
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
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private OnboardingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root container, which is not in the id table; slots 1 to 5 come from the
		// ids above and are passed in the order the superclass constructor declares.
		super(bindingComponent, root, 0
				, (MaterialButton) bindings[5]
				, (MaterialButton) bindings[4]
				, (DotsIndicator) bindings[3]
				, (Guideline) bindings[2]
				, (ConstraintLayout) bindings[0]
				, (ViewPager2) bindings[1]
		);
		this.container.setTag(null);
		setRootTag(root);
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
