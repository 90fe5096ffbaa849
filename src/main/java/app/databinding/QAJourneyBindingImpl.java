/*
 * Exposes the journey screen's views as typed fields, including two included layouts that are
 * wrapped in their own bindings. mapBindings fills six slots using VIEWS_WITH_IDS, and the private
 * constructor hands them to the superclass in the order its parameters expect. The root
 * ConstraintLayout is kept privately, because the superclass takes no field for it. The dirty flag
 * is always read and written under the instance lock.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class QAJourneyBindingImpl extends QAJourneyBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at first, and invalidateAll lowers the value to 1 while the constructor is
     * still running.
     */
    private long dirtyFlags = -1L;

    
    public QAJourneyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover index 0 for the root plus indices 1 through 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private QAJourneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are included layouts, so each is bound through its own binding class, and
        // only when the view exists.
        super(bindingComponent, root, 0, (FloatingActionButton)bindings[5], bindings[2] != null ? ContentLayoutBinding.bind((View)bindings[2]) : null, (LinearProgressIndicator)bindings[4], (ViewPager2)bindings[3], bindings[1] != null ? AddressSearchBinding.bind((View)bindings[1]) : null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clearing the root's tag comes before setRootTag, which then attaches this binding to the
        // root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.shimmer, 1);
        VIEWS_WITH_IDS.put(R.id.loadingView, 2);
        VIEWS_WITH_IDS.put(R.id.rvOnBoarding, 3);
        VIEWS_WITH_IDS.put(R.id.progressIndicator, 4);
        VIEWS_WITH_IDS.put(R.id.fabOption, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no observed field change ever triggers a rebind.
        return false;
    }
}
