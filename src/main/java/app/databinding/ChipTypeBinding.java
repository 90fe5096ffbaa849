/*
 * Gives typed access to the views of the item_chip_type layout. A static inflate call inflates
 * that layout through ViewDataBinding, and the returned instance holds the chip button and its
 * enclosing ConstraintLayout in final fields that are set once, at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class ChipTypeBinding extends ViewDataBinding {

    /**
     * Passes the root view and local field count to ViewDataBinding, then stores the two child
     * views exactly as given, with no null checks.
     */
    protected ChipTypeBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton btnChip, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.btnChip = btnChip;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ChipTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChipTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent, Object bindingComponent) {
        // The cast holds only if item_chip_type is bound to ChipTypeBinding. When attachToParent
        // is true, the inflated root is also added to parent.
        return (ChipTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chip_type, parent,
                attachToParent, bindingComponent);
    }

    @NonNull
    public final MaterialButton btnChip;
    @NonNull
    public final ConstraintLayout rootLayout;
}
