/*
 * Renders one selectable tenure tile: its text, a tick or untick icon, and a background shape that
 * changes with the tile's selected state. setTenure stores the TenureTile, sets dirty bit 0x1 and
 * asks for a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags
 * under a lock and reads the tile once. It then picks both drawables from the selected flag and
 * pushes the text, icon and background to the three views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.TenureTile;

public class InstallmentChooseBindingImpl extends InstallmentChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills slots 0 to 2 from the layout's binding tags only; the
        // container is at slot 0.
        sViewsWithIds = null;
    }

    public InstallmentChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InstallmentChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each of the three bound views carries a binding tag, and clearing the tags leaves the
        // view tags free once mapping is done.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setTenure(@Nullable TenureTile tenure) {
        // The tile is stored before the flag is set, so the executeBindings pass triggered by this
        // call reads the new tile. notifyPropertyChanged then informs property listeners.
        this.tenure = tenure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing the field inside the lock means a setTenure that lands
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdetra.android.models.responses.TenureTile tenure = this.tenure;
        java.lang.String tenureTenureTileText = null;
        android.graphics.drawable.Drawable tenureSelectedIconAndroidDrawableIcTenureTickIconAndroidDrawableIcTenureUntick = null;
        android.graphics.drawable.Drawable tenureSelectedMboundView0AndroidDrawableShapeRectangleBorderTenureBg2MboundView0AndroidDrawableShapeRectangleBorderTenureStroke = null;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean tenureGetSelected = false;

            // A null tile leaves selected false and the text null, so the views get the unselected
            // icon and background and null text.
            if (tenure != null) {
                tenureGetSelected = tenure.getSelected();
                tenureTenureTileText = tenure.getTenureTileText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tenureGetSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, a selected tile gets the bg2 border shape and the tick icon, and an
                // unselected one gets the stroke border and the untick icon. Each drawable is
                // loaded with the context of the view it is set on.
                tenureSelectedMboundView0AndroidDrawableShapeRectangleBorderTenureBg2MboundView0AndroidDrawableShapeRectangleBorderTenureStroke = ((tenureGetSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), com.obdetra.android.R.drawable.shape_rectangle_border_tenure_bg2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), com.obdetra.android.R.drawable.shape_rectangle_border_tenure_stroke)));
                tenureSelectedIconAndroidDrawableIcTenureTickIconAndroidDrawableIcTenureUntick = ((tenureGetSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.obdetra.android.R.drawable.ic_tenure_tick)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.obdetra.android.R.drawable.ic_tenure_untick)));
        }
        // Either bit 0x1 (a new tenure) or bit 0x2 (invalidateAll) causes all three views to be
        // updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, tenureSelectedIconAndroidDrawableIcTenureTickIconAndroidDrawableIcTenureUntick);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, tenureSelectedMboundView0AndroidDrawableShapeRectangleBorderTenureBg2MboundView0AndroidDrawableShapeRectangleBorderTenureStroke);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, tenureTenureTileText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
