/*
 * Turns the inflated transaction status layout, with its included common toolbar, into typed
 * fields for its cards, status ticks, connector lines and texts; it binds no variables.
 * mapBindings fills a 36-slot array: the toolbar binding goes in slot 1 and the views listed in
 * VIEWS_WITH_IDS go in slots 2 to 35. The private constructor casts those slots into the base
 * class. Afterwards mDirtyFlags and the toolbar binding are kept in step: each invalidate, pending
 * check and execute call touches both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CheckoutTransactionStatusBindingImpl extends CheckoutTransactionStatusBinding  {

    /**
     * Sized 36 to match the slot count passed to mapBindings; it is created inline, and the static
     * block later registers the toolbar include on it.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(36);
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * All bits start set, so the binding counts as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // The toolbar layout is included at index 1; the other views are mapped to their binding index by id
    static {
        INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.card_pending, 2);
        VIEWS_WITH_IDS.put(R.id.cl_top, 3);
        VIEWS_WITH_IDS.put(R.id.img_pending, 4);
        VIEWS_WITH_IDS.put(R.id.txt_money_transfer_process, 5);
        VIEWS_WITH_IDS.put(R.id.txt_still_under_process, 6);
        VIEWS_WITH_IDS.put(R.id.barrier, 7);
        VIEWS_WITH_IDS.put(R.id.img_tick_started, 8);
        VIEWS_WITH_IDS.put(R.id.txt_status_started, 9);
        VIEWS_WITH_IDS.put(R.id.view_line_started, 10);
        VIEWS_WITH_IDS.put(R.id.img_tick_process, 11);
        VIEWS_WITH_IDS.put(R.id.txt_status_process, 12);
        VIEWS_WITH_IDS.put(R.id.view_line_process, 13);
        VIEWS_WITH_IDS.put(R.id.img_tick_complete, 14);
        VIEWS_WITH_IDS.put(R.id.txt_status_completed, 15);
        VIEWS_WITH_IDS.put(R.id.txt_verifying_payment, 16);
        VIEWS_WITH_IDS.put(R.id.txt_dont_refresh, 17);
        VIEWS_WITH_IDS.put(R.id.txt_second, 18);
        VIEWS_WITH_IDS.put(R.id.card_approval, 19);
        VIEWS_WITH_IDS.put(R.id.cl_top_approval, 20);
        VIEWS_WITH_IDS.put(R.id.img_approval, 21);
        VIEWS_WITH_IDS.put(R.id.txt_completed, 22);
        VIEWS_WITH_IDS.put(R.id.txt_brand_partner, 23);
        VIEWS_WITH_IDS.put(R.id.txt_sit_back_relax, 24);
        VIEWS_WITH_IDS.put(R.id.card_successfully, 25);
        VIEWS_WITH_IDS.put(R.id.cl_top_successfully, 26);
        VIEWS_WITH_IDS.put(R.id.img_successfully, 27);
        VIEWS_WITH_IDS.put(R.id.txt_successfully_disbursal, 28);
        VIEWS_WITH_IDS.put(R.id.txt_your_loan_will_be_disbursed, 29);
        VIEWS_WITH_IDS.put(R.id.card_congratulations, 30);
        VIEWS_WITH_IDS.put(R.id.cl_top_congratulations, 31);
        VIEWS_WITH_IDS.put(R.id.img_congratulations, 32);
        VIEWS_WITH_IDS.put(R.id.txt_congratulations, 33);
        VIEWS_WITH_IDS.put(R.id.txt_you_successfully_disbursal, 34);
        VIEWS_WITH_IDS.put(R.id.btn_okay_got_it, 35);
    }

    public CheckoutTransactionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }
    private CheckoutTransactionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so slot numbers jump
        // around; each cast must match the view's type in the layout or construction throws
        // ClassCastException. Slots 10 and 13, the connector lines, are passed as plain View.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (app.databinding.CommonToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[32]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Links the toolbar binding as a child, so its rebind requests go through this binding
        // instead of being scheduled alone.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was only needed while mapBindings located it, so it is cleared once the
        // view is held in rootLayout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        setRootTag(root);
        // Sets the dirty flag, invalidates the toolbar and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock so a change recorded on another thread is not
            // lost halfway through.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing means running whatever the
        // toolbar binding has pending.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Only the flag read holds the lock; the toolbar is queried after the lock is
                // released.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        // A pending change in the toolbar alone makes the whole binding pending, so a caller
        // waiting on this result also waits for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only value this class ever sets; any nonzero value is enough for
            // hasPendingBindings to report true.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so callers are always told the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
