/*
 * Binds an address selection screen that has no variables. It resolves sixteen slots from the view
 * tree and hands the list, labels, button, card, overlay and wrapped terms sub-layout to the
 * superclass. A single dirty flag, guarded by the instance lock, is the only state. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class CcResidentialAddressSelectionLayoutBindingImpl extends CcResidentialAddressSelectionLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Ids fill slots 2 to 15, slot 0 is the root, and slot 1 is the content container, found
        // by its binding tag rather than by id. That gives the array length of 16 used in the
        // constructor.
        viewIdToIndex.put(R.id.cbIncomeConsent, 2);
        viewIdToIndex.put(R.id.tvGreet, 3);
        viewIdToIndex.put(R.id.nsvForQuestion, 4);
        viewIdToIndex.put(R.id.tvQue, 5);
        viewIdToIndex.put(R.id.tvCaption, 6);
        viewIdToIndex.put(R.id.cvShortInput, 7);
        viewIdToIndex.put(R.id.clShortInputContainer, 8);
        viewIdToIndex.put(R.id.tvLabel1, 9);
        viewIdToIndex.put(R.id.stroke1, 10);
        viewIdToIndex.put(R.id.rvAvailableAddressed, 11);
        viewIdToIndex.put(R.id.tvAddNewAddress, 12);
        viewIdToIndex.put(R.id.tvChangeAddressStep, 13);
        viewIdToIndex.put(R.id.btnSaveAddress, 14);
        viewIdToIndex.put(R.id.img_overlay, 15);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L makes hasPendingBindings() true from construction until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public CcResidentialAddressSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views indexed by slot, and the private
        // constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, so setting 1 is enough for hasPendingBindings to
            // report true until the scheduled executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CcResidentialAddressSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 may be absent from the layout, so the terms sub-binding is created only when that
        // view exists and is null otherwise.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[14]
                , bindings[2] != null ? TermsBinding.bind((View) bindings[2]) : null
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[11]
                , (View) bindings[10]
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[13]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[5]);
        // Clears the binding tag used to locate the slot 1 container once it has been resolved.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
