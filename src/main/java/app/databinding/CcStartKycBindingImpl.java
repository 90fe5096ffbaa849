/*
 * Binds a KYC start screen that has no variables, mapping thirteen slots from the view tree. They
 * fill a toolbar include, a scroll view, three cards, a logo, a payment-status list, text views
 * and a start button. The toolbar is registered as a contained binding. Invalidation, the pending
 * check and binding execution each handle this binding's lock-guarded flag before forwarding to
 * the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CcStartKycBindingImpl extends CcStartKycBinding  {

    /**
     * Sized to 13, the same slot count that is later passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // The toolbar layout is included at index 1; the other views are mapped to their binding index by id
    static {
        INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // This id is read from a library's R class rather than the app's, and it maps to slot 2 by
        // value like the rest.
        VIEWS_WITH_IDS.put(com.razorpay.R.id.scroll_view, 2);
        VIEWS_WITH_IDS.put(R.id.card_kyc_status, 3);
        VIEWS_WITH_IDS.put(R.id.ivLogo, 4);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 5);
        VIEWS_WITH_IDS.put(R.id.tvSubTitle, 6);
        VIEWS_WITH_IDS.put(R.id.card_payment_status, 7);
        VIEWS_WITH_IDS.put(R.id.txt_basics_payment_status, 8);
        VIEWS_WITH_IDS.put(R.id.rv_payment_status, 9);
        VIEWS_WITH_IDS.put(R.id.card_note, 10);
        VIEWS_WITH_IDS.put(R.id.tvNote, 11);
        VIEWS_WITH_IDS.put(R.id.btnLetsStart, 12);
    }

    public CcStartKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private CcStartKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed for the toolbar. Slot 1 holds its binding object
        // built from the include table, so it is cast directly, and the other slots are cast in
        // the superclass's parameter order rather than slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (app.databinding.CommonToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Makes the toolbar report its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after setContainedBinding, so the toolbar's invalidation inside invalidateAll
        // is routed through this binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // A zero flag does not settle the answer, because the toolbar may still have
                // pending work, which is checked next.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
