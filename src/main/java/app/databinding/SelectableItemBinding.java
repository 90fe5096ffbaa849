/*
 * Holds a selectable row's container, logo image, radio button and name text. The binding
 * component, root view and local field count are forwarded to ViewDataBinding unchanged. It
 * declares no bound data variable, so the checked state is read and set on radioButton directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShapeableImageView logo;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final MaterialTextView nameText;

    protected SelectableItemBinding(final Object o, final View view, final int n, final ConstraintLayout container, final ShapeableImageView logo, final MaterialRadioButton radioButton, final MaterialTextView nameText) {
        super(o, view, n);
        this.container = container;
        this.logo = logo;
        this.radioButton = radioButton;
        this.nameText = nameText;
    }
}
