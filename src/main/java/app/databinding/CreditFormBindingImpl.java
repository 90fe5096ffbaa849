/*
 * Binds a bureau address selection card: a scrollable radio group of four address rows, each a
 * layout holding an address text and a radio button, plus an add-address text, a confirm button, a
 * label and a stroke view. All twenty-one slots, the root included, are handed to the base class.
 * The root is therefore reached through a base-class field rather than a field here. No data is
 * bound, so the only state is a dirty flag that invalidateAll sets to 0x1 and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CreditFormBindingImpl extends CreditFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty ids fill slots 1 to 20, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvBureauAddresses, 1);
        sViewsWithIds.put(R.id.cvInput, 2);
        sViewsWithIds.put(R.id.tvLabel3, 3);
        sViewsWithIds.put(R.id.stroke, 4);
        sViewsWithIds.put(R.id.nsvForBureauAddresses, 5);
        sViewsWithIds.put(R.id.rbgAddressSelection, 6);
        sViewsWithIds.put(R.id.clAddress1, 7);
        sViewsWithIds.put(R.id.tvBAddress1, 8);
        sViewsWithIds.put(R.id.rbAddressOne, 9);
        sViewsWithIds.put(R.id.clAddress2, 10);
        sViewsWithIds.put(R.id.tvBAddress2, 11);
        sViewsWithIds.put(R.id.rbAddressTwo, 12);
        sViewsWithIds.put(R.id.clAddress3, 13);
        sViewsWithIds.put(R.id.tvBAddress3, 14);
        sViewsWithIds.put(R.id.rbAddressThree, 15);
        sViewsWithIds.put(R.id.clAddress4, 16);
        sViewsWithIds.put(R.id.tvBAddress4, 17);
        sViewsWithIds.put(R.id.rbAddressFour, 18);
        sViewsWithIds.put(R.id.tvAddNewAddress, 19);
        sViewsWithIds.put(R.id.btnConfirmAddress, 20);
    }

    private long mDirtyFlags = -1L;

    /**
     * bindingComponent may be null. It is only passed on to mapBindings and the base class.
     */
    public CreditFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21
                , sIncludes, sViewsWithIds));
    }
    private CreditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: the confirm button from slot 20
        // first, then the four address rows from slots 7, 10, 13 and 16, then the root from slot
        // 0.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[9]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[15]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
                , (com.obdetra.android.views.customview.RadioGroupPlus) bindings[6]
                , (android.view.View) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // cityContainer is the base-class field filled from slot 0, the root. This clears the
        // root's tag before setRootTag tags it with this binding.
        this.cityContainer.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view receives data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field triggers a rebind.
        return false;
    }

}
