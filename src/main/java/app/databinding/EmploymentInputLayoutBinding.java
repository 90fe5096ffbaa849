/*
 * Binds the employment input layout: five buttons, an overlay image, a scroll view, three text
 * views and two constraint layouts. Like the confirm name binding, both static inflate methods let
 * the caller pick the parent view group and whether to attach to it. The plain overload fills in
 * DataBindingUtil's default component. The deprecated overload inflates the layout resource
 * through ViewDataBinding.inflateInternal. All view references are final and are set once in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmploymentInputLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutSecond;

    @NonNull
    public final AppCompatImageView imageOverlay;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView captionText;

    /**
     * Each parameter shares its name with the field it fills, and the values are assigned in
     * parameter order.
     */
    protected EmploymentInputLayoutBinding(final Object _bindingComponent, final View _root,
                                           final int _localFieldCount, final MaterialButton primaryButton,
                                           final MaterialButton secondaryButton, final MaterialButton tertiaryButton,
                                           final MaterialButton backButton, final MaterialButton nextButton,
                                           final ConstraintLayout layoutFirst, final ConstraintLayout layoutSecond,
                                           final AppCompatImageView imageOverlay, final NestedScrollView scrollContent,
                                           final MaterialTextView titleText, final MaterialTextView subtitleText,
                                           final MaterialTextView captionText) {
        // Must come before the assignments, because Java requires the superclass constructor to
        // run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.imageOverlay = imageOverlay;
        this.scrollContent = scrollContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @NonNull
    public static EmploymentInputLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                       final ViewGroup root,
                                                       final boolean attachToRoot) {
        // Forwards root and attachToRoot as given, so a call with null root and false returns an
        // unattached view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmploymentInputLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                       final ViewGroup root, final boolean attachToRoot,
                                                       final Object component) {
        // With attachToRoot true the inflated layout becomes a child of root. Otherwise root is
        // used only to generate layout params.
        return inflateInternal(inflater, R.layout.employment_input_layout, root,
                attachToRoot, component);
    }
}
