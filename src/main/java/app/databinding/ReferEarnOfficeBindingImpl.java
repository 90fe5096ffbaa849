/*
 * Binds the refer-and-earn organisation form layout to typed view fields and holds no data
 * variables. The public constructor has mapBindings collect 30 views into an array, and the
 * private constructor hands them to the superclass. The only state is a dirty flag. No expression
 * reads any data, so executeBindings just clears that flag, and the rebind cycle started by
 * invalidateAll changes nothing on screen.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class ReferEarnOfficeBindingImpl extends ReferEarnOfficeBinding {

    /**
     * Null, so mapBindings gets no include ranges to resolve; the loading view at slot 2 is
     * wrapped separately in the constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are absent, so mapBindings fills
     * the root and clAction from their view tags rather than from this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the view takes in the bindings array; the highest, 29, is why the
        // array size passed below is 30.
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.card_toolbar, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.img_top_bg, 6);
        sViewsWithIds.put(R.id.img_refer_earn_top_ellipse, 7);
        sViewsWithIds.put(R.id.txt_top_banner_description, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.img_refer_earn, 10);
        sViewsWithIds.put(R.id.txt_tie_up_with_fibe, 11);
        sViewsWithIds.put(R.id.clOrganisationDetails, 12);
        sViewsWithIds.put(R.id.txt_enter_organisation_details, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.input_layout_organisation_name, 15);
        sViewsWithIds.put(R.id.ed_organisation_name, 16);
        sViewsWithIds.put(R.id.txt_number_of_employees, 17);
        sViewsWithIds.put(R.id.chips_numb_of_emp, 18);
        sViewsWithIds.put(R.id.chip_0_100, 19);
        sViewsWithIds.put(R.id.chip_100_500, 20);
        sViewsWithIds.put(R.id.chip_500_1000, 21);
        sViewsWithIds.put(R.id.chip_100_plus, 22);
        sViewsWithIds.put(R.id.input_layout_hr_name, 23);
        sViewsWithIds.put(R.id.ed_hr_name, 24);
        sViewsWithIds.put(R.id.input_hr_email_id, 25);
        sViewsWithIds.put(R.id.ed_hr_email_id, 26);
        sViewsWithIds.put(R.id.input_hr_contact, 27);
        sViewsWithIds.put(R.id.ed_hr_contact, 28);
        sViewsWithIds.put(R.id.btn_submit_details, 29);
    }


    public ReferEarnOfficeBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size must be one more than the highest slot, 29, because slots 0 to 29 are all
        // stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to the type the superclass expects, so a
     * layout change that alters a view's class fails here with a ClassCastException.
     */
    private ReferEarnOfficeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: among the
        // Chips slot 22 comes before 21, and since both are Chips a swap would compile yet bind
        // the wrong views. The 0 is the count of observable fields. Slot 2 is wrapped in its own
        // ContentLayoutBinding through bind, and a null slot yields a null field instead of a
        // crash.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[29]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.chip.Chip) bindings[19]
                , (com.google.android.material.chip.Chip) bindings[20]
                , (com.google.android.material.chip.Chip) bindings[22]
                , (com.google.android.material.chip.Chip) bindings[21]
                , (com.google.android.material.chip.ChipGroup) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null)
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[14]
        );
        // Clears the tag on clAction, which mapBindings used to find this view.
        this.clAction.setTag(null);

        // Slot 0 is the root container; it is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so lookups from that view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and hasPendingBindings also touch.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag to 1 rather than -1; any nonzero value works because executeBindings tests no
     * individual bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, because this layout takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because no observable field is registered, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
