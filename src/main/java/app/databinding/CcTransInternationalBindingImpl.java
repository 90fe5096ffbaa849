/*
 * Holds the views of a screen with four switch rows and a submit button, found purely by id, with
 * no variables, includes or observed fields. mapBindings fills an 18-slot array that the private
 * constructor casts into the superclass fields. The dirty flag is the only state. invalidateAll
 * sets it and schedules a pass, and executeBindings only clears it, because there are no
 * expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class CcTransInternationalBindingImpl extends CcTransInternationalBinding {

    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    // No included layouts; the views are looked up by id.
     static {
        // Null because the layout has no include tags.
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        // Each value is the slot index the private constructor reads back. Changing an index here
        // means changing the matching cast there, or the wrong view lands in a field.
        viewIdMap.put(com.obdetra.android.R.id.cl_atm, 1);
        viewIdMap.put(com.obdetra.android.R.id.img_atm, 2);
        viewIdMap.put(com.obdetra.android.R.id.txt_title_atm, 3);
        viewIdMap.put(com.obdetra.android.R.id.switch_atm, 4);
        viewIdMap.put(com.obdetra.android.R.id.cl_pos, 5);
        viewIdMap.put(com.obdetra.android.R.id.img_pos, 6);
        viewIdMap.put(com.obdetra.android.R.id.txt_title_pos, 7);
        viewIdMap.put(com.obdetra.android.R.id.switch_pos, 8);
        viewIdMap.put(com.obdetra.android.R.id.cl_online, 9);
        viewIdMap.put(com.obdetra.android.R.id.img_online, 10);
        viewIdMap.put(com.obdetra.android.R.id.txt_title_online, 11);
        viewIdMap.put(com.obdetra.android.R.id.switch_online, 12);
        viewIdMap.put(com.obdetra.android.R.id.cl_tap, 13);
        viewIdMap.put(com.obdetra.android.R.id.img_tap, 14);
        viewIdMap.put(com.obdetra.android.R.id.txt_title_tap, 15);
        viewIdMap.put(com.obdetra.android.R.id.switch_tap, 16);
        viewIdMap.put(com.obdetra.android.R.id.btnSubmit, 17);
    }

    private long dirtyFlags = -1L;

    /**
     * 18 slots: the root at 0 plus indices 1 to 17 from viewIdMap.
     */
    public CcTransInternationalBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includeBindings, viewIdMap));
    }

    @Override
    protected void executeBindings() {
           // The pass only clears the flag, so hasPendingBindings reports false afterwards.
           synchronized(this) {
                      dirtyFlags = 0L;
                   }
    }

    @Override
    public boolean hasPendingBindings() {
          synchronized(this) {
                       if (dirtyFlags != 0L) {
                          return true;
                        }
                    }

        return false;
    }

    @Override
    public void invalidateAll() {
          synchronized(this) {
                        // Any nonzero value works, since no method reads individual bits.
                        dirtyFlags = 1L;
                   }

        requestRebind();
    }

    private CcTransInternationalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // button from slot 17 comes first, and the root from slot 0 is the third argument. The 0
        // is the number of observed local fields.
        super(bindingComponent, root, 0, (MaterialButton) bindings[17],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[13],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[14],
                (SwitchCompat) bindings[4],
                (SwitchCompat) bindings[12],
                (SwitchCompat) bindings[8],
                (SwitchCompat) bindings[16],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[15]);

        // Clears the binding tag that inflation left on this view.
        layoutBody.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 local fields, so no field change is ever reported.
        return false;
    }
}
