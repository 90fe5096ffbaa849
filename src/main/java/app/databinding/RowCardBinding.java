/*
 * Holds references to two constraint layouts, an image and three text views for a row card. Unlike
 * the other bindings here, it declares no inflate method, so instances come from elsewhere through
 * its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowCardBinding extends ViewDataBinding {

    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;

    /**
     * The arguments are stored as given, in this order, with no null checks.
     */
    protected RowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutOne, ConstraintLayout layoutTwo, AppCompatImageView imageView,
            AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree
    ) {
        // Runs first so the base class holds the component, root and field count before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
