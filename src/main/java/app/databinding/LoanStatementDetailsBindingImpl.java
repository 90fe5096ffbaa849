/*
 * Binds a layout of two cards with lists, a shimmer loader, a toolbar and text views, with no
 * variables. mapBindings fills a 26-slot array from the id table. The private constructor passes
 * the typed views to the base class in its parameter order, turning the shimmer loader at index 1
 * into a ShimmerContainerBinding2 when present. The root ConstraintLayout at index 0 is kept as a
 * field, its tag is cleared, and an initial rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public class LoanStatementDetailsBindingImpl extends LoanStatementDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared; the shimmer loader is bound by hand in the constructor
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids occupy 1 to 25, with slot 0 for the root; the size 26 passed to mapBindings must
        // exceed 25.
        sViewsWithIds.put(R.id.shimmer_loader, 1);
        sViewsWithIds.put(R.id.card_toolbar, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.loan_details, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.img_loan_icon, 8);
        sViewsWithIds.put(R.id.txt_loan_title, 9);
        sViewsWithIds.put(R.id.txt_loan_id_title, 10);
        sViewsWithIds.put(R.id.txt_loan_id, 11);
        sViewsWithIds.put(R.id.txt_more_details, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.txt_particulars, 14);
        sViewsWithIds.put(R.id.txt_amount, 15);
        sViewsWithIds.put(R.id.rv_loan_details, 16);
        sViewsWithIds.put(R.id.cardViewOther, 17);
        sViewsWithIds.put(R.id.cl_top_other, 18);
        sViewsWithIds.put(R.id.tvOtherTitle, 19);
        sViewsWithIds.put(R.id.tvOtherSubTitle, 20);
        sViewsWithIds.put(R.id.view_divider_2, 21);
        sViewsWithIds.put(R.id.txt_particulars_other, 22);
        sViewsWithIds.put(R.id.txt_amount_other, 23);
        sViewsWithIds.put(R.id.rv_loan_details_other, 24);
        sViewsWithIds.put(R.id.tvCancelLoan, 25);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings is true before any pass has run.
     */
    private long mDirtyFlags = -1L;

    public LoanStatementDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LoanStatementDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order here is the base constructor's: the toolbar card at index 2 comes first, and
        // tvOtherSubTitle (20) precedes tvOtherTitle (19). If index 1 holds no view, the shimmer
        // binding is null.
        super(bindingComponent, root, 0
                , (MaterialCardView) objects[2]
                , (MaterialCardView) objects[6]
                , (MaterialCardView) objects[17]
                , (ConstraintLayout) objects[7]
                , (ConstraintLayout) objects[18]
                , (AppCompatImageView) objects[3]
                , (AppCompatImageView) objects[8]
                , (NestedScrollView) objects[5]
                , (RecyclerView) objects[16]
                , (RecyclerView) objects[24]
                , objects[1] != null ? ShimmerContainerBinding2.bind((View) objects[1]) : null
                , (AppCompatTextView) objects[25]
                , (TextView) objects[20]
                , (TextView) objects[19]
                , (AppCompatTextView) objects[15]
                , (AppCompatTextView) objects[23]
                , (AppCompatTextView) objects[11]
                , (AppCompatTextView) objects[10]
                , (AppCompatTextView) objects[9]
                , (AppCompatTextView) objects[12]
                , (AppCompatTextView) objects[14]
                , (AppCompatTextView) objects[22]
                , (AppCompatTextView) objects[4]
                , (View) objects[13]
                , (View) objects[21]
        );
        this.mRootLayout = (ConstraintLayout) objects[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions exist in this layout, so the pass only clears the flag under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

}
