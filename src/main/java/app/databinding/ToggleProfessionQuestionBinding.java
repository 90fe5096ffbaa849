/*
 * Keeps typed references to the views of the profession question layout. These are three text
 * inputs with their input layouts and containers, a submit button, a floating button, a progress
 * area and an included shimmer binding. A caller uses inflate, and the data binding runtime builds
 * a concrete subclass and passes every view to the protected constructor. The constructor stores
 * each argument once by position, then stores four of them again under other names. Those second
 * names refer to the same view objects as the first, and all fields are final, so either name
 * stays valid for the binding's whole life.
 */
package app.databinding;

/**
 * Base class of the binding for the layout {@code fragment_toggle_profession_question}.
 */
public abstract class ToggleProfessionQuestionBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;
    /**
     * Filled from the layoutRoot argument.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clProfessionQueContainer;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;
    /**
     * Filled from inputOne, and etRegNum comes from inputTwo, while the third input keeps its
     * parameter name inputThree.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etCouncilName;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etRegNum;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText inputThree;
    /**
     * Filled from the fabNext argument.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabOption;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutOne;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutTwo;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutThree;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    /**
     * Holds the binding of an included layout, passed in as toolbarBinding rather than as a plain
     * view, so its inner views are reached through this object.
     */
    @androidx.annotation.NonNull
    public final IncludedShimmerBinding shimmer;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutProgress;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFour;

    /** The registration number block (clRegNumContainer), the same view as layoutHeader. */
    public final androidx.constraintlayout.widget.ConstraintLayout clRegNumContainer;
    /** The registration year block (clRegYearContainer), the same view as layoutFooter. */
    public final androidx.constraintlayout.widget.ConstraintLayout clRegYearContainer;
    /** The registering council block (clRegCouncilContainer), the same view as layoutContent. */
    public final androidx.constraintlayout.widget.ConstraintLayout clRegCouncilContainer;
    /** The registration year field (etRegYear), the same view as inputThree. */
    public final com.google.android.material.textfield.TextInputEditText etRegYear;

    /**
     * Stores the bound views.
     *
     * @param bindingComponent contains binding adapters, converters, etc. for the bindings.
     * @param root             the view to which this binding is attached.
     * @param localFieldCount  the number of local variables and views within this binding (typically used for {@code <include>} tags).
     */
    protected ToggleProfessionQuestionBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount, com.google.android.material.button.MaterialButton buttonSubmit, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, androidx.constraintlayout.widget.ConstraintLayout layoutContent, androidx.constraintlayout.widget.ConstraintLayout layoutHeader, androidx.constraintlayout.widget.ConstraintLayout layoutFooter, com.google.android.material.textfield.TextInputEditText inputOne, com.google.android.material.textfield.TextInputEditText inputTwo, com.google.android.material.textfield.TextInputEditText inputThree, com.google.android.material.floatingactionbutton.FloatingActionButton fabNext, com.google.android.material.textfield.TextInputLayout inputLayoutOne, com.google.android.material.textfield.TextInputLayout inputLayoutTwo, com.google.android.material.textfield.TextInputLayout inputLayoutThree, androidx.core.widget.NestedScrollView scrollView, com.google.android.material.progressindicator.LinearProgressIndicator progressBar, IncludedShimmerBinding toolbarBinding, android.view.View divider, android.widget.RelativeLayout layoutProgress, androidx.appcompat.widget.AppCompatTextView textOne, androidx.appcompat.widget.AppCompatTextView textTwo, androidx.appcompat.widget.AppCompatTextView textThree, androidx.appcompat.widget.AppCompatTextView textFour) {
        // Java requires the parent constructor to run first, and it receives the component, the
        // root view and the local field count before any field is stored.
        super(bindingComponent, root, localFieldCount);
        // Arguments are matched to fields by position, not name, so reordering two arguments of
        // one type, such as the three ConstraintLayout containers or the three text inputs, would
        // compile yet bind the wrong views.
        this.btnSubmit = buttonSubmit;
        this.clProfessionQueContainer = layoutRoot;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.etCouncilName = inputOne;
        this.etRegNum = inputTwo;
        this.inputThree = inputThree;
        this.fabOption = fabNext;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        // The included binding is stored as is, with no view of its own taken out of it here.
        this.shimmer = toolbarBinding;
        this.divider = divider;
        this.layoutProgress = layoutProgress;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        // These four read from the same parameters as the fields above, not from those fields, so
        // their place in the constructor does not matter. A change made through either name, such
        // as visibility or text, shows on the one shared view.
        this.clRegNumContainer = layoutHeader;
        this.clRegYearContainer = layoutFooter;
        this.clRegCouncilContainer = layoutContent;
        this.etRegYear = inputThree;
    }

    /**
     * Most callers use this overload, which fills in the default binding component and returns the
     * same result as the four-argument form.
     */
    @androidx.annotation.NonNull
    public static ToggleProfessionQuestionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null, as its annotation allows, and the deprecation mark points callers
     * to the three-argument overload.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ToggleProfessionQuestionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout resource id passed here decides which layout is inflated and so which binding
        // subclass the runtime returns.
        return (ToggleProfessionQuestionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_toggle_profession_question, root, attachToRoot, component);
    }

}
