/*
 * Holds the inflated edit-PAN bottom sheet and exposes fourteen of its views: three
 * ConstraintLayouts, a submit button, two text inputs with their TextInputLayouts, a close icon,
 * two divider views and three text views. The constructor copies each argument into the field with
 * the same name. The static inflate gets the default binding component and passes it to
 * inflateWithComponent, which inflates the sheet with no parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditPanSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout sheetLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * panInput and nameInput are both TextInputEditText. Code that reads or validates them must
     * use the field names, because the type alone does not tell them apart.
     */
    @NonNull
    public final TextInputEditText panInput;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout panInputLayout;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are positional, and several share a type: three ConstraintLayouts, two
     * TextInputEditTexts, two TextInputLayouts, two Views and two AppCompatTextViews. A swap
     * inside any of these pairs compiles but wires the wrong view. The fully qualified
     * TextInputLayout parameters name the same class as the import.
     */
    protected EditPanSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout container,
                                  MaterialButton submitButton,
                                  ConstraintLayout sheetLayout,
                                  ConstraintLayout contentLayout,
                                  TextInputEditText panInput,
                                  TextInputEditText nameInput,
                                  com.google.android.material.textfield.TextInputLayout panInputLayout,
                                  com.google.android.material.textfield.TextInputLayout nameInputLayout,
                                  AppCompatImageView closeIcon,
                                  View divider,
                                  MaterialTextView titleText,
                                  AppCompatTextView captionText,
                                  AppCompatTextView helperText,
                                  View bottomDivider) {
        // Each assignment is a one-time write, because all the fields are final. Any view added to
        // the layout therefore needs a new field, a new constructor parameter and a new assignment
        // here.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.submitButton = submitButton;
        this.sheetLayout = sheetLayout;
        this.contentLayout = contentLayout;
        this.panInput = panInput;
        this.nameInput = nameInput;
        this.panInputLayout = panInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.captionText = captionText;
        this.helperText = helperText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static EditPanSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditPanSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           Object bindingComponent) {
        // The layout is inflated without a parent, so the caller must attach the returned root. A
        // mismatched generated binding makes the cast fail with ClassCastException.
        return (EditPanSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_edit_pan, null, false, bindingComponent);
    }

}
