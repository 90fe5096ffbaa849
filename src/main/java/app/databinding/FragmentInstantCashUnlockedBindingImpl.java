/*
 * Binds the instant cash unlocked screen. 28 view ids map to slots 2 to 29 and the included
 * common_toolbar layout takes slot 1, so mapBindings returns a 30-slot array with the root at slot
 * 0. The private constructor passes the cast slots to the superclass, registers cardToolbar as a
 * contained binding and invalidates everything. State is split between this binding's dirty flag
 * and cardToolbar's own pending state: invalidateAll and executeBindings act on both, and
 * hasPendingBindings is true while either one is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentInstantCashUnlockedBindingImpl extends FragmentInstantCashUnlockedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Layout index 0 contains the include; its binding is placed at slot 1 and bound with the
        // common_toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {com.obdetra.android.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 29 hold views found by id; each value is the index the private constructor
        // reads.
        sViewsWithIds.put(com.razorpay.R.id.scroll_view, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_banner, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.img_lock, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.img_ellipse, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.img_hand, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_avail_loan, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.txtMaxLimit, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.barrier, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.primePlusDetails, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.txtAt, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.txtStrikeRate, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.txtIntRate, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.img_user, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_users, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.card_int_rate_details, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_interest_rate_lbl, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_interest_rate, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.card_how_to_unlock, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_how_unlock, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_selected_amount, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_available_limit, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.txtAvailLimit, 23);
        sViewsWithIds.put(com.obdetra.android.R.id.ivInfo, 24);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutAmount, 25);
        sViewsWithIds.put(com.obdetra.android.R.id.edtAmount, 26);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_min_amount, 27);
        sViewsWithIds.put(com.obdetra.android.R.id.view_divider, 28);
        sViewsWithIds.put(com.obdetra.android.R.id.btn_choose_tenure, 29);
    }

    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; every access goes through
     * the lock on this.
     */
    private long dirtyFlags = -1L;
    public FragmentInstantCashUnlockedBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The lookup sits inside this(...) because Java permits no statement before it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }
    private FragmentInstantCashUnlockedBindingImpl(DataBindingComponent bindingComponent, View view ,   Object[] bindings) {
        // The 1 is the count of observed local fields. The order follows the superclass
        // parameters, not the slots: the barrier from slot 9 comes first, the include's binding
        // from slot 1 is fifth, and the edit text from slot 26 is seventh. A cast that does not
        // match the slot's real type throws ClassCastException.
        super(bindingComponent, view, 1
            , (Barrier) bindings[9]
            , (MaterialButton) bindings[29]
            , (MaterialCardView) bindings[19]
            , (MaterialCardView) bindings[16]
            , (CommonToolbarBinding) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextInputEditText) bindings[26]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[14]
            , (TextInputLayout) bindings[25]
            , (AppCompatImageView) bindings[24]
            , (LinearLayout) bindings[10]
            , (ScrollView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[28]
            );
        // cardToolbar becomes a child of this binding, so its rebind requests are forwarded here;
        // this relies on the field the superclass constructor has just set.
        setContainedBinding(this.cardToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it; setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Must come after the super call and setContainedBinding, because it dereferences
        // cardToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Dirtying the child as well keeps hasPendingBindings true until both are cleared.
        cardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, but nothing is stored and executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flag is cleared first; the child's pending bindings then run through
            // executeBindingsOn.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cardToolbar);
    }
}
