/*
 * Gives final, typed references to the views of the item_dash_credit_card layout: three
 * ConstraintLayout sections, three images, five text views, a MaterialButton and a divider. No
 * data variable or setData is declared, so callers fill these views directly. Instances come from
 * the inflate methods, which hand the layout to the data-binding runtime. The root view is also
 * kept as its own field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class DashCreditCardBinding extends ViewDataBinding {
  /** The whole tile (the layout's root view), under the name the adapter taps. */
  @NonNull
  public final android.view.View creditCard;

    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final AppCompatImageView cardLogo;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView chipIcon;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView numberText;
    @NonNull
    public final AppCompatTextView tvBottom;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView expiryText;
    @NonNull
    public final View divider;

    protected DashCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, MaterialButton actionButton, ConstraintLayout cardContainer, ConstraintLayout headerContainer, ConstraintLayout footerContainer, AppCompatImageView cardLogo, AppCompatImageView chipIcon, AppCompatTextView titleText, AppCompatTextView numberText, AppCompatTextView nameText, AppCompatTextView expiryText, AppCompatTextView labelText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
    // creditCard is the _root passed to ViewDataBinding, not a child view. It therefore refers to
    // the same view that getRoot() returns.
    this.creditCard = _root;
        // The constructor's parameter order differs from the order the fields are declared in;
        // backIcon comes first here. Positional arguments must follow this signature.
        this.backIcon = backIcon;
        // Names change on the way in: actionButton is stored as btnAction, and the titleText
        // parameter is stored in tvBottom, because this class has no titleText field.
        this.btnAction = actionButton;
        this.cardContainer = cardContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.cardLogo = cardLogo;
        this.chipIcon = chipIcon;
        this.tvBottom = titleText;
        this.numberText = numberText;
        this.nameText = nameText;
        this.expiryText = expiryText;
        this.labelText = labelText;
        this.divider = divider;
    }

    @NonNull
    public static DashCreditCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so the three- and four-argument forms behave the
        // same for callers that have no component of their own.
        return DashCreditCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashCreditCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates item_dash_credit_card through inflateInternal and casts the result to this
        // binding type.
        return inflateInternal(inflater, R.layout.item_dash_credit_card, root, attachToRoot, component);
    }
}
