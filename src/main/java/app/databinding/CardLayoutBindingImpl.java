/*
 * Holds typed references to 29 views of a layout, found by id, and binds no data to them.
 * Construction maps the view tree once into a 30-slot array, passes the casts to the parent class,
 * tags the root and calls invalidateAll. From then on, mDirtyFlags, guarded by the object's lock,
 * is the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. Variables and field changes are both refused, so after construction
 * only invalidateAll marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CardLayoutBindingImpl extends CardLayoutBinding {

    /**
     * With no included layouts, mapBindings finds views only through the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and these ids fill slots 1 to 29, which matches the size 30 passed
        // to mapBindings. Adding a view needs a new slot, a larger size and a new cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.clSavedOptions, 4);
        sViewsWithIds.put(R.id.view_save_details, 5);
        sViewsWithIds.put(R.id.img_not_eligible, 6);
        sViewsWithIds.put(R.id.txt_we_are_sorry, 7);
        sViewsWithIds.put(R.id.txt_not_eligible_contain, 8);
        sViewsWithIds.put(R.id.viewDivider2, 9);
        sViewsWithIds.put(R.id.imgFirstStep, 10);
        sViewsWithIds.put(R.id.viewFirstDash, 11);
        sViewsWithIds.put(R.id.imgSecondStep, 12);
        sViewsWithIds.put(R.id.viewSecondDash, 13);
        sViewsWithIds.put(R.id.imgThirdStep, 14);
        sViewsWithIds.put(R.id.tvFirstStep, 15);
        sViewsWithIds.put(R.id.tvSecondStep, 16);
        sViewsWithIds.put(R.id.tvThirdStep, 17);
        sViewsWithIds.put(R.id.tvFirstStepDesc, 18);
        sViewsWithIds.put(R.id.tvSecondStepDesc, 19);
        sViewsWithIds.put(R.id.tvThirdStepDesc, 20);
        sViewsWithIds.put(R.id.clOtherOption, 21);
        sViewsWithIds.put(R.id.viewOtherOptions, 22);
        sViewsWithIds.put(R.id.tvOtherOptions, 23);
        sViewsWithIds.put(R.id.img1, 24);
        sViewsWithIds.put(R.id.tv1, 25);
        sViewsWithIds.put(R.id.img2, 26);
        sViewsWithIds.put(R.id.tv2, 27);
        sViewsWithIds.put(R.id.img3, 28);
        sViewsWithIds.put(R.id.tv3, 29);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public CardLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an array whose slots hold the
        // views found for each index, or null where none was found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order, not slot order: the first argument is slot 1
        // (card_toolbar) and the second is slot 21. A wrong slot number throws ClassCastException
        // only when the view types differ; otherwise the field silently refers to the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[13]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag string read during mapping. setRootTag on the next line then attaches
        // this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Holds no binding expressions, so clearing the flags is the whole pass.
        synchronized(this) {
            // Clears all flags under the same lock that hasPendingBindings() and invalidateAll() use.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set. The read is locked so it sees writes
            // from executeBindings() and invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone is enough to make hasPendingBindings() return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id. Returning false tells the caller the variable was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a field count of 0, so there is nothing to observe, and this always
        // reports no change.
        return false;
    }
}
