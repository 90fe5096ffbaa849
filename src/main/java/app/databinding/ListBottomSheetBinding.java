/*
 * Holds references to the views of a list bottom sheet: a confirm button, a list, title, subtitle
 * and footer texts, two constraint layouts and an overlay view. The class has no inflate methods
 * and no variables. It only stores what its protected constructor receives, so a subclass must
 * supply the actual views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Being abstract with a protected constructor, the class is used only through subclasses.
 */
public abstract class ListBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View overlayView;

    protected ListBottomSheetBinding(final Object _bindingComponent, final View _root,
                                     final int _localFieldCount, final ConstraintLayout layoutRoot,
                                     final MaterialButton confirmButton, final ConstraintLayout layoutContent,
                                     final RecyclerView suggestionsList, final AppCompatTextView titleText,
                                     final AppCompatTextView subtitleText, final AppCompatTextView footerText,
                                     final View overlayView) {
        // Runs before the fields are assigned so that ViewDataBinding holds the root view and
        // component first.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.confirmButton = confirmButton;
        this.layoutContent = layoutContent;
        this.suggestionsList = suggestionsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.overlayView = overlayView;
    }
}
