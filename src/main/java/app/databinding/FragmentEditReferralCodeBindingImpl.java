/*
 * Wires the edit-referral-code layout into the fields of FragmentEditReferralCodeBinding. The
 * public constructor has mapBindings walk the view tree into a 22-slot array, and the private
 * constructor casts each slot in the superclass parameter order, tags the root and marks the
 * binding dirty. With no variables, observed fields or included layouts, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the fragment_edit_referral_code layout.
 */
public class FragmentEditReferralCodeBindingImpl extends FragmentEditReferralCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes 1 to 21 and must stay unique; each must match the cast at the
        // same index in the private constructor.
        sViewsWithIds.put(R.id.btnSaveReferralCode, 1);
        sViewsWithIds.put(R.id.cardFirst, 2);
        sViewsWithIds.put(R.id.cardSecond, 3);
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.edittextReferralCode, 5);
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.iconTwo, 7);
        sViewsWithIds.put(R.id.iconThree, 8);
        sViewsWithIds.put(R.id.iconFour, 9);
        sViewsWithIds.put(R.id.iconFive, 10);
        sViewsWithIds.put(R.id.iconSix, 11);
        sViewsWithIds.put(R.id.referralCodeLayout, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
        sViewsWithIds.put(R.id.labelOne, 14);
        sViewsWithIds.put(R.id.labelTwo, 15);
        sViewsWithIds.put(R.id.labelThree, 16);
        sViewsWithIds.put(R.id.labelFour, 17);
        sViewsWithIds.put(R.id.labelFive, 18);
        sViewsWithIds.put(R.id.labelSix, 19);
        sViewsWithIds.put(R.id.labelSeven, 20);
        sViewsWithIds.put(R.id.labelEight, 21);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditReferralCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root's slot 0 plus the 21 ids mapped above, so it must grow with that map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentEditReferralCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields. Slot 13 is turned into a ContentLayoutBinding
        // by its static bind rather than cast, and is null when mapBindings found no view for
        // loadingView. It is not registered as a contained binding, so invalidateAll and
        // executeBindings here do not reach it.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (bindings[13] != null) ? app.databinding.ContentLayoutBinding.bind((View) bindings[13]) : null
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]);
        // Slot 0 is the root LinearLayout, which no id above maps to.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the requested rebind finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only zero versus nonzero is tested, so this 1 and the initial -1 both mean pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag that
            // hasPendingBindings tests.
            mDirtyFlags = 0;
        }
    }
}
