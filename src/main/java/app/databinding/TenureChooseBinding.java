/*
 * Declares the views and the tenure variable for the tenure-choice card layout, while the subclass
 * shown below, TenureChooseBindingImpl, fills those views. inflate hands the layout resource to
 * ViewDataBinding.inflateInternal and casts the result to this type. The subclass constructor
 * takes views from its bindings array and passes them here in positional order. Callers then pass
 * a TenureData to setTenure, and getTenure returns whatever the protected field last held.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.TenureData;

public abstract class TenureChooseBinding extends ViewDataBinding {

    @NonNull
    public final Group group;

    @NonNull
    public final Guideline guidelineSecond;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView txtInterestAmountTitle;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView txtInterestRateTitle;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView txtPfGstTitle;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatTextView txtStampDutyTitle;

    @NonNull
    public final AppCompatTextView strikedOutInterestText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final ConstraintLayout footerContainer;

    @Bindable
    protected TenureData tenure;

    /**
     * Parameters are positional, and each is stored unchanged in the field of the same name. The
     * subclass casts entries of its bindings array in exactly this order. Adding, removing or
     * reordering a parameter must be matched there, or a view lands in the wrong field or a cast
     * fails. The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected TenureChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group group,
            Guideline guidelineSecond,
            AppCompatImageView icon,
            ImageView leftIcon,
            ImageView rightIcon,
            ConstraintLayout mainView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView amountText,
            AppCompatTextView dateText,
            AppCompatTextView statusText,
            AppCompatTextView labelText,
            AppCompatTextView txtInterestAmountTitle,
            AppCompatTextView hintText,
            AppCompatTextView txtInterestRateTitle,
            AppCompatTextView noteText,
            AppCompatTextView footerText,
            AppCompatTextView txtPfGstTitle,
            AppCompatTextView badgeText,
            AppCompatTextView txtStampDutyTitle,
            AppCompatTextView strikedOutInterestText,
            AppCompatTextView errorText,
            ConstraintLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.guidelineSecond = guidelineSecond;
        this.icon = icon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.mainView = mainView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.txtInterestAmountTitle = txtInterestAmountTitle;
        this.hintText = hintText;
        this.txtInterestRateTitle = txtInterestRateTitle;
        this.noteText = noteText;
        this.footerText = footerText;
        this.txtPfGstTitle = txtPfGstTitle;
        this.badgeText = badgeText;
        this.txtStampDutyTitle = txtStampDutyTitle;
        this.strikedOutInterestText = strikedOutInterestText;
        this.errorText = errorText;
        this.footerContainer = footerContainer;
    }

    /**
     * The implementation shown stores the value, marks bit 1 dirty under a lock and requests a
     * rebind. Views change on the next executeBindings pass, not during this call.
     */
    public abstract void setTenure(@Nullable TenureData tenure);

    @Nullable
    public TenureData getTenure() {
        // Returns the stored reference unchanged, which is null until setTenure receives a
        // non-null value.
        return tenure;
    }

    /**
     * Passes the default component from DataBindingUtil, so this form suits callers that have not
     * installed a custom binding component.
     */
    @NonNull
    public static TenureChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TenureChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding created for item_instant_cash_tenure_choose is a
        // subclass of this type; otherwise this line throws ClassCastException.
        return (TenureChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_instant_cash_tenure_choose, root, attachToRoot, component);
    }
}
