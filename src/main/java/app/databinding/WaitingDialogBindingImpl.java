/*
 * Binds a dialog layout with five id-mapped views and no variables or observable fields, so the
 * binding only tracks whether a rebind is pending. The constructor maps the view tree into an
 * array, passes the typed views to the base class, tags the root and invalidates. invalidateAll
 * schedules executeBindings, which only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class WaitingDialogBindingImpl extends WaitingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings returns; slot 0 is
        // the root layout, so the ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.tvQue, 2);
        sViewsWithIds.put(R.id.tvCaption, 3);
        sViewsWithIds.put(R.id.ivLoadingAnimation, 4);
        sViewsWithIds.put(R.id.tvLoaderStory, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WaitingDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The size 6 covers slot 0 plus the five id slots; a smaller count would leave no room for
        // the highest index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WaitingDialogBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange returning
        // false.
        super(
                bindingComponent,
                root,
                0,
                (com.airbnb.lottie.LottieAnimationView) bindings[
                        4],
                (com.google.android.material.textview.MaterialTextView) bindings[
                        3],
                (com.google.android.material.textview.MaterialTextView) bindings[
                        1],
                (com.google.android.material.textview.MaterialTextView) bindings[
                        5],
                (com.google.android.material.textview.MaterialTextView) bindings[
                        2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is only needed to place it in the array, so it is cleared;
        // setRootTag then records this binding on the root view so it can be looked up from that
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll() sets the flags to 0x1 before the binding is used.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write into views, so running the bindings only
            // resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This replaces the flags with 0x1 and then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
