/*
 * Binds a repayment body to the tile. The amount, due date, due-in header and due-in days go into
 * four text views. Setting a tile sets a dirty bit and requests a rebind, and executeBindings then
 * takes and clears the flags under the object lock before writing the views. A null header hides
 * the label, and an overdue body turns the footer pink instead of orange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.RepaymentTileBody;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class RepaymentTileBindingImpl extends RepaymentTileBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to their slots, 5 to 13, in the bindings
     * array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set, so the binding counts as pending before its first pass.
     */
    private long dirtyFlags = -1L;

    
    public RepaymentTileBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setRepaymentTile(RepaymentTileBody repaymentTile) {
        this.repaymentTile = repaymentTile;
        synchronized (this) {
            // Bit 0 marks the tile as changed, and the lock keeps this from racing the snapshot in
            // executeBindings.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Takes a snapshot and then clears, so a setter called while binding runs sets fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RepaymentTileBody repaymentTileVariable = this.repaymentTile;
        // Defaults to false, so a null tile binds as not overdue and its footer turns orange.
        Boolean repaymentTileIsOverDueGet = false;
        String txtLabelTextJavaLangStringNull = null;
        String repaymentTileDisbursedAmountGetStringNull = null;
        int txtFooterTextColorAndroidColorPinkOrangeValueColor = 0;
        String repaymentTileDueDateGetStringNull = null;
        int labelTextVisible = 0;
        boolean labelTextNotNull = false;
        // Bit 0 marks a new repayment tile, bit 1 a full invalidation.
        long tileDirtyFlags = dirtyFlags & 3L;
        String txtLabelTextNotNull = null;
        if (tileDirtyFlags != 0L) {
            if (repaymentTileVariable != null) {
                txtLabelTextJavaLangStringNull = repaymentTileVariable.getDueInDays();
                txtLabelTextNotNull = repaymentTileVariable.getDueInDaysHeader();
                repaymentTileDueDateGetStringNull = repaymentTileVariable.getDueDate();
                repaymentTileIsOverDueGet = repaymentTileVariable.isOverDue();
                repaymentTileDisbursedAmountGetStringNull = repaymentTileVariable.getDisbursedAmount();
            } else {
                // A null tile clears the amount and both due-in texts; the due date is already
                // null from its declaration.
                txtLabelTextNotNull = null;
                txtLabelTextJavaLangStringNull = null;
                repaymentTileDisbursedAmountGetStringNull = null;
            }

            labelTextNotNull = txtLabelTextNotNull != null;
            boolean repaymentTileIsOverDueGetB = safeUnbox(repaymentTileIsOverDueGet);
            if (tileDirtyFlags != 0L) {
                if (labelTextNotNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (repaymentTileIsOverDueGetB) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE: a non-null header shows the label, and a null
            // header removes it from the layout.
            if (labelTextNotNull) {
                labelTextVisible = 0;
            } else {
                labelTextVisible = 8;
            }

            // The colour resolves through the footer view's context: isOverDue true gives
            // R.color.pink, while false or null gives R.color.orange.
            txtFooterTextColorAndroidColorPinkOrangeValueColor = ViewDataBinding.getColorFromResource(this.footerText, repaymentTileIsOverDueGetB ? R.color.pink : R.color.orange);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The amount goes to titleText, the due date to statusText, the header to labelText
            // and the due-in days to footerText. The adapter skips a view whose text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, repaymentTileDisbursedAmountGetStringNull);
            TextViewBindingAdapter.setText(this.statusText, repaymentTileDueDateGetStringNull);
            TextViewBindingAdapter.setText(this.labelText, txtLabelTextNotNull);
            this.labelText.setVisibility(labelTextVisible);
            TextViewBindingAdapter.setText(this.footerText, txtLabelTextJavaLangStringNull);
            this.footerText.setTextColor(txtFooterTextColorAndroidColorPinkOrangeValueColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 instead of OR-ing it in, which still falls inside the mask 3 that
            // executeBindings tests, so every bound view is rewritten.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private RepaymentTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are the views whose binding tags are cleared below, and slots 5 to 13 come
        // from VIEWS_WITH_IDS.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[5], (MaterialCardView)bindings[13], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[6], (Guideline)bindings[9], (AppCompatImageView)bindings[7], (ShimmerFrameLayout)bindings[12], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[2]);
        this.topLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.card_main, 5);
        VIEWS_WITH_IDS.put(R.id.cl_next_repay, 6);
        VIEWS_WITH_IDS.put(R.id.img_auto_debit_tick, 7);
        VIEWS_WITH_IDS.put(R.id.txt_amount_title, 8);
        VIEWS_WITH_IDS.put(R.id.guideline_first, 9);
        VIEWS_WITH_IDS.put(R.id.txt_due_on, 10);
        VIEWS_WITH_IDS.put(R.id.txt_repay_now, 11);
        VIEWS_WITH_IDS.put(R.id.shimmer_container, 12);
        VIEWS_WITH_IDS.put(R.id.card_shimmer, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and returns false, so the tile is set only through
        // setRepaymentTile.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // change is handled here.
        return false;
    }
}
