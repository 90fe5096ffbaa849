/*
 * Binds one AboutUsData to a row: the title goes into titleText, and showDivider decides whether
 * the divider is visible or gone. setAboutUs stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then reads the model and writes both
 * views only when a bit in 0x3 is set. A null model leaves the title null and the divider gone.
 * The top layout, next icon and nested list are only handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutUsItemBindingImpl extends AboutUsItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are found by id. The constructor reads slots 1 and 2 as the divider
        // and the title.
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.img_menu_next, 4);
        sViewsWithIds.put(R.id.rv_more_menu_nested, 5);
    }

    public AboutUsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the divider, 2 the title, and 3 to 5 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutUsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[1]
                );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so invalidateAll forces the title and divider to be
            // written even if setAboutUs was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setAboutUs that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int androidxDatabindingViewDataBindingSafeUnboxAboutUsDataShowDivider1 = 0;
        java.lang.String aboutUsDataTitle = null;
        boolean aboutUsDataShowDivider = false;
        // The field is read once, so the whole pass uses a single model even if it is replaced
        // meanwhile.
        com.obdetra.android.models.AboutUsData aboutUs = aboutUsData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay in place: the title is null and showDivider
                // is false, which gives GONE.
                if (aboutUs != null) {
                    // read aboutUs.title
                    aboutUsDataTitle = aboutUs.getTitle();
                    // read aboutUs.showDivider
                    aboutUsDataShowDivider = aboutUs.getShowDivider();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(aboutUsDataShowDivider) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // the divider is gone unless showDivider is set
                androidxDatabindingViewDataBindingSafeUnboxAboutUsDataShowDivider1 = aboutUsDataShowDivider ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setAboutUs with title "Help" and showDivider true sets the flags to 0x1.
            // The next pass writes "Help" and makes the divider VISIBLE.
            TextViewBindingAdapter.setText(this.titleText, aboutUsDataTitle);
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAboutUsDataShowDivider1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutUs
        flag 1 (0x2L): null
        flag 2 (0x4L): aboutUs.showDivider ? View.VISIBLE : View.GONE
        flag 3 (0x8L): aboutUs.showDivider ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public void setAboutUs(@Nullable com.obdetra.android.models.AboutUsData AboutUs) {
        // The field is assigned before the flag is set, so the pass scheduled below reads the new
        // model.
        aboutUsData = AboutUs;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so setAboutUs is the only way to supply the model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
