/*
 * Binds one payment mode row: an icon showing a checked or unchecked drawable, three text views
 * and a UPI input. executeBindings copies and clears the dirty flags under the lock, then reads
 * the bound PaymentModes object. When bit 0x1 or 0x2 is set, it derives the icon from the selected
 * flag and writes the hidden message, message and mode into the text views. invalidateAll sets
 * 0x2, so the next rebind refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

import androidx.appcompat.content.res.AppCompatResources;

public class PaymentModeItemBindingImpl extends PaymentModeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the input has an id; slots 1 to 4 are tagged views that mapBindings places without this
     * table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ed_upi, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentModeItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentModeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate the icon, text and root views.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when paymentModes is null: the row is unselected, so the unchecked
        // icon is shown, and all three texts are null.
        boolean selected = false;
        java.lang.String responseInfoMessage = null;
        java.lang.String hiddenMessage = null;
        java.lang.String helpMessage = null;
        android.graphics.drawable.Drawable selectedDrawableIcon = null;
        com.obdetra.android.models.responses.PaymentModes paymentModes = this.mPaymentModes;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a mode with selected true, message "a", hidden message "b" and mode "c"
                // gives the checked icon, title "b", subtitle "a" and amount "c".
                if (paymentModes != null) {
                    selected = paymentModes.getSelected();
                    helpMessage = paymentModes.getMessage();
                    hiddenMessage = paymentModes.getHiddenMessage();
                    responseInfoMessage = paymentModes.getMode();
                }
            // Mark which icon branch is taken in the dirty flags
            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Checked icon for the selected mode, unchecked otherwise
                selectedDrawableIcon = (selected) ? (AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_payment_check)) : (AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_payment_un_check));
        }
        // The views are written only when the same mask matched, so a pass with no relevant bits
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, selectedDrawableIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, hiddenMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, helpMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, responseInfoMessage);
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls within the 0x3 mask tested in executeBindings, so a full invalidation
            // rewrites the icon and all three texts.
            mDirtyFlags = 0x2L;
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
