/*
 * Binds a top-up loan dashboard card with no data variables. mapBindings fills twelve slots, the
 * root ConstraintLayout in slot 0 and eleven ID-mapped views in slots 1 to 11. The private
 * constructor passes all twelve to the superclass in its field order. After construction, the only
 * state is a dirty flag guarded by the instance lock, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ItemDashTopUpLoanBindingImpl extends ItemDashTopUpLoanBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_top, 1);
        viewsWithIds.put(R.id.txt_title, 2);
        viewsWithIds.put(R.id.img_user_icon, 3);
        viewsWithIds.put(R.id.txt_user, 4);
        viewsWithIds.put(R.id.view_divider, 5);
        viewsWithIds.put(R.id.tvHeader, 6);
        viewsWithIds.put(R.id.tvSubHeader, 7);
        viewsWithIds.put(R.id.tvAmount, 8);
        viewsWithIds.put(R.id.img_cash, 9);
        viewsWithIds.put(R.id.img_round, 10);
        viewsWithIds.put(R.id.btn_details_report, 11);
    }

    /**
     * Starts as all ones, so a rebind is pending from construction; invalidateAll replaces it with
     * 1 and executeBindings with 0.
     */
    private long dirtyFlags = -1L;

    public ItemDashTopUpLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so
            // the 64-bit value is never read while another thread is writing it.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ItemDashTopUpLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the sixth argument and becomes layoutDetails. The order is the
        // superclass's, so the button from slot 11 comes first.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[5]
        );
        this.layoutDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable ID, since this binding declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
