/*
 * Binding for a bottom sheet layout with several texts, a copy icon and a button; it exposes the
 * views but binds no data. The public constructor has mapBindings fill eleven slots. The private
 * one casts them to the AppCompat and ConstraintLayout types the superclass expects. dirtyFlags
 * only records whether a rebind is pending for executeBindings() to clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetRaiseDisputeBindingImpl extends BottomsheetRaiseDisputeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ten ids for slots 1–10; slot 0 holds the root container.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.cl_otp_contain, 1);
        viewIdToIndex.put(R.id.view_hook, 2);
        viewIdToIndex.put(R.id.txt_upgrade_limit, 3);
        viewIdToIndex.put(R.id.txt_content_first, 4);
        viewIdToIndex.put(R.id.txt_content_second, 5);
        viewIdToIndex.put(R.id.txt_contact_number, 6);
        viewIdToIndex.put(R.id.txt_email, 7);
        viewIdToIndex.put(R.id.txt_transaction_id, 8);
        viewIdToIndex.put(R.id.img_copy_customer_id, 9);
        viewIdToIndex.put(R.id.btn_okay_got_it, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public BottomsheetRaiseDisputeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a rebind only clears the flags under the shared
            // lock.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 is enough: hasPendingBindings() checks only for non-zero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private BottomsheetRaiseDisputeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match its cast. For example, slot 10 (btn_okay_got_it) must be an
        // AppCompatButton and slot 9 (img_copy_customer_id) an AppCompatImageView, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (View) bindings[2]);
        // Clears the root's mapping tag after mapBindings has read it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }
}
