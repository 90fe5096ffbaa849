/*
 * Connects the top-up loan screen's layout to a generated binding. mapBindings walks the inflated
 * tree once and fills a 20-slot array: slot 0 is the root ConstraintLayout, slot 1 holds the
 * binding for the included common_toolbar layout, and slots 2 to 19 come from the ID table. The
 * private constructor hands those slots to the base class as typed fields. No variables or
 * observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only manage a
 * dirty flag and pass the same work on to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class TopUpLoanBindingImpl extends TopUpLoanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Declares one include inside the view in slot 0, tagged common_toolbar and inflated from
        // R.layout.common_toolbar, whose binding goes into slot 1.
        sIncludes.setIncludes(
            0,
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        // Views that carry an ID but no binding expression are found by ID. Each put pairs an ID
        // with a slot, so slots must stay unique and below the count of 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // This ID comes from another package's R class, so the layout's ScrollView must use that
        // same ID or slot 2 stays null.
        sViewsWithIds.put(com.razorpay.R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.img_fibo, 5);
        sViewsWithIds.put(R.id.card_choose_tenure, 6);
        sViewsWithIds.put(R.id.layout_details, 7);
        sViewsWithIds.put(R.id.tvApprovedLimit, 8);
        sViewsWithIds.put(R.id.tvApprovedLimitValue, 9);
        sViewsWithIds.put(R.id.tvActiveLoan, 10);
        sViewsWithIds.put(R.id.tvActiveLoanSub, 11);
        sViewsWithIds.put(R.id.tvLoanAmountValue, 12);
        sViewsWithIds.put(R.id.viewDottedLine, 13);
        sViewsWithIds.put(R.id.tvTopUpLoanAmt, 14);
        sViewsWithIds.put(R.id.tvTopUpLoanAmtValue, 15);
        sViewsWithIds.put(R.id.view_line_footer_emotion, 16);
        sViewsWithIds.put(R.id.tvFooterMessage, 17);
        sViewsWithIds.put(R.id.btnTextCta, 18);
        sViewsWithIds.put(R.id.btn_get_cash, 19);
    }
    /**
     * Starts with every bit set, so the binding reads as dirty until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public TopUpLoanBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TopUpLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the base class. Arguments follow the base
        // constructor's parameter order, not the slot numbers, so each cast must match the type
        // the layout has in that slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (app.databinding.CommonToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        // Marks the toolbar as contained in this binding, so its rebind requests go through this
        // binding's executeBindings.
        setContainedBinding(this.toolbar);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock before the toolbar pass, so a change that arrives
        // during the pass sets it again and is not lost.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar counts as pending here too, because only this
        // binding's executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
