/*
 * Exposes the views of the name_input_layout layout as typed final fields: two text inputs, each
 * inside its own card, a submit button, three labels and the surrounding containers. Callers
 * obtain an instance through the static inflate methods. The three-argument form supplies the
 * default binding component and delegates to the four-argument form. That form has ViewDataBinding
 * inflate the layout and create the matching subclass. The subclass then hands the looked-up views
 * to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Abstract, so the only way to get one is inflate; each view field is assigned once in the
 * constructor and never changes afterwards.
 */
public abstract class NameInputBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardOne;
    @NonNull
    public final androidx.cardview.widget.CardView cardTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputOne;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputTwo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelOne;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelTwo;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelThree;

    /**
     * The order here differs from the declarations: submitButton comes first and container second.
     * cardOne precedes cardTwo, and inputOne precedes inputTwo. Because those pairs share a type,
     * swapping two arguments compiles but exchanges the views.
     */
    protected NameInputBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.google.android.material.button.MaterialButton submitButton,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.cardview.widget.CardView cardOne,
            androidx.cardview.widget.CardView cardTwo,
            com.google.android.material.textfield.TextInputEditText inputOne,
            com.google.android.material.textfield.TextInputEditText inputTwo,
            androidx.appcompat.widget.AppCompatImageView icon,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.constraintlayout.widget.ConstraintLayout layout,
            com.google.android.material.textview.MaterialTextView labelOne,
            com.google.android.material.textview.MaterialTextView labelTwo,
            com.google.android.material.textview.MaterialTextView labelThree
    ) {
        // The superclass records the root view and binding component and sizes its
        // observable-field tracking from _localFieldCount; it must be called before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.icon = icon;
        this.scrollView = scrollView;
        // Two ConstraintLayout fields exist; container is the second constructor argument and
        // layout the ninth, so they are told apart only by position.
        this.layout = layout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }



    @NonNull
    public static NameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless one was registered with DataBindingUtil, and
        // hands off to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; inflateInternal inflates name_input_layout into the given parent, or
        // unattached if root is null or attachToRoot is false.
        return ViewDataBinding.<NameInputBinding>inflateInternal(inflater, R.layout.name_input_layout, root, attachToRoot, component);
    }
}
