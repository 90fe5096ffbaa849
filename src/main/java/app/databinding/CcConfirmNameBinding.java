/*
 * Gives typed access to the views of the name confirmation layout: a continue button, a card, an
 * overlay image, a scroll view, a suggestions list, four text views, two constraint layouts and an
 * overlay view. Unlike the bottom sheet bindings, both inflate methods take a parent and an attach
 * flag from the caller. These are passed straight through to ViewDataBinding.inflateInternal. The
 * constructor only stores references and does no layout work of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CcConfirmNameBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView imgOverlay;

    @NonNull
    public final NestedScrollView nsvForQuestion;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final View overlayView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView hintText;

    /**
     * Several parameters have names that differ from the fields they fill. confirmButton fills
     * btnContinue, imageOverlay fills imgOverlay and scrollContent fills nsvForQuestion.
     */
    protected CcConfirmNameBinding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount, final MaterialButton confirmButton,
                                   final ConstraintLayout layoutRoot, final ConstraintLayout layoutContent,
                                   final CardView cardView, final AppCompatImageView imageOverlay,
                                   final NestedScrollView scrollContent, final RecyclerView suggestionsList,
                                   final View overlayView, final MaterialTextView titleText,
                                   final MaterialTextView subtitleText, final MaterialTextView captionText,
                                   final MaterialTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = confirmButton;
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.cardView = cardView;
        this.imgOverlay = imageOverlay;
        // The scroll view is exposed as nsvForQuestion even though the constructor receives it as
        // scrollContent.
        this.nsvForQuestion = scrollContent;
        this.suggestionsList = suggestionsList;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.hintText = hintText;
    }

    @NonNull
    public static CcConfirmNameBinding inflate(@NonNull final LayoutInflater inflater,
                                               final ViewGroup root, final boolean attachToRoot) {
        // Passes the caller's parent and attach flag unchanged, adding only the default component
        // registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcConfirmNameBinding inflate(@NonNull final LayoutInflater inflater,
                                               final ViewGroup root, final boolean attachToRoot,
                                               final Object component) {
        // When attachToRoot is true the inflated view is added to root at once. When it is false,
        // root only supplies layout params, and the caller adds the view later.
        return inflateInternal(inflater, R.layout.cc_confirm_name, root, attachToRoot,
                component);
    }
}
