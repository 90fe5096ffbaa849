/*
 * Binds a help bottom sheet layout that declares no data variables. The static table maps
 * twenty-two view ids to slots 1 to 22. The public constructor has mapBindings collect 23 slots
 * from the root, and the private one casts slots 1 to 22 into the superclass in slot order while
 * keeping slot 0 as the root LinearLayout. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty flag under the same lock: it is -1 at creation, 1 after invalidateAll and 0
 * after executeBindings. Setting a variable or observing a field has no effect here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the bottomsheet_cc_need_help layout.
 */
public class BottomSheetNeedHelpBindingImpl extends BottomSheetNeedHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot number decides which cast in the private constructor receives each view. Adding
        // an id therefore needs a new slot, a larger count in mapBindings and a matching
        // superclass parameter.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.btnOkayGotIt, 2);
        sViewsWithIds.put(R.id.cardView1, 3);
        sViewsWithIds.put(R.id.cardView2, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
        sViewsWithIds.put(R.id.iconImage1, 6);
        sViewsWithIds.put(R.id.iconImage2, 7);
        sViewsWithIds.put(R.id.iconImage3, 8);
        sViewsWithIds.put(R.id.iconImage4, 9);
        sViewsWithIds.put(R.id.iconImage5, 10);
        sViewsWithIds.put(R.id.iconImage6, 11);
        sViewsWithIds.put(R.id.labelText1, 12);
        sViewsWithIds.put(R.id.labelText2, 13);
        sViewsWithIds.put(R.id.labelText3, 14);
        sViewsWithIds.put(R.id.labelText4, 15);
        sViewsWithIds.put(R.id.labelText5, 16);
        sViewsWithIds.put(R.id.labelText6, 17);
        sViewsWithIds.put(R.id.labelText7, 18);
        sViewsWithIds.put(R.id.labelText8, 19);
        sViewsWithIds.put(R.id.labelText9, 20);
        sViewsWithIds.put(R.id.divider1, 21);
        sViewsWithIds.put(R.id.divider2, 22);
    }

    /**
     * Filled from slot 0, which has no entry in the id table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BottomSheetNeedHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BottomSheetNeedHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a pass is pending. Bit 0x1 is the only bit needed, since
            // there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 is passed to super, so a field change never
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written into views. Resetting the flag to 0 is the only effect of the
            // pass.
            mDirtyFlags = 0;
        }
    }
}
