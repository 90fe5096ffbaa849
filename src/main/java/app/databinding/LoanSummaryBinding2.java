/*
 * Holds final references to the views of a layout: a barrier, two ConstraintLayouts, an image and
 * six text views. It declares no inflate methods and no data variable, so instances come only from
 * a subclass, and callers fill the views through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoanSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * Each argument is stored in the field of the same name. Because arguments are matched by
     * position and six of them are AppCompatTextView, swapping two of them compiles but binds the
     * wrong label.
     */
    protected LoanSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ConstraintLayout layoutContainer, ConstraintLayout layoutContent, AppCompatImageView iconImage, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.layoutContainer = layoutContainer;
        this.layoutContent = layoutContent;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
