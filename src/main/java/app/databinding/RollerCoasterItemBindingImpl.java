/*
 * Binds a roller-coaster item layout holding a coin-count text, the coaster, coin and cart images,
 * and a next-action text. mapBindings places each view at the slot given by the static table, and
 * the constructor passes them to the parent in its parameter order. A single dirty flag tracks
 * whether a rebind is pending.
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

public class RollerCoasterItemBindingImpl extends RollerCoasterItemBinding{
    
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 5 are fixed here; slot 0 is the root ConstraintLayout.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
        sViewsWithIds.put(R.id.tvCoinNumbers, 1);
        sViewsWithIds.put(R.id.ivRollerCoaster, 2);
        sViewsWithIds.put(R.id.ivCoin, 3);
        sViewsWithIds.put(R.id.ivCart, 4);
        sViewsWithIds.put(R.id.ctaNextAction, 5);
    }
	    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 has every bit set, so a new binding reports pending work until executeBindings runs.
     */
    private long dirtyFlags = -1;
    public RollerCoasterItemBindingImpl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id'd views.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RollerCoasterItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in reverse. bindings[5] (ctaNextAction) is an AppCompatTextView and
        // comes first, and bindings[1] (tvCoinNumbers) comes last.
        super(component, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag the root held while the views were being mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested last, so the scheduled rebind runs only on a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect, since the layout binds no expressions.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returning inside the lock gives a read consistent with the locked writes in the
            // other two methods.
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
		// No variables exist, so every id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
