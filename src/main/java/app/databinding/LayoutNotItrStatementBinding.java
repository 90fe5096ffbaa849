/*
 * Binds the layout_not_itr_statement layout: a RadioGroup, four MaterialRadioButton options, a
 * submit button, an overlay image, three text views, a divider and two containers. There are no
 * binding variables, so the chosen option is read from optionGroup or the buttons, and text is
 * written directly to the fields. Several constructor parameters carry names other than the fields
 * they fill, so callers must use the field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutNotItrStatementBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final AppCompatImageView imgOverlay;

    @NonNull
    public final MaterialRadioButton optionOne;

    @NonNull
    public final MaterialRadioButton optionTwo;

    @NonNull
    public final MaterialRadioButton optionThree;

    @NonNull
    public final MaterialRadioButton optionFour;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView tvGreet;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView footerText;

    protected LayoutNotItrStatementBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final MaterialButton submitButton,
            final ConstraintLayout contentContainer, final ConstraintLayout footerContainer,
            final AppCompatImageView closeIcon, final MaterialRadioButton optionOne,
            final MaterialRadioButton optionTwo, final MaterialRadioButton optionThree,
            final MaterialRadioButton optionFour, final RadioGroup optionGroup, final View divider,
            final MaterialTextView titleText, final MaterialTextView descriptionText,
            final MaterialTextView footerText) {
        // localFieldCount is handed to ViewDataBinding first, then the thirteen views are stored.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        // closeIcon is stored as imgOverlay, and further down titleText is stored as tvGreet. The
        // class has no fields named closeIcon or titleText.
        this.imgOverlay = closeIcon;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        // RadioGroup.getCheckedRadioButtonId returns -1 while no option is checked. A caller
        // matching it against option ids must handle that value.
        this.optionGroup = optionGroup;
        this.divider = divider;
        this.tvGreet = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    @NonNull
    public static LayoutNotItrStatementBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component so callers pass only inflater, parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNotItrStatementBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast throws ClassCastException if the binding for layout_not_itr_statement is of
        // another type.
        return (LayoutNotItrStatementBinding) inflateInternal(inflater, R.layout.layout_not_itr_statement,
                root, attachToRoot, bindingComponent);
    }
}
