/*
 * Binds a form layout with no variables: an included toolbar plus twenty-five identified views,
 * among them text views, image views, an edit text, a checkbox and a button, all exposed as
 * superclass fields. The public constructor maps 27 slots using the static include and id tables.
 * The private one casts every slot into the superclass, links the toolbar, tags the root and
 * invalidates. mDirtyFlags and the toolbar's own state together decide whether work is pending.
 * Every lifecycle method handles the local flags and then passes the call on to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ScrollFormBindingImpl extends ScrollFormBinding {

    /**
     * Sized 27 and declaring one include: the root (index 0) holds a common_toolbar layout, whose
     * binding goes in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_VIEWS;

    /**
     * Ids map to slots 2 through 26; index 1 is reserved for the toolbar binding and index 0 for
     * the root.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * State fields
     */
    private long mDirtyFlags = -1;

    static {
        // Starting mDirtyFlags at -1 keeps the binding pending from construction until the first
        // executeBindings.
        INCLUDED_VIEWS = new ViewDataBinding.IncludedLayouts(
                27);
        INCLUDED_VIEWS.setIncludes(
                0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        // Slot 2 is keyed by an id from another package's R class; it is mapped the same way as
        // the ids below.
        VIEW_ID_MAP.put(com.razorpay.R.id.scrollView, 2);
        VIEW_ID_MAP.put(R.id.cl_confirm_card_details, 3);
        VIEW_ID_MAP.put(R.id.cl_cc_image, 4);
        VIEW_ID_MAP.put(R.id.cl_card_back, 5);
        VIEW_ID_MAP.put(R.id.img_cc_back, 6);
        VIEW_ID_MAP.put(R.id.txt_card_number_label, 7);
        VIEW_ID_MAP.put(R.id.txt_card_number, 8);
        VIEW_ID_MAP.put(R.id.img_copy_card_number, 9);
        VIEW_ID_MAP.put(R.id.txt_valid_from_label, 10);
        VIEW_ID_MAP.put(R.id.guideline, 11);
        VIEW_ID_MAP.put(R.id.txt_valid_from, 12);
        VIEW_ID_MAP.put(R.id.txt_cvv_label, 13);
        VIEW_ID_MAP.put(R.id.txt_cvv, 14);
        VIEW_ID_MAP.put(R.id.txt_name_label, 15);
        VIEW_ID_MAP.put(R.id.txt_name, 16);
        VIEW_ID_MAP.put(R.id.img_card_front, 17);
        VIEW_ID_MAP.put(R.id.txt_see_card_details, 18);
        VIEW_ID_MAP.put(R.id.txt_title_confirm_card_details, 19);
        VIEW_ID_MAP.put(R.id.txt_description_confirm_card_details, 20);
        VIEW_ID_MAP.put(R.id.cl_input_number, 21);
        VIEW_ID_MAP.put(R.id.txt_prefix, 22);
        VIEW_ID_MAP.put(R.id.etCardNumber, 23);
        VIEW_ID_MAP.put(R.id.clSCDues, 24);
        VIEW_ID_MAP.put(R.id.cbSaveUpi, 25);
        VIEW_ID_MAP.put(R.id.btn_continue_payment, 26);
    }

    public ScrollFormBindingImpl(
            DataBindingComponent bindingComponent, @NonNull View root) {
        // Both counts are 27 because mapBindings fills a single array covering the root, the
        // include and every id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDED_VIEWS,
                VIEW_ID_MAP));
    }

    /**
     * Final but assigned only in the private constructor; this is allowed because the public
     * constructor delegates to it, so the field is set exactly once on every path.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Clears the dirty flags and executes the included toolbar's bindings.
     */
    @Override
    protected void executeBindings() {
        // Flags are reset under the lock before the toolbar runs, so an invalidateAll arriving
        // after this point leaves the binding pending again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Indicates if the layout has pending data binding updates.  When it returns true, layout data
     * has not been updated yet based on variable (observable field) changes.
     *
     * @return {@code true} if data binding updates are pending and {@code false} if there are no
     * pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the local flags are clear; this call is made without holding this
        // binding's lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks all bindings dirty, invalidates the included toolbar and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 sets bit 1 and leaves bit 0 clear; any non-zero value is enough for
            // hasPendingBindings to report true.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private ScrollFormBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot order: slot
        // 26 comes first and slot 10 last. A view of the wrong type in any slot fails its cast
        // here with ClassCastException.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[26]
                , (app.databinding.CommonToolbarBinding) bindings[1]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.ScrollView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        // Runs after super so the toolbar field is already assigned, and before the first
        // invalidateAll passes the call on to it.
        this.setContainedBinding(toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's layout tag is cleared, setRootTag attaches this binding to the root
        // view so it can be looked up from it.
        this.setRootTag(root);
        // Replaces the starting -1 with 2 and also invalidates the toolbar, so the first scheduled
        // pass binds both.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change requests a rebind.
        return false;
    }
}
