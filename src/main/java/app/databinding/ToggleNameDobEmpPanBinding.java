/*
 * Exposes the views of the fragment_toggle_name_dob_emp_pan layout as final fields. These are six
 * buttons, four constraint containers, three edit texts with their input layouts, a floating
 * action button, a scroll view, a progress indicator, five text views and one included layout held
 * as a TermsBinding. Callers get an instance from the static inflate methods, which hand the
 * layout id to ViewDataBinding.inflateInternal and cast the result. The subclass constructor then
 * fills every field once through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class ToggleNameDobEmpPanBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnDoctor;

    @NonNull
    public final MaterialButton btnOther;

    @NonNull
    public final MaterialButton btnSalaried;

    @NonNull
    public final MaterialButton btnSelfEmp;

    @NonNull
    public final MaterialButton btnStudent;

    @NonNull
    public final MaterialButton btnSubmit;

    /**
     * This is an included layout reached through its own child binding, not a plain view. Its
     * inner views are read through that binding's fields.
     */
    @NonNull
    public final TermsBinding cbSoftRejectionConsent;

    @NonNull
    public final ConstraintLayout clDobContainer;

    @NonNull
    public final ConstraintLayout clEmpTypeContainer;

    @NonNull
    public final ConstraintLayout clEmploymentContainer;

    @NonNull
    public final ConstraintLayout clNameContainer;

    @NonNull
    public final TextInputEditText etDob;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final FloatingActionButton fabOption;

    /**
     * The subclass fills tilDob from the ilDob id, so the field name and the view id differ here.
     */
    @NonNull
    public final TextInputLayout tilDob;

    @NonNull
    public final TextInputLayout ilFirstName;

    @NonNull
    public final TextInputLayout ilLastName;

    /**
     * This field is filled from the nsvPrePan id.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final View stroke1;

    @NonNull
    public final RelativeLayout temp;

    /**
     * This field is filled from the tvBasicDetail id, not from an id named tvTitle.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDob;

    /**
     * This field is filled from the tvEmpType id.
     */
    @NonNull
    public final AppCompatTextView tvEmploymentLabel;

    @NonNull
    public final AppCompatTextView tvQueName;

    @NonNull
    public final MaterialTextView tvYourAge;

    /**
     * The parameter order here sets the order in which subclasses must pass views. Many parameters
     * share a type, such as the six MaterialButtons and four ConstraintLayouts, so swapped
     * arguments still compile but bind the wrong view.
     */
    protected ToggleNameDobEmpPanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnDoctor,
            MaterialButton btnOther,
            MaterialButton btnSalaried,
            MaterialButton btnSelfEmp,
            MaterialButton btnStudent,
            MaterialButton btnSubmit,
            TermsBinding cbSoftRejectionConsent,
            ConstraintLayout clDobContainer,
            ConstraintLayout clEmpTypeContainer,
            ConstraintLayout clEmploymentContainer,
            ConstraintLayout clNameContainer,
            TextInputEditText etDob,
            TextInputEditText etFirstName,
            TextInputEditText etLastName,
            FloatingActionButton fabOption,
            TextInputLayout tilDob,
            TextInputLayout ilFirstName,
            TextInputLayout ilLastName,
            NestedScrollView nestedScrollView,
            LinearProgressIndicator progressIndicator,
            View stroke1,
            RelativeLayout temp,
            AppCompatTextView tvTitle,
            AppCompatTextView tvDob,
            AppCompatTextView tvEmploymentLabel,
            AppCompatTextView tvQueName,
            MaterialTextView tvYourAge) {
        // The base class must be set up before any field is assigned. Each field is then set
        // exactly once, since all of them are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDoctor = btnDoctor;
        this.btnOther = btnOther;
        this.btnSalaried = btnSalaried;
        this.btnSelfEmp = btnSelfEmp;
        this.btnStudent = btnStudent;
        this.btnSubmit = btnSubmit;
        this.cbSoftRejectionConsent = cbSoftRejectionConsent;
        this.clDobContainer = clDobContainer;
        this.clEmpTypeContainer = clEmpTypeContainer;
        this.clEmploymentContainer = clEmploymentContainer;
        this.clNameContainer = clNameContainer;
        this.etDob = etDob;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.fabOption = fabOption;
        this.tilDob = tilDob;
        this.ilFirstName = ilFirstName;
        this.ilLastName = ilLastName;
        this.nestedScrollView = nestedScrollView;
        this.progressIndicator = progressIndicator;
        this.stroke1 = stroke1;
        this.temp = temp;
        this.tvTitle = tvTitle;
        this.tvDob = tvDob;
        this.tvEmploymentLabel = tvEmploymentLabel;
        this.tvQueName = tvQueName;
        this.tvYourAge = tvYourAge;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true and root is
     * non-null, the inflated view is added to root.
     */
    @NonNull
    public static ToggleNameDobEmpPanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and passed straight through. The cast throws
     * ClassCastException if the binding created for this layout is not a
     * ToggleNameDobEmpPanBinding.
     */
    @NonNull
    @Deprecated
    public static ToggleNameDobEmpPanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToggleNameDobEmpPanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_toggle_name_dob_emp_pan, root, attachToRoot, component);
    }
}
