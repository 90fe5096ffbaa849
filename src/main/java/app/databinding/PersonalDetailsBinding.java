/*
 * Holds the inflated personal-details layout and exposes nineteen views: a continue button, two
 * ConstraintLayouts, a CardView, four text inputs with their four TextInputLayouts, an overlay
 * image, a NestedScrollView, a divider and four MaterialTextViews. Most constructor parameters are
 * stored under a different field name, so the field names are the ones callers see. Unlike the
 * sheet bindings, inflate takes a parent and an attach flag and passes them, with the default
 * binding component, through inflateWithComponent to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PersonalDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout clLongAddressContainer;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextInputEditText edtFatherFName;

    @NonNull
    public final TextInputEditText edtFatherLName;

    @NonNull
    public final TextInputEditText edtMotherFName;

    @NonNull
    public final TextInputEditText edtMotherLName;

    @NonNull
    public final AppCompatImageView imgOverlay;

    @NonNull
    public final TextInputLayout inputFatherFirstName;

    @NonNull
    public final TextInputLayout inputLayoutFatherLastName;

    @NonNull
    public final TextInputLayout inputLayoutMotherFName;

    @NonNull
    public final TextInputLayout inputLayoutMotherLName;

    @NonNull
    public final NestedScrollView nsvForQuestion;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView firstNameLabel;

    @NonNull
    public final MaterialTextView lastNameLabel;

    /**
     * The constructor maps parameters to fields as follows: nextButton to btnContinue, sheetLayout
     * to clLongAddressContainer, firstNameInput to edtFatherFName, lastNameInput to
     * edtFatherLName, emailInput to edtMotherFName, phoneInput to edtMotherLName, and closeIcon to
     * imgOverlay. It also maps firstNameLayout to inputFatherFirstName, lastNameLayout to
     * inputLayoutFatherLastName, emailLayout to inputLayoutMotherFName, phoneLayout to
     * inputLayoutMotherLName, and scrollView to nsvForQuestion.
     */
    protected PersonalDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                     MaterialButton nextButton,
                                     ConstraintLayout container,
                                     ConstraintLayout sheetLayout,
                                     CardView cardView,
                                     TextInputEditText firstNameInput,
                                     TextInputEditText lastNameInput,
                                     TextInputEditText emailInput,
                                     TextInputEditText phoneInput,
                                     AppCompatImageView closeIcon,
                                     TextInputLayout firstNameLayout,
                                     TextInputLayout lastNameLayout,
                                     TextInputLayout emailLayout,
                                     TextInputLayout phoneLayout,
                                     NestedScrollView scrollView,
                                     View divider,
                                     MaterialTextView titleText,
                                     MaterialTextView subtitleText,
                                     MaterialTextView firstNameLabel,
                                     MaterialTextView lastNameLabel) {
        // There are four TextInputEditText parameters and four TextInputLayout parameters, and
        // they bind strictly by position. Reordering any of them compiles but pairs an input with
        // the wrong field and the wrong layout.
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = nextButton;
        this.container = container;
        this.clLongAddressContainer = sheetLayout;
        this.cardView = cardView;
        this.edtFatherFName = firstNameInput;
        this.edtFatherLName = lastNameInput;
        this.edtMotherFName = emailInput;
        this.edtMotherLName = phoneInput;
        this.imgOverlay = closeIcon;
        this.inputFatherFirstName = firstNameLayout;
        this.inputLayoutFatherLastName = lastNameLayout;
        this.inputLayoutMotherFName = emailLayout;
        this.inputLayoutMotherLName = phoneLayout;
        this.nsvForQuestion = scrollView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
    }

    @NonNull
    public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // With a non-null parent and attachToParent false, the parent only supplies layout params
        // for the root, and the caller adds the view. With attachToParent true, LayoutInflater
        // adds the root to the parent. A null parent leaves the flag with no effect.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent,
                                                              Object bindingComponent) {
        // The result is cast to this type, so a layout whose generated binding is a different
        // class throws ClassCastException here.
        return (PersonalDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cc_personal_details, parent, attachToParent, bindingComponent);
    }

}
