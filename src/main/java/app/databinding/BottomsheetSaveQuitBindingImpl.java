/*
 * Binding for a two-button bottom sheet whose title, message and button texts, and their
 * visibility, come from four String setters. Each setter stores its value in a field, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings() snapshots and clears the flags, then
 * recomputes and applies only the groups whose bit, or the invalidateAll() bit 0x10, is set. The
 * comments on each setter trace which view its value reaches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obdetra.android.R;

public class BottomsheetSaveQuitBindingImpl extends BottomsheetSaveQuitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; slots 1–4 are filled from the views' binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.cl_otp_contain, 5);
        sViewsWithIds.put(R.id.view_hook, 6);
    }

    /**
     * All bits are set, so the first executeBindings() treats every group as dirty.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetSaveQuitBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BottomsheetSaveQuitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[6]
        );
        // Each view filled from a binding tag, and the root, has its mapping tag cleared.
        this.messageText.setTag(null);
        this.quitButton.setTag(null);
        this.rootContainer.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        // Stored in positiveText, which executeBindings() binds to quitButton. null makes the
        // button INVISIBLE; any other value, even "", keeps it VISIBLE.
        this.positiveText = primaryText;
        synchronized(this) {
            // Uses OR rather than assignment, so bits set by other setters and not yet bound are
            // kept.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        // Stored in negativeText, which drives saveButton through bit 0x1; null hides the button
        // as INVISIBLE.
        this.negativeText = secondaryText;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setPositiveText(@Nullable String positiveText) {
        // Stored in secondaryText, which drives messageText through bit 0x2; null or "" makes it
        // GONE.
        this.secondaryText = positiveText;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setNegativeText(@Nullable String negativeText) {
        // Stored in primaryText, which drives titleText through bit 0x4; null or "" makes it GONE.
        this.primaryText = negativeText;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs during binding
        // therefore sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read once after the snapshot; e.g. the local primaryText holds the
        // positiveText field and feeds quitButton.
        java.lang.String primaryText = this.positiveText;
        java.lang.String secondaryText = this.negativeText;
        java.lang.String negativeText = this.secondaryText;
        java.lang.String positiveText = this.primaryText;
        // 0 equals View.VISIBLE; each value is recomputed and used only when its group is dirty.
        int saveButtonVisibility = 0;
        int messageTextVisibility = 0;
        int titleTextVisibility = 0;
        int quitButtonVisibility = 0;

        // Mask 0x11 is bit 0x1 (setSecondaryText) or 0x10 (invalidateAll). Every mask below also
        // includes 0x10, so invalidateAll() refreshes all four views.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean secondaryTextIsNull = secondaryText == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (secondaryTextIsNull) {
                    // Bits from 0x20 up are ORed only into the local copy, so they change neither
                    // mDirtyFlags nor hasPendingBindings().
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Uses INVISIBLE rather than GONE, so the hidden button keeps its place in the layout.
            saveButtonVisibility = secondaryTextIsNull ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null string counts as length 0, so both null and "" give GONE; e.g. "Hi" has
            // length 2 > 0 and gives VISIBLE.
            boolean negativeTextNotEmpty = (negativeText != null ? negativeText.length() : 0) > 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (negativeTextNotEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            messageTextVisibility = negativeTextNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            boolean positiveTextNotEmpty = (positiveText != null ? positiveText.length() : 0) > 0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (positiveTextNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            titleTextVisibility = positiveTextNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            boolean primaryTextIsNull = primaryText == null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (primaryTextIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            quitButtonVisibility = primaryTextIsNull ? View.INVISIBLE : View.VISIBLE;
        }
        // Apply phase: a view's text and visibility are set only when its mask matched. For
        // example, after setSecondaryText alone (flags 0x1), only saveButton is touched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.saveButton.setVisibility(saveButtonVisibility);
            TextViewBindingAdapter.setText(this.saveButton, secondaryText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.quitButton, primaryText);
            this.quitButton.setVisibility(quitButtonVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, positiveText);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, negativeText);
            this.messageText.setVisibility(messageTextVisibility);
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
                // Assigns rather than ORs, which loses no pending work because 0x10 lies in every
                // group mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here; the texts arrive only through the four setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
