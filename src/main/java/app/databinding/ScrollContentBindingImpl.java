/*
 * Binds a layout whose root contains an included toolbar binding, and exposes eleven identified
 * views plus that toolbar as superclass fields. Construction maps 13 slots, links the toolbar as a
 * contained binding, tags the root and invalidates everything. Each lifecycle call is passed on to
 * the toolbar. invalidateAll invalidates it too, and executeBindings runs its pending bindings
 * after clearing the local flags. hasPendingBindings reports true if either this binding's
 * dirtyFlags or the toolbar has work pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ScrollContentBindingImpl extends ScrollContentBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout tenureContainer;

    static {
        // 13 slots: the root at 0, the included toolbar at 1, and the ids at 2 to 12. setIncludes
        // declares that the root (index 0) contains the common_toolbar layout, whose binding is
        // stored in slot 1.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        viewIds = new SparseIntArray();
        // Slot 2 is keyed by an id from another package's R class; it is mapped the same way as
        // the ids below.
        viewIds.put(com.razorpay.R.id.scroll_view, 2);
        ScrollContentBindingImpl.viewIds.put(R.id.card_select_amount, 3);
        ScrollContentBindingImpl.viewIds.put(R.id.txt_selected_amount, 4);
        ScrollContentBindingImpl.viewIds.put(R.id.img_lender, 5);
        ScrollContentBindingImpl.viewIds.put(R.id.ed_amount, 6);
        ScrollContentBindingImpl.viewIds.put(R.id.card_choose_tenure, 7);
        ScrollContentBindingImpl.viewIds.put(R.id.txt_choose_tenure, 8);
        ScrollContentBindingImpl.viewIds.put(R.id.txt_choose_highest_tenure, 9);
        ScrollContentBindingImpl.viewIds.put(R.id.rv_tenure, 10);
        ScrollContentBindingImpl.viewIds.put(R.id.view_divider, 11);
        ScrollContentBindingImpl.viewIds.put(R.id.btn_choose_tenure, 12);
    }

    public ScrollContentBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, ScrollContentBindingImpl.includedLayouts, ScrollContentBindingImpl.viewIds));
    }

    private ScrollContentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The third argument, 1, is the observable-field count handed to ViewDataBinding; slot 1
        // arrives already as a CommonToolbarBinding rather than as a view, and any slot of the
        // wrong type fails its cast here.
        super(bindingComponent, view, 1, (MaterialButton)array[12], (MaterialCardView)array[7], (MaterialCardView)array[3], (CommonToolbarBinding)array[1], (AppCompatTextView)array[6], (AppCompatImageView)array[5], (RecyclerView)array[10], (ScrollView)array[2], (AppCompatTextView)array[9], (AppCompatTextView)array[8], (AppCompatTextView)array[4], (View)array[11]);
        // Set after super returns; invalidateAll below then narrows it to 2.
        this.dirtyFlags = -1L;
        // Registers the toolbar as contained in this binding, so its rebinding is tied to this
        // one.
        this.setContainedBinding(super.toolbar);
        (this.tenureContainer = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The toolbar runs after the local flags are cleared, so this pass also flushes any change
        // pending in the included layout.
        ViewDataBinding.executeBindingsOn(super.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are read under the lock; the toolbar check below runs
            // without holding it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (super.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 sets only bit 1, and any non-zero value counts as pending. The toolbar is
            // invalidated before the rebind request, so one scheduled pass covers both.
            this.dirtyFlags = 2L;
        }
        super.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
