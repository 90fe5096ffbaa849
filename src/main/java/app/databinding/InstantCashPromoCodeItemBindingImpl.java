/*
 * Binds one PromoCodeData item to a promo-code row, setting a code text, a description text and a
 * tick or untick icon. setPromoCode, which setVariable also routes to, stores the item, sets a
 * dirty bit and requests a rebind. invalidateAll sets the full-pass bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock and pushes the derived
 * values to the views. The constructor maps the four views, clears their tags, tags the root and
 * starts a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds PromoCodeData: the code goes to titleText, the description to valueText, and selection
 * picks the tick or untick icon.
 */
public class InstantCashPromoCodeItemBindingImpl extends InstantCashPromoCodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InstantCashPromoCodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container 0, icon 1, titleText 2, valueText 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InstantCashPromoCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the icon first and then the container, so the slots are passed in the
        // order 1, 0, 2, 3. The 0 is the count of observed fields, so nothing is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that view mapping used to locate these views. The root then gets this
        // binding as its tag through setRootTag.
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts a full pass, so the first rebind fills all three views even before any promo code
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass and 0x1 is set by setPromoCode.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPromoCode(@Nullable com.obdetra.android.models.responses.PromoCodeData promoCode) {
        this.promoCode = promoCode;
        synchronized(this) {
            // OR keeps a pending full pass from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 25, which is the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear under the lock, so a change made during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        com.obdetra.android.models.responses.PromoCodeData promoCode = this.promoCode;
        java.lang.String promoCodeGetCode = null;
        java.lang.String promoCodeDescription = null;
        android.graphics.drawable.Drawable promoCodeSelectedIconAndroidDrawableIcTenureTickIconAndroidDrawableIcTenureUntick = null;
        // The mask 0x3 covers both the setter bit and the full-pass bit. For example, after
        // setPromoCode alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean promoCodeSelected = false;

            // A null promoCode leaves code and description null and shows the untick icon.
            if (promoCode != null) {
                promoCodeGetCode = promoCode.getCode();
                promoCodeDescription = promoCode.getDescription();
                promoCodeSelected = promoCode.isSelected();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(promoCodeSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The icon drawable is loaded with the icon's own context.
                promoCodeSelectedIconAndroidDrawableIcTenureTickIconAndroidDrawableIcTenureUntick = ((promoCodeSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.obdetra.android.R.drawable.ic_tenure_tick)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.obdetra.android.R.drawable.ic_tenure_untick)));
        }
        // All three views are written together, so any single change rewrites the icon and both
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, promoCodeSelectedIconAndroidDrawableIcTenureTickIconAndroidDrawableIcTenureUntick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promoCodeGetCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, promoCodeDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (25 == variableId) {
            setPromoCode((com.obdetra.android.models.responses.PromoCodeData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change to handle.
        return false;
    }

}
