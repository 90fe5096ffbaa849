/*
 * Abstract data-binding holder for a loan-summary row. It keeps typed references to a root layout,
 * an action button, an inner container, three texts (title, subtitle and amount, plus a label) and
 * a divider. It declares no inflate, bind or variable methods, so creating and filling it is left
 * to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoanSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View divider;

    /**
     * The view arguments follow the field declaration order, rootLayout first and divider last.
     * Swapping two arguments of the same type, such as the two ConstraintLayouts or any of the
     * four texts, would compile and silently bind the wrong views.
     */
    protected ItemLoanSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatButton actionButton, ConstraintLayout container, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView amount, AppCompatTextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.label = label;
        this.divider = divider;
    }
}
