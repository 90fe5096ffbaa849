/*
 * Data-binding holder for a customer-level repayment loan card, with header and details layouts,
 * several texts, an icon, an action text and a divider. inflate loads the card layout through the
 * default binding component. Subclasses implement setProductData to store a ProductWiseData value,
 * and getProductData reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.ProductWiseData;

public abstract class ItemRepaymentCustomerLevelLoanBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final AppCompatTextView subHeader;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView action;

    @NonNull
    public final View divider;

    /** The same view as action, under the name the product-wise adapter uses for "Pay now". */
    @NonNull
    public final AppCompatTextView tvPayNow;

    protected ProductWiseData productData;

    protected ItemRepaymentCustomerLevelLoanBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardLayout, ConstraintLayout detailsLayout, ConstraintLayout headerLayout, AppCompatTextView title, AppCompatTextView subtitle, AppCompatImageView icon, AppCompatTextView amount, AppCompatTextView header, AppCompatTextView subHeader, AppCompatTextView label, AppCompatTextView action, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.detailsLayout = detailsLayout;
        this.headerLayout = headerLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.amount = amount;
        this.header = header;
        this.subHeader = subHeader;
        this.label = label;
        this.action = action;
        this.divider = divider;
        // This field is assigned from action, not from its own argument, so the constructor takes
        // twelve views for thirteen view fields.
        this.tvPayNow = action;
    }

    /**
     * Abstract, so storing the value and refreshing the bound views are left to the subclass.
     */
    public abstract void setProductData(ProductWiseData productData);

    @NonNull
    public static ItemRepaymentCustomerLevelLoanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses the app-wide default component, so callers with no custom binding component need
        // not pass one.
        return inflateWithComponents(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRepaymentCustomerLevelLoanBinding inflateWithComponents(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // inflateInternal inflates the card layout with the given component and returns the
        // binding that data binding creates for it, typed as this class. Attaching follows
        // attachToParent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_repayment_customer_level_loan, container, attachToParent, component);
    }

    @androidx.annotation.Nullable
    public ProductWiseData getProductData() {
        // The field starts out null and changes only when a subclass stores a value, which is why
        // the result is Nullable.
        return productData;
    }
}
