/*
 * Wires the instant cash confirmation screen's views into InstantCashConfirmationBinding, with no
 * bound variables. These include an included common toolbar and two terms sub-layouts. The
 * constructor maps 34 slots, wraps the two terms views with TermsBinding.bind, registers the
 * toolbar as a contained binding and keeps the outer ConstraintLayout as its own root field. Each
 * lifecycle call also reaches the toolbar: invalidateAll invalidates it, executeBindings runs its
 * pending bindings, and hasPendingBindings reports its pending work as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class InstantCashConfirmationBindingImpl extends InstantCashConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;
    @NonNull private final ConstraintLayout root;

    static {
        // The count covers all 34 slots. Slot 0 includes the common_toolbar layout at slot 4, so
        // mapBindings puts a CommonToolbarBinding there rather than a plain view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{4}, new int[]{R.layout.common_toolbar});
        // maps view ids to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold the raw root views of two terms layouts, and the constructor binds
        // each of them with TermsBinding.bind.
        viewsWithIds.put(R.id.layoutInsuranceTnc, 2);
        viewsWithIds.put(R.id.layoutTnc, 3);
        viewsWithIds.put(R.id.card_how_to_unlock, 5);
        viewsWithIds.put(R.id.cl_top, 6);
        viewsWithIds.put(R.id.txt_disbursement_amount_title, 7);
        viewsWithIds.put(R.id.txt_disbursement_amount, 8);
        viewsWithIds.put(R.id.ivBpiInfo, 9);
        viewsWithIds.put(R.id.txt_view_details, 10);
        viewsWithIds.put(R.id.txt_transfer_to, 11);
        viewsWithIds.put(R.id.txt_bank_name, 12);
        viewsWithIds.put(R.id.view_line1, 13);
        viewsWithIds.put(R.id.txt_bank_no_title, 14);
        viewsWithIds.put(R.id.txt_bank_no, 15);
        viewsWithIds.put(R.id.view_line2, 16);
        viewsWithIds.put(R.id.txt_emi_title, 17);
        viewsWithIds.put(R.id.txt_emi_amount, 18);
        viewsWithIds.put(R.id.view_line3, 19);
        viewsWithIds.put(R.id.txt_emi_tenure_title, 20);
        viewsWithIds.put(R.id.txt_emi_tenure_month, 21);
        viewsWithIds.put(R.id.view_line4, 22);
        viewsWithIds.put(R.id.txt_first_emi_title, 23);
        viewsWithIds.put(R.id.txt_first_emi_date, 24);
        viewsWithIds.put(R.id.view_line5, 25);
        viewsWithIds.put(R.id.txt_last_emi_title, 26);
        viewsWithIds.put(R.id.txt_last_emi_date, 27);
        viewsWithIds.put(R.id.group_more_details, 28);
        viewsWithIds.put(R.id.viewFooter, 29);
        viewsWithIds.put(R.id.txtAPRInfo, 30);
        viewsWithIds.put(R.id.txtSanctionBy, 31);
        viewsWithIds.put(R.id.view_divider, 32);
        viewsWithIds.put(R.id.btnConfirm, 33);
    }


    public InstantCashConfirmationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count given to mapBindings must equal the one given to IncludedLayouts, or the
        // casts below would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewsWithIds));
    }
    private InstantCashConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count the base class reserves. The casts follow the superclass
        // parameter order, not slot order, so each index must match its entry in viewsWithIds; for
        // example, the confirm button comes first but sits at slot 33.
        super(bindingComponent, root, 1,

                (MaterialButton) bindings[33],
                (MaterialCardView) bindings[5],
                (CommonToolbarBinding) bindings[4],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[6],
                (Group) bindings[28],
                (AppCompatImageView) bindings[9],
                (bindings[2] != null) ? TermsBinding.bind((View) bindings[2]) : null,
                (bindings[3] != null) ? TermsBinding.bind((View) bindings[3]) : null,
                (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[11],
                (MaterialButton) bindings[10],
                (View) bindings[32],
                (ConstraintLayout) bindings[29],
                (View) bindings[13],
                (View) bindings[16],
                (View) bindings[19],
                (View) bindings[22],
                (View) bindings[25]
        );
        // Registers the toolbar as a child binding of this one, so it follows this binding's
        // lifecycle owner.
        setContainedBinding(toolbarBinding);
        this.contentLayout.setTag(null);
        // Slot 0 is the outer ConstraintLayout, kept here because the superclass gets no field for
        // it. Slot 1, passed as contentLayout, is a separate inner layout.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The local dirty bit is cleared under the lock, then the toolbar applies its own pending
        // bindings. This layout has no expressions of its own to apply.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings also count as pending for this screen, so the framework still
        // runs a pass for them.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the toolbar as well means the requested pass refreshes it along with
            // this layout.
            this.dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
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
