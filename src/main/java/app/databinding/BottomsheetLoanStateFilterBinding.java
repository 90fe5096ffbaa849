/*
 * Binds the bottomsheet_loan_state_filter layout: seven Chip fields, apply and clear-all buttons,
 * three text views, a divider and the root ConstraintLayout. No binding variables are declared, so
 * chip states and the count text are read and written directly through these final fields. The two
 * inflate overloads differ only in whether the caller supplies the binding component, and both
 * inflate without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public abstract class BottomsheetLoanStateFilterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final MaterialButton btnClearAll;

    @NonNull
    public final Chip chipOne;

    @NonNull
    public final Chip chipTwo;

    @NonNull
    public final Chip chipThree;

    @NonNull
    public final Chip chipFour;

    @NonNull
    public final Chip chipFive;

    @NonNull
    public final Chip chipSix;

    @NonNull
    public final Chip chipSeven;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View divider;

    protected BottomsheetLoanStateFilterBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final ConstraintLayout rootContainer,
            final MaterialButton applyButton, final MaterialButton resetButton, final Chip chipOne,
            final Chip chipTwo, final Chip chipThree, final Chip chipFour, final Chip chipFive,
            final Chip chipSix, final Chip chipSeven, final AppCompatTextView titleText,
            final AppCompatTextView subtitleText, final AppCompatTextView countText,
            final View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        // The button parameters carry other names than their fields: applyButton fills btnApply
        // and resetButton fills btnClearAll. Argument position alone decides which view each field
        // names.
        this.btnApply = applyButton;
        this.btnClearAll = resetButton;
        // The chips are stored one to one in argument order. All seven share the type Chip, so
        // swapping two arguments would compile and silently swap which chip each field refers to.
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.chipSix = chipSix;
        this.chipSeven = chipSeven;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.divider = divider;
    }

    @NonNull
    public static BottomsheetLoanStateFilterBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Uses the default binding component, so most callers need only the inflater.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetLoanStateFilterBinding inflate(
            @NonNull final LayoutInflater inflater, final Object bindingComponent) {
        // The layout is inflated with no parent and not attached. The cast throws
        // ClassCastException if the binding made for this layout id is not a
        // BottomsheetLoanStateFilterBinding.
        return (BottomsheetLoanStateFilterBinding) inflateInternal(inflater,
                R.layout.bottomsheet_loan_state_filter, null, false, bindingComponent);
    }
}
