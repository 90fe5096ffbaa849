/*
 * Binds a referral information layout whose 28 views are all found by id: the root at 0 and slots
 * 1 to 27, with a Guideline at 27. No view has an expression, so executeBindings only clears the
 * dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports
 * whether it is still set, and the constructor triggers the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class FragmentReferEarnKnowMoreBindingImpl extends FragmentReferEarnKnowMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so nothing is passed as includes to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, and these slot numbers are the indices the constructor
        // casts; for example, card_toolbar at 1 becomes the MaterialCardView.
        sViewsWithIds.put(com.obdetra.android.R.id.card_toolbar, 1);
        sViewsWithIds.put(com.obdetra.android.R.id.img_back, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.img_top_bg, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_top_banner_title, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_top_banner_description, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_whom_to_refer, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_whom_to_refer_description, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_1, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_1, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_2, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_2, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_3, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_3, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_4, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_4, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_5, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_5, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_get_assured_benefits, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_get_assured_benefits_1, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_get_assured_benefits_1, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.img_tick_get_assured_benefits_2, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_description_get_assured_benefits_2, 23);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_refer_to_earn, 24);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_refer_to_earn_contain, 25);
        sViewsWithIds.put(com.obdetra.android.R.id.btn_refer_your_office, 26);
        sViewsWithIds.put(com.obdetra.android.R.id.guideline2, 27);
    }

    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until the first pass.
     */
    private long dirtyFlags = -1L;
    public FragmentReferEarnKnowMoreBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 28 slots, indices 0 to 27, cover the root and every entry above; a smaller count
        // would leave the array too short for guideline2 at 27.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }
    private FragmentReferEarnKnowMoreBindingImpl(DataBindingComponent bindingComponent, View view ,   Object[] bindings) {
        // The 0 declares no observable fields. The casts follow the superclass's parameter order,
        // which starts with slot 26, not slot order.
        super(bindingComponent, view, 0
            , (AppCompatTextView) bindings[26]
            , (MaterialCardView) bindings[1]
            , (Guideline) bindings[27]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here bit 0x1 alone marks a full invalidation, and any nonzero value makes
                // hasPendingBindings true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that its writers use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches no field id, so every call falls through to false and no field
        // change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so clearing the flag is the whole pass. After it,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
