/*
 * Binds the views of the office form layout and inflates R.layout.fragment_refer_earn_office
 * through data binding. The layout's parts are exposed as public final fields: a close image, a
 * card holding the content area, four text inputs each with its TextInputLayout, a chip group with
 * four chips, an action area with a button, and an included toolbar binding. A caller inflates
 * with either overload and reads or writes the views through these fields. No field is reassigned
 * after construction, so the view set is fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReferEarnOfficeBinding extends ViewDataBinding {

    /**
     * The barrier positions other views against the far edge of a group of views; the group is set
     * in the layout.
     */
    public final Barrier barrier;
    public final MaterialButton btnPersuade;
    public final MaterialCardView cardview;
    public final Chip three;
    public final Chip oneFive;
    public final Chip five;
    public final Chip oneTwo;
    /**
     * The four chip fields are held alongside this group but are assigned separately; the code
     * here does not set which chip sits in which group.
     */
    public final ChipGroup cgOfficeMembers;
    public final ConstraintLayout clAction;
    public final ConstraintLayout clContent;
    public final TextInputEditText officeName;
    public final TextInputEditText officeParticipants;
    public final TextInputEditText officeNumber;
    public final TextInputEditText officeMembers;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView iv22;
    public final AppCompatImageView iv5;
    public final AppCompatImageView iv6;
    /**
     * Each TextInputLayout field wraps the TextInputEditText of the matching name, for example
     * tiOfficeName and officeName. Hints and errors go on the layout, and the typed text is read
     * from the edit text.
     */
    public final TextInputLayout tiOfficeMembers;
    public final TextInputLayout tiOfficeName;
    public final TextInputLayout tiOfficeParticipants;
    public final TextInputLayout tiOfficeNumber;
    /**
     * A nested binding for an included layout, so toolbar views are reached as toolbar.<field>
     * rather than directly.
     */
    public final ContentLayoutBinding toolbar;
    public final AppCompatTextView tv1;
    public final MaterialTextView tv12;
    public final AppCompatTextView tv21;
    public final AppCompatTextView tv22;
    public final AppCompatTextView tv3;
    public final View view;

    /**
     * Views are matched by position, so a caller must pass them in exactly this order. Swapping
     * two of the same type, such as the four Chip or TextInputEditText arguments, still compiles
     * but wires the wrong view to the field.
     */
    protected ReferEarnOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, MaterialButton btnPersuade, MaterialCardView cardview,
            Chip three, Chip oneFive, Chip five, Chip oneTwo,
            ChipGroup cgOfficeMembers, ConstraintLayout clAction, ConstraintLayout clContent,
            TextInputEditText officeName, TextInputEditText officeParticipants, TextInputEditText officeNumber,
            TextInputEditText officeMembers,
            AppCompatImageView imgClose, AppCompatImageView iv22, AppCompatImageView iv5, AppCompatImageView iv6,
            TextInputLayout tiOfficeMembers, TextInputLayout tiOfficeName,
            TextInputLayout tiOfficeParticipants, TextInputLayout tiOfficeNumber, ContentLayoutBinding toolbar,
            AppCompatTextView tv1, MaterialTextView tv12, AppCompatTextView tv21, AppCompatTextView tv22, AppCompatTextView tv3,
            View view) {
        // Must run before the fields are set; the base class keeps the binding component, root and
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnPersuade = btnPersuade;
        this.cardview = cardview;
        this.three = three;
        this.oneFive = oneFive;
        this.five = five;
        this.oneTwo = oneTwo;
        this.cgOfficeMembers = cgOfficeMembers;
        this.clAction = clAction;
        this.clContent = clContent;
        this.officeName = officeName;
        this.officeParticipants = officeParticipants;
        this.officeNumber = officeNumber;
        this.officeMembers = officeMembers;
        this.imgClose = imgClose;
        this.iv22 = iv22;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.tiOfficeMembers = tiOfficeMembers;
        this.tiOfficeName = tiOfficeName;
        this.tiOfficeParticipants = tiOfficeParticipants;
        this.tiOfficeNumber = tiOfficeNumber;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv12 = tv12;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.view = view;
    }

    @NonNull
    public static ReferEarnOfficeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so both overloads inflate the
        // same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReferEarnOfficeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding built for this layout is not a
        // ReferEarnOfficeBinding. If attachToRoot is true, the new views are added to root.
        return (ReferEarnOfficeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refer_earn_office, root,
                attachToRoot, bindingComponent);
    }
}
