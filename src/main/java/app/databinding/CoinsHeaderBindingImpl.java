/*
 * Maps a card header layout's root, title text, information text and image into typed fields; it
 * has no includes and binds no variables. dirtyFlags only tracks whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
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

public class CoinsHeaderBindingImpl extends CoinsHeaderBinding{
    
	/**
	 * Null because no other layout is included.
	 */
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
        sViewsWithIds.put(R.id.txt_card_title, 1);
        sViewsWithIds.put(R.id.txt_card_information, 2);
        sViewsWithIds.put(R.id.img_not_eligible, 3);
    }
	    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public CoinsHeaderBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three views with ids in slots 1 to 3.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoinsHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The base constructor takes the image, information text and title, so slots are passed in
        // reverse order; each cast must match the real view type.
        super(component, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The root is held here, and its tag, which mapBindings needed to locate it, is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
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
