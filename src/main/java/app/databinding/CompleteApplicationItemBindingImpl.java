/*
 * Binds a list row for one profile stage by finding a status image, two text views and a line view
 * in the inflated row and handing them to the base binding class. The stage can be stored, but no
 * text or image is set from it. The only binding state is the dirty-flag word, which invalidation
 * sets and a binding pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.ProfileStage;
import com.google.android.material.textview.MaterialTextView;

public class CompleteApplicationItemBindingImpl extends CompleteApplicationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so img_status
        // lands in bindings[1], which the private constructor casts to AppCompatImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_status, 1);
        sViewsWithIds.put(R.id.txt_stage_name, 2);
        sViewsWithIds.put(R.id.txt_stage_status, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public CompleteApplicationItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CompleteApplicationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (View) bindings[4]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after the lookup, and setRootTag then tags the root with this
        // binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void setProfileStage(ProfileStage profileStage) {
        // Only stores the stage in the inherited field. No flag is set, and executeBindings reads
        // nothing from it.
        this.profileStage = profileStage;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a value from data here.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the stage can be set only through setProfileStage.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
