/*
 * Keeps typed handles to the views of a cashback details block under one container: a header, an
 * inner layout, three icons, two dividers and eight text views. A subclass builds it through the
 * protected constructor with views it has already located, and the base ViewDataBinding receives
 * the root and the field count. There is no inflate method here, so the concrete binding class
 * creates the instances.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CashbackDetailsBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout cashbackLayout;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textEight;

    /**
     * Only the order of the arguments decides which view lands in which field. All eight text
     * parameters share one type, so a swapped pair would still compile and silently put text into
     * the wrong view.
     */
    protected CashbackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout container, AppCompatTextView headerText,
                                     ConstraintLayout cashbackLayout, AppCompatImageView iconOne,
                                     AppCompatImageView iconTwo, AppCompatImageView iconThree,
                                     View dividerOne, View dividerTwo, AppCompatTextView textOne,
                                     AppCompatTextView textTwo, AppCompatTextView textThree,
                                     AppCompatTextView textFour, AppCompatTextView textFive,
                                     AppCompatTextView textSix, AppCompatTextView textSeven,
                                     AppCompatTextView textEight) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed
        // variables from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerText = headerText;
        this.cashbackLayout = cashbackLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
}
