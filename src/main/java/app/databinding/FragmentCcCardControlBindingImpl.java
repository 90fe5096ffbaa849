/*
 * Connects a card-controls fragment layout whose only binding work comes from an included toolbar
 * layout. mapBindings fills a 25-slot array: the toolbar binding goes in slot 1 and the plain
 * views in slots 2 to 24. The private constructor hands these slots to the superclass.
 * Invalidation, the pending check and execution are each forwarded to the toolbar binding, so it
 * is refreshed whenever this binding is. Since the layout has no expressions of its own, its flag
 * only records that a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class FragmentCcCardControlBindingImpl extends FragmentCcCardControlBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 25 binding slots. setIncludes records that the root (slot 0) contains one
        // include of common_toolbar, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. An id not found in the inflated tree
        // leaves its slot null.
        sViewsWithIds.put(com.razorpay.R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ivLottie, 3);
        sViewsWithIds.put(R.id.cl_contain, 4);
        sViewsWithIds.put(R.id.txt_activate_card, 5);
        sViewsWithIds.put(R.id.txt_content, 6);
        sViewsWithIds.put(R.id.cl_card_controls, 7);
        sViewsWithIds.put(R.id.cl_atm, 8);
        sViewsWithIds.put(R.id.img_atm, 9);
        sViewsWithIds.put(R.id.txt_title_atm, 10);
        sViewsWithIds.put(R.id.switch_atm, 11);
        sViewsWithIds.put(R.id.cl_pos, 12);
        sViewsWithIds.put(R.id.img_pos, 13);
        sViewsWithIds.put(R.id.txt_title_pos, 14);
        sViewsWithIds.put(R.id.switch_pos, 15);
        sViewsWithIds.put(R.id.cl_online, 16);
        sViewsWithIds.put(R.id.img_online, 17);
        sViewsWithIds.put(R.id.txt_title_online, 18);
        sViewsWithIds.put(R.id.switch_online, 19);
        sViewsWithIds.put(R.id.cl_tap, 20);
        sViewsWithIds.put(R.id.img_tap, 21);
        sViewsWithIds.put(R.id.txt_title_tap, 22);
        sViewsWithIds.put(R.id.switch_tap, 23);
        sViewsWithIds.put(R.id.btn_confirm, 24);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;
    public FragmentCcCardControlBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCcCardControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the base class. The cast order follows the
        // superclass parameters, so bindings[24] comes first and bindings[1], the toolbar binding,
        // second.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[24]
            , (CommonToolbarBinding) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[20]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[21]
            , (LottieAnimationView) bindings[3]
            , (NestedScrollView) bindings[2]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[19]
            , (SwitchCompat) bindings[15]
            , (SwitchCompat) bindings[23]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[22]
            );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this one. It must run after super has assigned
        // includedContent and before invalidateAll uses it.
        setContainedBinding(this.includedContent);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L. The toolbar is invalidated as well, so both report
                // pending work until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        this.includedContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flag clear, this binding stays pending while the toolbar still has
        // bindings to execute.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because this layout binds no values. executeBindingsOn then
            // runs whatever bindings the included toolbar has pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
