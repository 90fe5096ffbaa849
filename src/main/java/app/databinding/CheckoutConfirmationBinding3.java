/*
 * Holds typed references to the views of the item_checkout_confirmation layout, plus the
 * LoanAcknowledgementData value bound to them. The static inflate methods build the layout through
 * the data-binding runtime and return it as this type. A concrete subclass implements setData to
 * store the value and push it into the views. Every view reference is final and is set once in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.LoanAcknowledgementData;

public abstract class CheckoutConfirmationBinding3 extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueView;
    /**
     * Holds the value most recently given to setData. It is protected so the implementing subclass
     * can read it when it refreshes the views; this class never assigns it.
     */
    protected LoanAcknowledgementData checkoutData;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final android.view.View lineDivider;


    /**
     * Only subclasses call this constructor, and _localFieldCount goes straight to
     * ViewDataBinding. The divider view is stored twice, so divider and lineDivider point to the
     * same object, and a change made through either name shows on that one view.
     */
    protected CheckoutConfirmationBinding3(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, View divider, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueView = valueView;
        this.lineDivider = divider;
    }

    public abstract void setData(LoanAcknowledgementData checkoutData);

    @NonNull
    public static CheckoutConfirmationBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so this gives the same result as calling the
        // four-argument overload with that component.
        return CheckoutConfirmationBinding3.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutConfirmationBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by its resource id and casts the resulting binding
        // to this class. attachToRoot keeps its usual LayoutInflater meaning of adding the new
        // view to root.
        return inflateInternal(inflater, R.layout.item_checkout_confirmation, root, attachToRoot, component);
    }
}
