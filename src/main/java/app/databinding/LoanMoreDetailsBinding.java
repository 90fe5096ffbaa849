/*
 * Holds final references to the views of the item_loan_state_loan_more_details layout, a barrier,
 * an icon and two text views, bound to a LoanMoreDetails value. A subclass implements setData to
 * store the value and update the views. The static inflate methods create the binding through the
 * data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.LoanMoreDetails;

public abstract class LoanMoreDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Holds the value passed to setData for the subclass to read; this class does not assign it.
     */
    protected LoanMoreDetails loanMoreDetails;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivInfo;


    /**
     * iconImage is stored in two fields, iconImage and ivInfo. Both names refer to the one image
     * view.
     */
    protected LoanMoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.ivInfo = iconImage;
    }

    /**
     * Implementations store the value in loanMoreDetails and apply it to the views.
     */
    public abstract void setData(LoanMoreDetails loanMoreDetails);

    @NonNull
    public static LoanMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return LoanMoreDetailsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoanMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout through inflateInternal and casts the binding to this class.
        return inflateInternal(inflater, R.layout.item_loan_state_loan_more_details, root, attachToRoot, component);
    }
}
