/*
 * Gives typed access to the views of the fragment_settings layout. The static inflate methods
 * route that layout id through ViewDataBinding.inflateInternal. The returned binding holds a card,
 * an image view, a list and a text view in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * The icon argument is stored as imgBack, while the other three arguments keep their names.
     * All four are taken by position and stored with no null checks.
     */
    protected SettingsBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView card, AppCompatImageView icon, RecyclerView list, AppCompatTextView labelText) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.imgBack = icon;
        this.list = list;
        this.labelText = labelText;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent, Object bindingComponent) {
        // The cast holds only if fragment_settings is bound to SettingsBinding. When
        // attachToParent is true, the inflated root is also added to parent.
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, parent,
                attachToParent, bindingComponent);
    }

    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialCardView card;
}
