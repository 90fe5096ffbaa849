/*
 * Binds a layout holding a linear progress indicator, images and text views, with no variables.
 * The public constructor maps the view tree into a nine-slot array using the id table. The private
 * one passes the typed views to the base class, keeps the root from index 0 and invalidates.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flag under this object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class LoadingStatusBindingImpl extends LoadingStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take indices 1 to 8 because index 0 is the root layout; the size 9 given to
        // mapBindings must stay above the largest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressIndicator, 1);
        sViewsWithIds.put(R.id.img_camera_preview, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_greeting, 4);
        sViewsWithIds.put(R.id.tv_caption, 5);
        sViewsWithIds.put(R.id.img_ellipse, 6);
        sViewsWithIds.put(R.id.txt_the_infosys, 7);
        sViewsWithIds.put(R.id.img_close, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at start, so a pending rebind is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoadingStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoadingStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order: img_camera_preview at index
        // 2 comes first and img_close at index 8 second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag used for mapping; setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class once the flag is set.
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
