/*
 * Binds the bottomsheet_save_quit layout, exposing save and quit buttons, title and message text,
 * a divider and two containers, plus four string variables for the sheet's wording. The
 * constructor fixes the views; the strings are supplied afterwards through the abstract setters.
 * Inflation goes through the two parentless inflate overloads.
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

public abstract class BottomsheetSaveQuitBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton quitButton;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final View divider;

    /**
     * primaryText, secondaryText, positiveText and negativeText all start as null and stay null
     * until their setters run. They are protected so the implementing subclass can read them.
     */
    protected String primaryText;

    protected String secondaryText;

    protected String positiveText;

    protected String negativeText;

    protected BottomsheetSaveQuitBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final ConstraintLayout rootContainer,
            final MaterialButton saveButton, final MaterialButton quitButton,
            final ConstraintLayout contentContainer, final AppCompatTextView titleText,
            final AppCompatTextView messageText, final View divider) {
        // localFieldCount passes straight to ViewDataBinding. Every view field is final and set
        // exactly once below.
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.saveButton = saveButton;
        this.quitButton = quitButton;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @NonNull
    public static BottomsheetSaveQuitBinding inflate(@NonNull final LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component on the caller's behalf.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetSaveQuitBinding inflate(@NonNull final LayoutInflater inflater,
            final Object bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so it returns
        // unattached. The cast throws ClassCastException if the binding for this layout id is of
        // another type.
        return (BottomsheetSaveQuitBinding) inflateInternal(inflater, R.layout.bottomsheet_save_quit, null, false, bindingComponent);
    }

    /**
     * Each of the four setters is abstract and takes one String. The signatures place no limit on
     * null or empty values.
     */
    public abstract void setPrimaryText(final String primaryText);

    public abstract void setSecondaryText(final String secondaryText);

    public abstract void setPositiveText(final String positiveText);

    public abstract void setNegativeText(final String negativeText);
}
