/*
 * Binds the offline-method layout: mapBindings resolves fifteen views, slots 0 to 14. The
 * constructor casts fourteen of them and passes them to PreferredOfflineMethodBinding, and keeps
 * slot 0 as the root ConstraintLayout. Slots 6 to 9 and 10 to 13 are two parallel groups, each
 * holding a container, logo, header and subheader id. No data is bound, and the dirty flag only
 * drives hasPendingBindings between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class PreferredOfflineMethodBindingImpl extends PreferredOfflineMethodBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0, the root, is absent
     * here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvGreet, 1);
        viewsWithIds.put(R.id.clNameToAnimate, 2);
        viewsWithIds.put(R.id.tvQue, 3);
        viewsWithIds.put(R.id.tvCaption, 4);
        viewsWithIds.put(R.id.tvInstruction, 5);
        viewsWithIds.put(R.id.viewMainClickNach, 6);
        viewsWithIds.put(R.id.ivLogoNach, 7);
        viewsWithIds.put(R.id.tvHeaderNach, 8);
        viewsWithIds.put(R.id.tvSubHeaderNach, 9);
        viewsWithIds.put(R.id.viewMainClickUploadNach, 10);
        viewsWithIds.put(R.id.ivLogoUploadNach, 11);
        viewsWithIds.put(R.id.tvHeaderUploadNach, 12);
        viewsWithIds.put(R.id.tvSubHeaderUploadNach, 13);
        viewsWithIds.put(R.id.img_overlay, 14);
    }

    /**
     * The initial -1 reports pending work until the constructor's invalidateAll sets 1 and a pass
     * clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    public PreferredOfflineMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 15 holds slots 0 to 14, the highest index registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The return inside the synchronized block reads the flag under the same lock as every
            // write.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because only one flag bit is used.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PreferredOfflineMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: for example the
        // three images come from slots 14, 7 and 11, and the two containers from slots 6 and 10;
        // the 0 is the observed-field count.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[11]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[13]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[10]
        );
        // Slot 0 is kept as the root; its tag is cleared before setRootTag links this binding to
        // the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark the binding dirty.
        return false;
    }
}
