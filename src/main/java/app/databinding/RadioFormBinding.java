/*
 * Abstract data-binding base for a scrollable form made of four sections, a radio option group,
 * one text input and a submit button. It only stores the view references passed to its protected
 * constructor. Because of that, instances come from a concrete subclass, which supplies the views
 * and the binding behavior.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.views.customview.RadioGroupPlus;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioFormBinding extends ViewDataBinding {


    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so showing or hiding this group affects those views together.
     */
    @NonNull

    public final Group optionsGroup;


    @NonNull

    public final MaterialButton submitButton;


    @NonNull

    public final ConstraintLayout rootLayout;


    @NonNull

    public final ConstraintLayout sectionOne;


    @NonNull

    public final ConstraintLayout sectionTwo;


    @NonNull

    public final ConstraintLayout sectionThree;


    @NonNull

    public final ConstraintLayout sectionFour;


    @NonNull

    public final View dividerOne;


    @NonNull

    public final View dividerTwo;


    @NonNull

    public final View dividerThree;


    @NonNull

    public final MaterialRadioButton optionOne;


    @NonNull

    public final MaterialRadioButton optionTwo;


    @NonNull

    public final MaterialRadioButton optionThree;


    @NonNull

    public final MaterialRadioButton optionFour;


    /**
     * Holds the four option buttons' container and has a project-specific type. Its selection
     * behavior is defined by RadioGroupPlus, not by this class.
     */
    @NonNull

    public final RadioGroupPlus optionGroup;


    /**
     * Wraps the form content so that it can scroll vertically when it is taller than the screen.
     */
    @NonNull

    public final NestedScrollView scrollContainer;


    @NonNull

    public final AppCompatTextView labelOne;


    @NonNull

    public final AppCompatTextView labelTwo;


    /**
     * This is the only editable field in the binding. All other text holders are read-only
     * AppCompatTextView instances.
     */
    @NonNull

    public final AppCompatEditText inputField;


    @NonNull

    public final AppCompatTextView titleText;


    @NonNull

    public final AppCompatTextView helperText;


    @NonNull

    public final AppCompatTextView hintText;


    @NonNull

    public final AppCompatTextView errorText;


    @NonNull

    public final AppCompatTextView amountText;


    @NonNull

    public final AppCompatTextView dateText;


    @NonNull

    public final AppCompatTextView balanceText;


    @NonNull

    public final AppCompatTextView statusText;


    @NonNull

    public final AppCompatTextView footerText;


    @NonNull

    public final View footerDivider;


    @NonNull

    public final View bottomSpacer;


    /**
     * Every argument is stored by position. Many parameters share a type, such as the four
     * sections, the three dividers and the eleven text views, so a subclass passing them in the
     * wrong order would compile but wire the wrong views. No argument is checked for null here,
     * despite the NonNull annotations on the fields.
     */
    protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Group optionsGroup, MaterialButton submitButton, ConstraintLayout rootLayout, ConstraintLayout sectionOne, ConstraintLayout sectionTwo, ConstraintLayout sectionThree, ConstraintLayout sectionFour, View dividerOne, View dividerTwo, View dividerThree, MaterialRadioButton optionOne, MaterialRadioButton optionTwo, MaterialRadioButton optionThree, MaterialRadioButton optionFour, RadioGroupPlus optionGroup, NestedScrollView scrollContainer, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatEditText inputField, AppCompatTextView titleText, AppCompatTextView helperText, AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView balanceText, AppCompatTextView statusText, AppCompatTextView footerText, View footerDivider, View bottomSpacer) {

        // Passes the binding component, root view and count of observed local fields to
        // ViewDataBinding before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.optionsGroup = optionsGroup;

        this.submitButton = submitButton;

        this.rootLayout = rootLayout;

        this.sectionOne = sectionOne;

        this.sectionTwo = sectionTwo;

        this.sectionThree = sectionThree;

        this.sectionFour = sectionFour;

        this.dividerOne = dividerOne;

        this.dividerTwo = dividerTwo;

        this.dividerThree = dividerThree;

        this.optionOne = optionOne;

        this.optionTwo = optionTwo;

        this.optionThree = optionThree;

        this.optionFour = optionFour;

        this.optionGroup = optionGroup;

        this.scrollContainer = scrollContainer;

        this.labelOne = labelOne;

        this.labelTwo = labelTwo;

        this.inputField = inputField;

        this.titleText = titleText;

        this.helperText = helperText;

        this.hintText = hintText;

        this.errorText = errorText;

        this.amountText = amountText;

        this.dateText = dateText;

        this.balanceText = balanceText;

        this.statusText = statusText;

        this.footerText = footerText;

        this.footerDivider = footerDivider;

        this.bottomSpacer = bottomSpacer;

    }

}
