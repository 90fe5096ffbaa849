/*
 * Wires a fee-entry screen layout to its binding fields and keeps the included toolbar binding in
 * step with it. The static tables tell mapBindings which slot each view lands in: slot 0 is the
 * root, slot 1 the included toolbar, and slots 2 to 33 the views with IDs. The private constructor
 * then casts each slot in the superclass constructor's order. No variables are bound, so a rebind
 * only clears this binding's dirty flag and rebinds the toolbar. invalidateAll and
 * hasPendingBindings also forward to the toolbar, so its state counts as this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSchoolFeeBindingImpl extends FragmentSchoolFeeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 34 matches the array size passed to mapBindings below, one slot each for
        // the root, the include and every view with an ID (0 to 33).
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits under the root (index 0), is named "common_toolbar", lands in slot 1
        // and inflates R.layout.common_toolbar.
        sIncludes.setIncludes(0
            , new String[] {"common_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.common_toolbar});
        // Each entry maps a view ID to its slot in the bindings array; views that are neither
        // listed here nor tagged by the layout are not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_layout, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.view4, 6);
        // This ID comes from a library's R class rather than the app's, so the layout's scroll
        // view must use that ID to land in slot 7.
        sViewsWithIds.put(com.razorpay.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.cl_banner, 8);
        sViewsWithIds.put(R.id.img_ellipse, 9);
        sViewsWithIds.put(R.id.txt_instant_cash, 10);
        sViewsWithIds.put(R.id.tvWelcome, 11);
        sViewsWithIds.put(R.id.txt_all_your_cash, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.tvWelcomeMsg, 14);
        sViewsWithIds.put(R.id.tvQueTenure, 15);
        sViewsWithIds.put(R.id.rvOptions, 16);
        sViewsWithIds.put(R.id.tvFeesLabel, 17);
        sViewsWithIds.put(R.id.inputLayoutFees, 18);
        sViewsWithIds.put(R.id.etTotalFees, 19);
        sViewsWithIds.put(R.id.tvFeesBreakdown, 20);
        sViewsWithIds.put(R.id.img_arrow, 21);
        sViewsWithIds.put(R.id.groupFeesBreakdown, 22);
        sViewsWithIds.put(R.id.rvFeesBreakdown, 23);
        sViewsWithIds.put(R.id.clFeesMismatch, 24);
        sViewsWithIds.put(R.id.tvFeesMismatchLabel, 25);
        sViewsWithIds.put(R.id.inputLayoutFeesMismatch, 26);
        sViewsWithIds.put(R.id.etFeesMismatch, 27);
        sViewsWithIds.put(R.id.btnSubmit, 28);
        sViewsWithIds.put(R.id.clNoOrders, 29);
        sViewsWithIds.put(R.id.ivFibo, 30);
        sViewsWithIds.put(R.id.tvTitle, 31);
        sViewsWithIds.put(R.id.tvSubTitle, 32);
        sViewsWithIds.put(R.id.btnOkay, 33);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public FragmentSchoolFeeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 34 views from the inflated hierarchy in one pass, then hands the array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSchoolFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count the base class tracks; each cast must match the view type
        // in its slot, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (Barrier) bindings[13]
            , (MaterialButton) bindings[33]
            , (MaterialButton) bindings[28]
            , (CommonToolbarBinding) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[29]
            , (TextInputEditText) bindings[27]
            , (TextInputEditText) bindings[19]
            , (Group) bindings[22]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[9]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[26]
            , (ShapeableImageView) bindings[30]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[16]
            , (ScrollView) bindings[7]
            , (ShimmerFrameLayout) bindings[2]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
        );
        // Registers the toolbar binding as a child so that it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.cardToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, then setRootTag points the root at this
        // binding so later lookups find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings, so reads and
        // writes of the flag don't interleave.
        synchronized(this) {
                // Only bit 0x2 is used; because the layout declares no variables, it simply means
                // rebind everything.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so that the toolbar rebinds in the same pass.
        cardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either it or its toolbar has unapplied changes.
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is set on local views, so clearing the flag is all the local work there is.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(cardToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every ID because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }
}
