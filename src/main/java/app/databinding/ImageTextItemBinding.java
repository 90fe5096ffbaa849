/*
 * Base data-binding class for a list-style row with two images and two text views. It stores the
 * views it receives and lets ViewDataBinding manage the root and binding state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {


    @NonNull

    public final ConstraintLayout rootLayout;


    @NonNull

    public final ImageView leftIcon;


    @NonNull

    public final ImageView ivStatus;


    @NonNull

    public final MaterialTextView primaryText;


    @NonNull

    public final MaterialTextView secondaryText;


    /**
     * The rightIcon parameter is stored in the field ivStatus. The first three arguments go
     * unchanged to ViewDataBinding, which tracks the root view and the given number of observed
     * local fields.
     */
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, MaterialTextView primaryText, MaterialTextView secondaryText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;

        this.leftIcon = leftIcon;

        this.ivStatus = rightIcon;

        this.primaryText = primaryText;

        this.secondaryText = secondaryText;

    }

}
