/*
 * Maps the cancel-loan layout's 22 views with ids, plus its root LinearLayout, into the fields of
 * FragmentCancelLoanBinding, with no variables or observed fields. The public constructor has
 * mapBindings fill a 23-slot array, and the private constructor casts those slots into the
 * superclass and tags the root. One dirty flag links invalidateAll, hasPendingBindings and
 * executeBindings: invalidating sets it and requests a rebind, and a binding pass only clears it.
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
 * Concrete binding for the fragment_cancel_loan layout.
 */
public class FragmentCancelLoanBindingImpl extends FragmentCancelLoanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1. Each slot must be unique and below the 23 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.btnCancelLoan, 1);
        sViewsWithIds.put(R.id.btnForceCloseLoan, 2);
        sViewsWithIds.put(R.id.cardFirst, 3);
        sViewsWithIds.put(R.id.cardSecond, 4);
        sViewsWithIds.put(R.id.cardThird, 5);
        sViewsWithIds.put(R.id.cardFourth, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.icon1, 8);
        sViewsWithIds.put(R.id.icon2, 9);
        sViewsWithIds.put(R.id.icon3, 10);
        sViewsWithIds.put(R.id.icon4, 11);
        sViewsWithIds.put(R.id.label1, 12);
        sViewsWithIds.put(R.id.label2, 13);
        sViewsWithIds.put(R.id.label3, 14);
        sViewsWithIds.put(R.id.label4, 15);
        sViewsWithIds.put(R.id.text1, 16);
        sViewsWithIds.put(R.id.text2, 17);
        sViewsWithIds.put(R.id.text3, 18);
        sViewsWithIds.put(R.id.label5, 19);
        sViewsWithIds.put(R.id.label6, 20);
        sViewsWithIds.put(R.id.text4, 21);
        sViewsWithIds.put(R.id.footer, 22);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so a fresh instance reports pending bindings before its first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCancelLoanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot (22) plus one. A smaller count would leave views out of the array
        // and break the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentCancelLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The casts here follow slot order 1 to 22,
        // and each must match the view type declared for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[22]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed while mapping views. It is cleared so that setRootTag can link
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes last, so the first rebind is scheduled only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing else is tracked. Any nonzero value marks a pass as
            // pending.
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
        // No variable id is accepted, so every call reports it as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag, under the same lock that
            // its writers use.
            mDirtyFlags = 0;
        }
    }
}
