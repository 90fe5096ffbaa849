/*
 * Binds the shared toolbar, the only class among these with a variable: a title string shown in
 * titleText. setTitle stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings takes both bits and clears them under the lock, then writes the title
 * whenever either was set. Other screens include this layout and drive its rebinds through their
 * own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommonToolbarBindingImpl extends CommonToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.ivToolbarLogo, 3);
    }

    /**
     * Every bit starts set, so the first executeBindings always writes the title.
     */
    private long dirtyFlags = -1;
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Set under the lock so executeBindings, which reads and clears the flags under the
            // same lock, cannot miss it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied to a local and reset in one locked step, so a setTitle arriving
        // mid-run marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // Mask 0x3 covers both bits: after setTitle the flags are 0x1 and after invalidateAll 0x2,
        // so either way 0x1 & 0x3 or 0x2 & 0x3 is nonzero and the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone still passes the 0x3 mask, so a full invalidate rewrites the title
            // even when it has not changed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    public CommonToolbarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText in slot 1 has no id entry, so mapBindings found it by its tag; headerView and
        // the logo come from the id map.
        super(bindingComponent, root, 0,
            (MaterialCardView) bindings[0],
            (MaterialToolbar) bindings[2],
            (ImageView) bindings[3],
            (MaterialTextView) bindings[1]
            );
        this.cardView.setTag(null);
        // Both views were located by tag and are cleared once their fields hold them.
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so setting the title only works through setTitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
