/*
 * Binding for a screen whose ConstraintLayout root holds an included toolbar layout, a ViewPager2,
 * a swipe button and two material buttons, none of them bound to variables. mapBindings builds a
 * six-slot array: slot 0 is the root, slot 1 is the included toolbar's own binding, and slots 2 to
 * 5 are the views listed in viewIds. The toolbar binding is chained to this one. invalidateAll,
 * hasPendingBindings and executeBindings each also act on it after handling their own dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.SwipeToRightButton;
import com.google.android.material.button.MaterialButton;

public class LcmMarketingScreenBindingImpl extends LcmMarketingScreenBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(6);
        // The common_toolbar include sits in root slot 0 and is placed in bindings slot 1, which
        // is the index cast to CommonToolbarBinding in the private constructor.
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewPager, 2);
        LcmMarketingScreenBindingImpl.viewIds.put(R.id.btnConfirm, 3);
        LcmMarketingScreenBindingImpl.viewIds.put(R.id.btnSkip, 4);
        LcmMarketingScreenBindingImpl.viewIds.put(R.id.btnNext, 5);
    }

    public LcmMarketingScreenBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, LcmMarketingScreenBindingImpl.includedLayouts, LcmMarketingScreenBindingImpl.viewIds));
    }

    private LcmMarketingScreenBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1, (SwipeToRightButton)array[3], (MaterialButton)array[5], (MaterialButton)array[4], (CommonToolbarBinding)array[1], (ConstraintLayout)array[0], (ViewPager2)array[2]);
        // The field has no initializer, so it is set here after super() returns; invalidateAll
        // below then narrows it to bit 1.
        this.dirtyFlags = -1L;
        // Links the included toolbar binding to this one as a contained child.
        this.setContainedBinding(super.cardToolbar);
        super.contentLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs outside the lock, and runs even when this binding had no dirty bits, so the
        // toolbar's pending work is always carried out.
        ViewDataBinding.executeBindingsOn(super.cardToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has any.
        if (super.cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the toolbar as well means one rebind refreshes both bindings.
        super.cardToolbar.invalidateAll();
        this.requestRebind();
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
