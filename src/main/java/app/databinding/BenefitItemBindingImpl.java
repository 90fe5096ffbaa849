/*
 * Pushes a Benefit and a title string into a list item with an icon, a header text and a subheader
 * text. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits, then updates only the views whose
 * inputs changed. Bit 0x1 marks the benefit, 0x2 the title and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.enagagement.models.responses.Benefit;

import app.util.FormUtilsKt;

 public class BenefitItemBindingImpl extends BenefitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
     /**
      * Starts with every bit set, so hasPendingBindings reports true until the constructor's
      * invalidateAll replaces the value with 4.
      */
     private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView subheaderText;
    public BenefitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the icon, 2 the header text view
        // and 3 the subheader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private BenefitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subheaderText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.subheaderText.setTag(null);
        this.text.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
     @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs during this pass
        // sets its bit again, which triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Benefit theComponent = benefit;
        java.lang.String theHeader = null;
        java.lang.String theTitle = title;
        java.lang.String theSubHeader = null;
        android.graphics.drawable.Drawable theIcon = null;

        // 7 is 0x1|0x2|0x4. The icon depends on the title and on the benefit's logo, so any bit
        // recomputes it. A null benefit passes a null logo.
        if ((dirtyFlags & 7L) != 0) {
            // read getBenefitIcon(title, component.logo)
            theIcon = FormUtilsKt.getBenefitIcon(theTitle, theComponent != null ? theComponent.getLogo() : null);
        }
        // 5 is 0x1|0x4, because the texts come only from the benefit. Example: after setTitle
        // alone the flags are 2. Since 2 & 5 is 0, the texts keep their old values, while 2 & 7
        // refreshes the icon.
        if ((dirtyFlags & 5L) != 0) {



                if (theComponent != null) {
                    // read component.header
                    theHeader = theComponent.getHeader();
                    // read component.subheader
                    theSubHeader = theComponent.getSubheader();
                }
        }
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, theIcon);
        }
        if ((dirtyFlags & 5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subheaderText, theSubHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, theHeader);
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
            // Assigns instead of ORing. Bit 0x4 alone passes both masks, so the benefit and title
            // bits add nothing.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
     @Override
    public void setBenefit(@Nullable Benefit Component) {
        this.benefit = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
     @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 is only in mask 7, so a new title changes the icon but neither text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Values reach this binding only through setBenefit and
        // setTitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
 }
