/*
 * Binding for a product row that shows a next-arrow image and a title text formatted from a
 * LimtProduct held in the base class's product field. mapBindings fills three slots: slot 0 is the
 * root, slot 1 the title text, and slot 2 the image mapped by id. executeBindings copies and
 * clears dirtyFlags under the lock. Then, when bit 0 or bit 1 is set, it formats the cash_limit
 * string from the product's title and amount and sets it on textTitle. invalidateAll sets bit 1 so
 * the next pass recomputes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.LimtProduct;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class LimitProductBindingImpl extends LimitProductBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the image is mapped by id. Slot 1, the title text, is not listed here, so
        // mapBindings finds it through its binding tag instead.
        viewIds.put(R.id.img_next, 2);
    }

    private long dirtyFlags = -1;
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LimitProductBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private LimitProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the title's tag after mapping, as is done for the root.
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed inside the lock, so a flag set by another thread
        // after this point triggers a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String productTitle = null;
        Integer productAmount = null;
        String textTitleAndroidStringCashLimitProductTitleProductAmount = null;
        // Read once into a local, so the whole pass uses one product even if the field changes
        // meanwhile.
        LimtProduct product = this.product;

        // The mask 0x3 covers bits 0 and 1. After invalidateAll the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the text is rebuilt. When product is null, title and amount stay null and
        // getString is still called with those null arguments.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                // read product.amount
                productAmount = product.getAmount();
                // read product.title
                productTitle = product.getTitle();
            }

            // read textTitle.resources.getString(R.string.cash_limit, product.title, product.amount)
            textTitleAndroidStringCashLimitProductTitleProductAmount = this.textTitle.getResources().getString(R.string.cash_limit, productTitle, productAmount);
        }
        // Uses the same mask as above, so the text is set only when it was computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, textTitleAndroidStringCashLimitProductTitleProductAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough to pass the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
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
