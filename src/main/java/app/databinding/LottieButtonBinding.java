/*
 * Gives a data-binding subclass typed access to a small error view: a root layout, a Lottie
 * animation, two text lines and a button, plus one protected String for the subclass to hold. The
 * constructor stores each view once in a final field, and getErrorView exposes the binding's root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieButtonBinding extends ViewDataBinding {

    /**
     * Only a subclass can assign this field, and nothing in this class does, so it keeps Java's
     * default of null until one does.
     */
    protected String selectedValue;
    @NonNull
    public final MaterialButton btnRefresh;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    protected LottieButtonBinding(Object bindingComponent,
                                  View view,
                                  int fieldCount,
                                  MaterialButton actionButton,
                                  ConstraintLayout rootLayout,
                                  LottieAnimationView animationView,
                                  MaterialTextView primaryText,
                                  MaterialTextView secondaryText) {
        super(bindingComponent, view, fieldCount);

        // The button passed in as actionButton is what callers reach as btnRefresh.
        this.btnRefresh = actionButton;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The whole error view: the root of the included layout. */
    @NonNull
    public View getErrorView() {
        return getRoot();
    }
}
