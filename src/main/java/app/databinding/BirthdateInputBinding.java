/*
 * Holds typed references to the views of the birthdate bottom sheet layout and creates them by
 * inflating that layout with no parent. The protected constructor is given every view already
 * found and only stores each one in a final field, so the references are set once and never
 * change. Callers use inflate, which adds the default binding component and passes it to the
 * deprecated overload. That overload hands the layout resource to ViewDataBinding.inflateInternal.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BirthdateInputBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialButton btnConfirmBirthdate;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextInputEditText etBirthdate;

    @NonNull
    public final TextInputLayout dateInputLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Arguments are matched by position, not by name: submitButton becomes btnConfirmBirthdate and
     * dateInput becomes etBirthdate. Swapping two arguments of the same type would still compile
     * but would store the wrong view.
     */
    protected BirthdateInputBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ConstraintLayout containerLayout,
                                    MaterialButton submitButton,
                                    ConstraintLayout contentLayout,
                                    TextInputEditText dateInput,
                                    TextInputLayout dateInputLayout,
                                    AppCompatTextView titleText,
                                    AppCompatTextView subtitleText,
                                    View divider) {
        // Java requires the superclass call first; it records the binding component, the root view
        // and the local field count before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.containerLayout = containerLayout;
        this.btnConfirmBirthdate = submitButton;
        this.contentLayout = contentLayout;
        this.etBirthdate = dateInput;
        this.dateInputLayout = dateInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public static BirthdateInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdateInputBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and gets
        // no layout params from a parent, so the caller must attach binding.getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.cc_bottomsheet_birthdate_input, null, false, component);
    }
}
