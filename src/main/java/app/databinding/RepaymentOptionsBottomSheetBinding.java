/*
 * Binds the thirty views of the bottomsheet_repayment_options layout and carries one data-binding
 * variable, viewModel. The views are assigned once in the constructor. viewModel starts as null
 * and is filled by the concrete class's setViewModel; getViewModel only reads it back. Both
 * inflate methods use no parent, and the short one adds the default binding component before
 * delegating to the deprecated overload and inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RepaymentOptionsBottomSheetBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline guideline;
    public final com.google.android.material.textfield.TextInputLayout amountLayout;
    public final androidx.appcompat.widget.AppCompatTextView helperText;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final View topDivider;
    public final View bottomDivider;
    public final com.google.android.material.textfield.TextInputEditText edtAmount3;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView tvError;
    public final android.widget.TextView labelTwoText;
    public final android.widget.TextView closeLabelText;
    public final android.widget.TextView labelFourText;
    public final android.widget.TextView labelFiveText;
    public final android.widget.TextView labelSixText;
    public final android.widget.TextView labelSevenText;
    public final android.widget.TextView labelEightText;
    public final android.widget.TextView labelNineText;
    public final android.widget.RadioButton optionOneRadio;
    public final android.widget.RadioButton optionTwoRadio;
    public final android.widget.RadioButton optionThreeRadio;
    public final android.widget.RadioButton optionFourRadio;
    public final android.widget.CheckBox termsCheckBox;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout optionOneLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout optionThreeLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout optionFiveLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clCloseAmount;
    public final androidx.constraintlayout.widget.ConstraintLayout optionFourLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clSCDues;

    /**
     * Holds null until the concrete setViewModel stores a value. Being protected, it can be
     * written by subclasses and by classes in app.databinding.
     */
    protected app.galneza.RepaymentOptionsSheet viewModel;

    /**
     * Parameter order differs from field order. Four views are renamed: amountInput becomes
     * edtAmount3, labelOneText becomes tvError, optionTwoLayout becomes clCloseAmount, and
     * optionSixLayout becomes clSCDues. With eleven TextViews and seven ConstraintLayouts in the
     * list, a reordering can compile while binding the wrong views.
     */
    protected RepaymentOptionsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ,com.google.android.material.button.MaterialButton submitButton
        ,android.widget.CheckBox termsCheckBox
        ,androidx.constraintlayout.widget.ConstraintLayout optionOneLayout
        ,androidx.constraintlayout.widget.ConstraintLayout optionTwoLayout
        ,androidx.constraintlayout.widget.ConstraintLayout optionThreeLayout
        ,androidx.constraintlayout.widget.ConstraintLayout optionFourLayout
        ,androidx.constraintlayout.widget.ConstraintLayout optionFiveLayout
        ,androidx.constraintlayout.widget.ConstraintLayout optionSixLayout
        ,com.google.android.material.textfield.TextInputEditText amountInput
        ,androidx.constraintlayout.widget.Guideline guideline
        ,android.widget.RadioButton optionOneRadio
        ,android.widget.RadioButton optionTwoRadio
        ,android.widget.RadioButton optionThreeRadio
        ,android.widget.RadioButton optionFourRadio
        ,android.widget.TextView titleText
        ,android.widget.TextView subtitleText
        ,com.google.android.material.textfield.TextInputLayout amountLayout
        ,android.widget.TextView labelOneText
        ,android.widget.TextView labelTwoText
        ,android.widget.TextView closeLabelText
        ,android.widget.TextView labelFourText
        ,android.widget.TextView labelFiveText
        ,android.widget.TextView labelSixText
        ,android.widget.TextView labelSevenText
        ,android.widget.TextView labelEightText
        ,android.widget.TextView labelNineText
        ,androidx.appcompat.widget.AppCompatTextView helperText
        ,View topDivider
        ,View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.amountLayout = amountLayout;
        this.helperText = helperText;
        this.submitButton = submitButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        // The amount field is exposed only as edtAmount3.
        this.edtAmount3 = amountInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The first label is exposed as tvError; no labelOneText field exists.
        this.tvError = labelOneText;
        this.labelTwoText = labelTwoText;
        this.closeLabelText = closeLabelText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.labelSixText = labelSixText;
        this.labelSevenText = labelSevenText;
        this.labelEightText = labelEightText;
        this.labelNineText = labelNineText;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.optionFourRadio = optionFourRadio;
        this.termsCheckBox = termsCheckBox;
        this.rootLayout = rootLayout;
        this.optionOneLayout = optionOneLayout;
        this.optionThreeLayout = optionThreeLayout;
        this.optionFiveLayout = optionFiveLayout;
        // The second and sixth option layouts have no fields under their own names. They are
        // reachable only as clCloseAmount and clSCDues.
        this.clCloseAmount = optionTwoLayout;
        this.optionFourLayout = optionFourLayout;
        this.clSCDues = optionSixLayout;
    }

    /**
     * The implementation lives in the concrete binding class. getViewModel reflects a call here
     * only if that implementation assigns the viewModel field.
     */
    public abstract void setViewModel(app.galneza.RepaymentOptionsSheet viewModel);

    /**
     * Returns the field directly, so it is null until a value has been stored.
     */
    public app.galneza.RepaymentOptionsSheet getViewModel() {
        return viewModel;
    }

    // The field named R hides the resource class, so it is referenced by its full name.
    @NonNull
    @Deprecated
    public static RepaymentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // The parent is always null and attach is always false, so the caller must add the
        // returned root to a container itself.
        return inflateInternal(inflater, com.obdetra.android.R.layout.bottomsheet_repayment_options, null, false, component);
    }

    @NonNull
    public static RepaymentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component from DataBindingUtil and keeps the no-parent inflation of
        // the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
