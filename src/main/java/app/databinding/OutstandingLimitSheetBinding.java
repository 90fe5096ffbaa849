/*
 * Holds the inflated outstanding-limit bottom sheet and exposes a Barrier, two ConstraintLayouts,
 * one button, twelve text views and three divider views. Eight of the text views are named
 * labelOne to labelFour and valueOne to valueFour. The constructor writes each final field once,
 * and inflate passes the default binding component to inflateWithComponent, which inflates the
 * layout detached and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class OutstandingLimitSheetBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier takes its position from the views it references, so views
     * constrained to it shift when those views change size.
     */
    @NonNull
    public final Barrier limitBarrier;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton btnOkayGotIt;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The four label fields and the four value fields are all AppCompatTextView. Only their names
     * set them apart, so code that fills them in must keep the numbering matched.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final AppCompatTextView valueFour;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView txtSubTitle;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Twelve consecutive AppCompatTextView parameters bind by position. For example, swapping
     * labelTwo and valueTwo still compiles but puts each view in the other's field. Two parameters
     * are renamed on storage: closeButton goes to btnOkayGotIt and subtitleText goes to
     * txtSubTitle.
     */
    protected OutstandingLimitSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                           Barrier limitBarrier,
                                           ConstraintLayout container,
                                           MaterialButton closeButton,
                                           ConstraintLayout contentLayout,
                                           AppCompatTextView labelOne,
                                           AppCompatTextView labelTwo,
                                           AppCompatTextView labelThree,
                                           AppCompatTextView labelFour,
                                           AppCompatTextView valueOne,
                                           AppCompatTextView valueTwo,
                                           AppCompatTextView valueThree,
                                           AppCompatTextView valueFour,
                                           AppCompatTextView titleText,
                                           AppCompatTextView subtitleText,
                                           View dividerOne,
                                           View dividerTwo,
                                           View dividerThree) {
        super(bindingComponent, root, localFieldCount);
        this.limitBarrier = limitBarrier;
        this.container = container;
        // Callers use btnOkayGotIt, not closeButton, when they add a click listener, because only
        // the field name is visible outside the constructor.
        this.btnOkayGotIt = closeButton;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.titleText = titleText;
        this.txtSubTitle = subtitleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @NonNull
    public static OutstandingLimitSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OutstandingLimitSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    Object bindingComponent) {
        // With a null parent and attach false, the root is detached and has no layout params from
        // a parent. The caller attaches it, and a binding of the wrong type fails the cast.
        return (OutstandingLimitSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_outstanding_limit, null, false, bindingComponent);
    }

}
