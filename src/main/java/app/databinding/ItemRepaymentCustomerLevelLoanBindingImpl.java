/*
 * Binds one product row of a repayment screen to a ProductWiseData. setProductData() stores the
 * item, sets dirty bit 1 and requests a rebind. executeBindings() turns the item's amounts and
 * date into display text and writes them onto five views. The two amounts are turned into strings
 * with String.valueOf and passed through FormUtilsKt.formatRupees. The next due date is
 * reformatted from yyyy-MM-dd to dd/MM/yyyy by DateUtilsKt.reformatDate. invalidateAll() sets bit
 * 2, and mask 0x3 makes either bit refresh every bound view. The label and container views found
 * by id go to the superclass but are never set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FormUtilsKt;
import app.util.ViewBindingsKt;
import com.obdetra.android.R;
import com.obdetra.android.models.responses.ProductWiseData;

public class ItemRepaymentCustomerLevelLoanBindingImpl extends ItemRepaymentCustomerLevelLoanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 6 to 12. Slots 1 to 5 are views found through layout tags, and slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.clNextDueContainer, 7);
        sViewsWithIds.put(R.id.tvNextDueAmountLabel, 8);
        sViewsWithIds.put(R.id.clTotalOutstandingContainer, 9);
        sViewsWithIds.put(R.id.tvTotalOutstandingAmountLabel, 10);
        sViewsWithIds.put(R.id.clDueDateContainer, 11);
        sViewsWithIds.put(R.id.tvDueDateLabel, 12);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public ItemRepaymentCustomerLevelLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, five tagged views and seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRepaymentCustomerLevelLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the five tagged views have their tags cleared; the views mapped by id
        // keep theirs.
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.header.setTag(null);
        this.subHeader.setTag(null);
        this.action.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 forces a full rebind without marking the product data as changed.
                mDirtyFlags = 0x2L;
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
    public void setProductData(ProductWiseData ProductData) {
        this.productData = ProductData;
        synchronized(this) {
            // Sets bit 1 under the lock, then sends property id 26 to listeners before scheduling
            // the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setProductData() call made during binding
            // mark the binding dirty again.
            mDirtyFlags = 0;
        }
        ProductWiseData productData = this.productData;
        double productDataTotalAmountTobePaid12 = 0;
        java.lang.String productDataNextDueDate23 = null;
        java.lang.String TransportationReformateStringString8 = null;
        java.lang.String productDataNextDueDate27 = null;
        double productDataNextDueAmount20 = 0;
        boolean productDataButtonFlag13 = false;
        java.lang.String productDataTotalAmountTobePaid11 = null;
        java.lang.String productDataType18 = null;
        java.lang.String productDataNextDueAmount22 = null;
        java.lang.String productDataNextDueYYYYMMDD21 = null;

        // Example: a nextDueAmount of 1500.0 reaches formatRupees as the string "1500.0", not as a
        // double. productDataNextDueDate23 is reused: it first holds the raw date and is then
        // overwritten with the reformatted one, and that reformatted value is what subtitle shows.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null productData the amounts stay 0.0, the date and type stay null and
                // buttonFlag stays false. String.valueOf then gives "0.0" for each amount and
                // "null" for the date, so formatRupees and reformatDate always receive a non-null
                // string.
                if (productData != null) {
                    // read productData.totalAmountTobePaid
                    productDataTotalAmountTobePaid12 = productData.getTotalAmountTobePaid();
                    // read productData.buttonFlag
                    productDataButtonFlag13 = productData.getButtonFlag();
                    // read productData.nextDueDate
                    productDataNextDueDate23 = productData.getNextDueDate();
                    // read productData.nextDueAmount
                    productDataNextDueAmount20 = productData.getNextDueAmount();
                    // read productData.type
                    productDataType18 = productData.getType();
                }


                // read String.valueOf(productData.totalAmountTobePaid)
                productDataTotalAmountTobePaid11 = java.lang.String.valueOf(productDataTotalAmountTobePaid12);
                // read String.valueOf(productData.nextDueDate)
                productDataNextDueDate27 = java.lang.String.valueOf(productDataNextDueDate23);
                // read String.valueOf(productData.nextDueAmount)
                productDataNextDueYYYYMMDD21 = java.lang.String.valueOf(productDataNextDueAmount20);
                // read FormUtilsKt.formatRupees(String.valueOf(productData.totalAmountTobePaid))
                TransportationReformateStringString8 = FormUtilsKt.formatRupees(productDataTotalAmountTobePaid11);
                // read DateUtilsKt.reformatDate(String.valueOf(productData.nextDueDate), "yyyy-MM-dd", "dd/MM/yyyy")
                productDataNextDueDate23 = app.util.DateUtilsKt.reformatDate(productDataNextDueDate27, "yyyy-MM-dd", "dd/MM/yyyy");
                // read FormUtilsKt.formatRupees(String.valueOf(productData.nextDueAmount))
                productDataNextDueAmount22 = FormUtilsKt.formatRupees(productDataNextDueYYYYMMDD21);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // subtitle shows the reformatted due date, header the formatted next due amount, and
            // action the formatted total to be paid.
            TextViewBindingAdapter.setText(this.subtitle, productDataNextDueDate23);
            // The raw type string goes to ViewBindingsKt.setProductImage for the icon, and is null
            // when productData is null.
            ViewBindingsKt.setProductImage(this.icon, productDataType18);
            TextViewBindingAdapter.setText(this.header, productDataNextDueAmount22);
            // buttonFlag drives both clickable and enabled, so subHeader is neither clickable nor
            // enabled when the flag is false, including when productData is null.
            this.subHeader.setClickable(productDataButtonFlag13);
            this.subHeader.setEnabled(productDataButtonFlag13);
            TextViewBindingAdapter.setText(this.action, TransportationReformateStringString8);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the product data can be set only through setProductData().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
