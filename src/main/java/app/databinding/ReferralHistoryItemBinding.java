/*
 * Data-binding base for one referral-history row, with two text views, a divider and a bound
 * JourneyStatus variable. Callers create it through inflate, which inflates the item layout. They
 * then supply data through setJourneyStatus, whose implementation lives in the generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.JourneyStatus;

public abstract class ReferralHistoryItemBinding extends ViewDataBinding {


    @NonNull

    public final ConstraintLayout rootLayout;


    @NonNull

    public final AppCompatTextView titleText;


    @NonNull

    public final AppCompatTextView subtitleText;


    @NonNull

    public final View viewDivider;


    /**
     * Backing value for the bound variable; it stays null until a subclass assigns it, typically
     * inside setJourneyStatus.
     */
    protected JourneyStatus journeyStatus;


    protected ReferralHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, View dividerView) {

        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.viewDivider = dividerView;

    }


    /**
     * If attachToRoot is false, root only supplies layout params and the view is not added to it.
     * If it is true, the view is added to root during inflation.
     */
    @NonNull

    public static ReferralHistoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }


    @Deprecated

    @NonNull

    public static ReferralHistoryItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        // The cast relies on the item_referral_history layout producing a
        // ReferralHistoryItemBinding subclass. Any other binding class from that layout would
        // throw ClassCastException.
        return (ReferralHistoryItemBinding) ViewDataBinding.inflateInternal(

                inflater,

                R.layout.item_referral_history, root, attachToRoot, component);
    }


    /**
     * Abstract, so each concrete binding decides how the new value is stored and how the views are
     * refreshed.
     */
    public abstract void setJourneyStatus(JourneyStatus journeyStatus);

    /**
     * Reads the protected field directly, so it returns whatever the subclass last stored, or null
     * if nothing was set.
     */
    public JourneyStatus getJourneyStatus() {
        return journeyStatus;
    }

}
