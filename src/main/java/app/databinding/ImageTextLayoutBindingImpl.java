/*
 * Binds an inflated image-and-title layout to the view fields of ImageTextLayoutBinding, with no
 * bound variables or expressions. The constructor lets mapBindings fill a three-slot view array,
 * casts the slots into the superclass fields, then invalidates itself so the framework schedules
 * one binding pass. executeBindings only clears the dirty flag, so after that first pass
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class ImageTextLayoutBindingImpl extends ImageTextLayoutBinding{
    
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Slot 0 is the root ConstraintLayout. The ids listed here land at slots 1 and 2 of the array
	 * that mapBindings fills, which must match the casts in the private constructor.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
        sViewsWithIds.put(R.id.ivBankLogo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1;
    public ImageTextLayoutBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (ImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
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
