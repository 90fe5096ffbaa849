/*
 * Holds final references to the views of the suggestions bottom sheet layout: a submit button, a
 * list, title and subtitle texts, two constraint layouts and an overlay view. Callers get an
 * instance from the static inflate methods. The one-argument method picks the default binding
 * component. The two-argument method inflates the layout resource through
 * ViewDataBinding.inflateInternal. The constructor only copies the view references into fields
 * that never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetNpsSuggestionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View overlayView;

    protected BottomsheetNpsSuggestionsBinding(final Object _bindingComponent, final View _root,
                                               final int _localFieldCount, final ConstraintLayout layoutRoot,
                                               final MaterialButton submitButton, final ConstraintLayout layoutContent,
                                               final RecyclerView suggestionsList,
                                               final AppCompatTextView titleText, final AppCompatTextView subtitleText,
                                               final View overlayView) {
        // The binding component, root view and local field count go to ViewDataBinding before any
        // field is set, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        // The button arrives as the parameter submitButton but is exposed as btnSubmit, so callers
        // must use the field name.
        this.btnSubmit = submitButton;
        this.layoutContent = layoutContent;
        this.suggestionsList = suggestionsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
    }

    @NonNull
    public static BottomsheetNpsSuggestionsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with the globally registered default component, so callers need not supply
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetNpsSuggestionsBinding inflate(
            @NonNull final LayoutInflater inflater, final Object component) {
        // The layout is inflated with a null parent and attachToRoot false, so the root view comes
        // back detached and without a parent's layout params applied.
        return inflateInternal(inflater, R.layout.bottomsheet_nps_suggestions, null,
                false, component);
    }
}
