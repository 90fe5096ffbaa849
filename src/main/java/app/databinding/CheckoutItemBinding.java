/*
 * Binds the checkout item layout, a card holding a logo, a delete icon, five text views, a
 * guideline and a divider, to an active order. Callers inflate the layout through the static
 * factories and then hand the order to setActiveOrder. Because that setter is abstract, the
 * concrete binding decides how the order's values reach the text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.ActiveOrder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CheckoutItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShapeableImageView imgDelete;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView dueText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final View divider;

    /**
     * Read by the concrete binding when it binds; nothing shown assigns it, so it starts as null.
     */
    protected ActiveOrder activeOrder;
    protected CheckoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, ConstraintLayout contentLayout, Guideline guideline, ShapeableImageView statusIcon, ShapeableImageView logoImage, MaterialTextView titleText, MaterialTextView amountText, MaterialTextView dueText, MaterialTextView statusText, MaterialTextView dateText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        // The view passed in as statusIcon is exposed under the field name imgDelete.
        this.imgDelete = statusIcon;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dueText = dueText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete binding decides how the order is stored and when the views are
     * refreshed.
     */
    public abstract void setActiveOrder(ActiveOrder activeOrder);

    @NonNull
    public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards the app-wide default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the checkout item layout and returns the binding that the data binding runtime
        // creates for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkouts, root, attachToRoot, component);
    }
}
