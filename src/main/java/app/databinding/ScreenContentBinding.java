/*
 * Holds the views of a screen for a data-binding subclass: a root layout, a card, a rounded image,
 * a scroll view, a list, three text views, a divider and an action button. It has no inflate
 * methods or layout reference, so instances come only from a subclass calling the protected
 * constructor. That constructor stores each view once in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ScreenContentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ShapeableImageView roundedImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView bodyText;

    /**
     * Parameters follow the order the fields are declared in, and the three MaterialTextView
     * arguments are told apart by position only.
     */
    protected ScreenContentBinding(
            Object component,
            View root,
            int localFieldCount,
            MaterialButton actionButton,
            ConstraintLayout rootLayout,
            CardView cardContainer,
            ShapeableImageView roundedImage,
            NestedScrollView scrollView,
            RecyclerView recyclerList,
            View dividerView,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView bodyText
    ) {
        // The component, root view and field count reach ViewDataBinding unchanged before any
        // field is set.
        super(component, root, localFieldCount);

        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.cardContainer = cardContainer;
        this.roundedImage = roundedImage;
        this.scrollView = scrollView;
        this.recyclerList = recyclerList;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

}
