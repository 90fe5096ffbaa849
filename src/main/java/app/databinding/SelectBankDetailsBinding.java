/*
 * Gives typed access to the views of the select_bank_details_preferred_mode layout: an icon, a
 * RecyclerView, four text labels and the root ConstraintLayout. Instances come from the static
 * inflate methods. The three-argument form supplies the default binding component to the
 * four-argument form, which lets ViewDataBinding inflate the layout and construct the matching
 * subclass. That subclass then passes the views into the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Abstract with public final view fields, so each reference is fixed once the binding is built.
 */
public abstract class SelectBankDetailsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelOne;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelTwo;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelThree;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelFour;

    /**
     * Parameters put root before icon and list, unlike the field order; the four labels share a
     * type, so their order alone decides which field each lands in.
     */
    protected SelectBankDetailsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout root,
            androidx.appcompat.widget.AppCompatImageView icon,
            androidx.recyclerview.widget.RecyclerView list,
            com.google.android.material.textview.MaterialTextView labelOne,
            com.google.android.material.textview.MaterialTextView labelTwo,
            com.google.android.material.textview.MaterialTextView labelThree,
            com.google.android.material.textview.MaterialTextView labelFour
    ) {
        // Runs first so the superclass holds the root view and its observable-field count before
        // the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.list = list;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }



    @NonNull
    public static SelectBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil, null if none was set, and
        // delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload; inflateInternal inflates the layout and returns the binding, adding
        // it to root only when attachToRoot is true and root is non-null.
        return ViewDataBinding.<SelectBankDetailsBinding>inflateInternal(inflater, R.layout.select_bank_details_preferred_mode, root, attachToRoot, component);
    }
}
