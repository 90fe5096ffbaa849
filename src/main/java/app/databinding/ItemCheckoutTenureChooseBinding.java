/*
 * Data-binding holder for one item_checkout_tenure_choose row, bound to an OrderTenureData
 * variable through the abstract setTenureData. It holds an icon with a placeholder image, a
 * constraint Group, two guidelines, and a set of text views for title, amount, duration, interest,
 * fee, total, note and extra values, plus a summary section. The constructor only stores the views
 * it is given, and keeps the root layout under two names. Inflation goes through
 * ViewDataBinding.inflateInternal, with the three-argument overload supplying the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.OrderTenureData;

public abstract class ItemCheckoutTenureChooseBinding extends ViewDataBinding {

    @NonNull
    public final Group groupDetails;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ImageView iconPlaceholder;
    @NonNull
    public final ConstraintLayout rootLayout;

    /** The root view of the row, which takes the taps; the same view as rootLayout. */
    public final ConstraintLayout mainView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView txtAmountAmount;
    @NonNull
    public final AppCompatTextView txtDuration;
    @NonNull
    public final AppCompatTextView txtDurationAmount;
    @NonNull
    public final AppCompatTextView txtInterestAmount;
    @NonNull
    public final AppCompatTextView interestValueText;
    @NonNull
    public final AppCompatTextView txtInterestRateAmt;
    @NonNull
    public final AppCompatTextView feeValueText;
    @NonNull
    public final AppCompatTextView txtTotalAmt;
    @NonNull
    public final AppCompatTextView txtTotalAmtTitle;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView txtTypeAmt;
    @NonNull
    public final AppCompatTextView extraValueText;
    @NonNull
    public final ConstraintLayout summaryLayout;
    /**
     * There is no getter in this class; only subclasses read this field.
     */
    protected OrderTenureData tenureData;
    /**
     * Nearly all parameters share the type AppCompatTextView, so swapping two arguments still
     * compiles but binds the wrong views. Their order must match the caller exactly.
     */
    protected ItemCheckoutTenureChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupDetails, Guideline guidelineStart, Guideline guidelineEnd, AppCompatImageView iconImage, ImageView iconPlaceholder, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView txtAmountAmount, AppCompatTextView txtDuration, AppCompatTextView txtDurationAmount, AppCompatTextView txtInterestAmount, AppCompatTextView interestValueText, AppCompatTextView txtInterestRateAmt, AppCompatTextView feeValueText, AppCompatTextView txtTotalAmt, AppCompatTextView txtTotalAmtTitle, AppCompatTextView noteText, AppCompatTextView txtTypeAmt, AppCompatTextView extraValueText, ConstraintLayout summaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDetails = groupDetails;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.iconImage = iconImage;
        this.iconPlaceholder = iconPlaceholder;
        this.rootLayout = rootLayout;
        this.mainView = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.txtAmountAmount = txtAmountAmount;
        this.txtDuration = txtDuration;
        this.txtDurationAmount = txtDurationAmount;
        this.txtInterestAmount = txtInterestAmount;
        this.interestValueText = interestValueText;
        this.txtInterestRateAmt = txtInterestRateAmt;
        this.feeValueText = feeValueText;
        this.txtTotalAmt = txtTotalAmt;
        this.txtTotalAmtTitle = txtTotalAmtTitle;
        this.noteText = noteText;
        this.txtTypeAmt = txtTypeAmt;
        this.extraValueText = extraValueText;
        this.summaryLayout = summaryLayout;
    }
    /**
     * Abstract; the concrete binding stores the value and pushes it into the bound views.
     */
    public abstract void setTenureData(OrderTenureData tenureData);
    @NonNull
    public static ItemCheckoutTenureChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckoutTenureChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on inflateInternal returning the binding class registered for
        // item_checkout_tenure_choose.
        return (ItemCheckoutTenureChooseBinding) inflateInternal(inflater, R.layout.item_checkout_tenure_choose, root, attachToRoot, component);
    }
}
