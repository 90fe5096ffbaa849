/*
 * Holds typed references to the views of the birthdate_input_layout layout and two binding
 * variables: a date string and a QueAnsList question. A caller gets an instance from one of the
 * inflate overloads, which inflate the layout through ViewDataBinding and cast the result to this
 * type. The constructor sets the view fields once and they never change. The date and question
 * values reach the layout only through the abstract setters, which a concrete subclass must
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.QueAnsList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BirthdateInputLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final CardView calendarCard;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final AppCompatImageView calendarIcon;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView errorText;

    /**
     * Protected so an implementing subclass can read the value. It is null, the Java default,
     * until setDate is first called.
     */
    protected String date;

    /**
     * Holds the question handed to setQuestion and is likewise null before the first call.
     */
    protected QueAnsList question;

    protected BirthdateInputLayoutBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final MaterialButton submitButton,
            final ConstraintLayout formContainer, final CardView calendarCard,
            final DatePicker datePicker, final TextInputEditText dateInput,
            final AppCompatImageView calendarIcon, final TextInputLayout dateLayout,
            final NestedScrollView scrollContainer, final MaterialTextView titleText,
            final MaterialTextView subtitleText, final MaterialTextView errorText) {
        // localFieldCount goes unchanged to the ViewDataBinding constructor. The views are
        // assigned after it, and because the fields are final no later code can point them at
        // other views.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.calendarCard = calendarCard;
        this.datePicker = datePicker;
        this.dateInput = dateInput;
        this.calendarIcon = calendarIcon;
        this.dateLayout = dateLayout;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    @NonNull
    public static BirthdateInputLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component, so a caller that never set
        // one need not pass it. With attachToRoot false, root only supplies layout params and the
        // inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BirthdateInputLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout id is a
        // BirthdateInputLayoutBinding. Otherwise it throws ClassCastException at this line.
        return (BirthdateInputLayoutBinding) inflateInternal(inflater, R.layout.birthdate_input_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * The signature accepts any String, null included. No format is checked at this level.
     */
    public abstract void setDate(final String date);

    /**
     * Takes the QueAnsList whose data the layout's expressions can read. A null argument is not
     * rejected here.
     */
    public abstract void setQuestion(final QueAnsList question);
}
