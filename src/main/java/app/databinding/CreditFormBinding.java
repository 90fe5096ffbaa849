/*
 * Exposes the views of a form built from a CardView inside a NestedScrollView: four address
 * ConstraintLayouts, four MaterialRadioButtons, a RadioGroupPlus, a confirm button and several
 * text views. Some views can be reached under two field names, because the tvAddress fields and
 * rgAddresses point at the same objects as other fields. Only the constructor sets these
 * references, so which view each field denotes depends entirely on the argument order used when
 * building it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.views.customview.RadioGroupPlus;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CreditFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnConfirmAddress;
    @NonNull
    public final ConstraintLayout clAddress1;
    @NonNull
    public final ConstraintLayout clAddress2;
    @NonNull
    public final ConstraintLayout clAddress3;
    @NonNull
    public final ConstraintLayout clAddress4;
    @NonNull
    public final ConstraintLayout cityContainer;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ConstraintLayout typeContainer;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final MaterialRadioButton rbAddressFour;
    @NonNull
    public final MaterialRadioButton rbAddressOne;
    @NonNull
    public final MaterialRadioButton rbAddressThree;
    @NonNull
    public final MaterialRadioButton rbAddressTwo;
    @NonNull
    public final RadioGroupPlus optionGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView tvAddNewAddress;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialTextView noteText;

    // The bureau address sheet's names for the same views: the four address lines and their radio group.
    @NonNull
    public final MaterialTextView tvAddress1;
    @NonNull
    public final MaterialTextView tvAddress2;
    @NonNull
    public final MaterialTextView tvAddress3;
    @NonNull
    public final MaterialTextView tvAddress4;
    @NonNull
    public final RadioGroupPlus rgAddresses;

    /**
     * Each argument is stored by position, not by its parameter name. submitButton becomes
     * btnConfirmAddress, and employmentContainer, relationContainer, salaryContainer and
     * addressContainer become clAddress1 to clAddress4 in that order. titleText becomes
     * tvAddNewAddress.
     */
    protected CreditFormBinding(final Object o, final View view, final int n, final MaterialButton submitButton, final ConstraintLayout employmentContainer, final ConstraintLayout relationContainer, final ConstraintLayout salaryContainer, final ConstraintLayout addressContainer, final ConstraintLayout cityContainer, final CardView cardContainer, final ConstraintLayout typeContainer, final NestedScrollView scrollContainer, final MaterialRadioButton salariedOption, final MaterialRadioButton selfEmployedOption, final MaterialRadioButton doctorOption, final MaterialRadioButton studentOption, final RadioGroupPlus optionGroup, final View divider, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView errorText, final MaterialTextView hintText, final MaterialTextView labelText, final MaterialTextView noteText) {
        super(o, view, n);
        this.btnConfirmAddress = submitButton;
        this.clAddress1 = employmentContainer;
        this.clAddress2 = relationContainer;
        this.clAddress3 = salaryContainer;
        this.clAddress4 = addressContainer;
        this.cityContainer = cityContainer;
        this.cardContainer = cardContainer;
        this.typeContainer = typeContainer;
        this.scrollContainer = scrollContainer;
        // The radio buttons are not stored in numeric order. Traced through these four lines,
        // salariedOption goes to rbAddressFour, selfEmployedOption to rbAddressOne, doctorOption
        // to rbAddressThree and studentOption to rbAddressTwo.
        this.rbAddressFour = salariedOption;
        this.rbAddressOne = selfEmployedOption;
        this.rbAddressThree = doctorOption;
        this.rbAddressTwo = studentOption;
        this.optionGroup = optionGroup;
        this.divider = divider;
        this.tvAddNewAddress = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.noteText = noteText;
        // These five assignments reuse arguments already stored above. tvAddress1 is the same
        // object as subtitleText, tvAddress2 as errorText, tvAddress3 as hintText, tvAddress4 as
        // labelText, and rgAddresses as optionGroup. Setting text or a checked state through
        // either name changes that one view.
        this.tvAddress1 = subtitleText;
        this.tvAddress2 = errorText;
        this.tvAddress3 = hintText;
        this.tvAddress4 = labelText;
        this.rgAddresses = optionGroup;
    }
}
