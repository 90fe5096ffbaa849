/*
 * Binding for a screen with a toolbar card, a scrollable body of cards, images and text points,
 * and an okay button, all under a ConstraintLayout root. The static map assigns sixteen view ids
 * to slots 1 to 16 of the array that mapBindings fills, with slot 0 as the root. The private
 * constructor casts each slot to its widget type and passes them to the base class, then sets the
 * dirty flags and calls invalidateAll. With no variables or expressions, the flag cycle only
 * tracks whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class LimitEnhancePendingBindingImpl extends LimitEnhancePendingBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // maps view ids to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        // Indexes must stay unique and start at 1, because slot 0 is reserved for the root. The
        // size passed to mapBindings must exceed the largest index.
        viewsWithIds.put(R.id.card_toolbar, 1);
        viewsWithIds.put(R.id.img_back, 2);
        viewsWithIds.put(R.id.txt_title, 3);
        viewsWithIds.put(R.id.nsvLimitEnhance, 4);
        viewsWithIds.put(R.id.main_view, 5);
        viewsWithIds.put(R.id.card_top, 6);
        viewsWithIds.put(R.id.iv_stamp, 7);
        viewsWithIds.put(R.id.iv_fibo, 8);
        viewsWithIds.put(R.id.tvTitle, 9);
        viewsWithIds.put(R.id.tvSubTitle, 10);
        viewsWithIds.put(R.id.tvContentTitle, 11);
        viewsWithIds.put(R.id.tvPoint1, 12);
        viewsWithIds.put(R.id.tvPoint2, 13);
        viewsWithIds.put(R.id.tvPoint3, 14);
        viewsWithIds.put(R.id.tvPoint4, 15);
        viewsWithIds.put(R.id.btnOkay, 16);
    }

    @NonNull
    private final ConstraintLayout root;

    private long dirtyFlags;

    public LimitEnhancePendingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus indexes 1 through 16; adding a view at index 17 would require
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private LimitEnhancePendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so slots appear out of index order:
        // the okay button at slot 16 comes first and the toolbar title at slot 3 comes last.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[16],
                (MaterialCardView) bindings[1],
                (MaterialCardView) bindings[6],
                (AppCompatImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (MaterialCardView) bindings[5],
                (NestedScrollView) bindings[4],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3]
        );
        // The field has no initializer, so it is set to all bits here after super() returns;
        // invalidateAll below then replaces it with 1.
        this.dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so the binding is marked pending right after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed to super), so there is no field change
        // to react to.
        return false;
    }
}
