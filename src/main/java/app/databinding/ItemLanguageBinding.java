/*
 * Abstract data-binding holder for a language row, with an icon, a label and a divider inside a
 * container layout. The constructor hands the binding component, the root and the local field
 * count to ViewDataBinding and keeps the four views. Subclasses are left to work with the bound
 * LanguagesData in the languages field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.LanguagesData;

public abstract class ItemLanguageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View divider;

    /**
     * No setter or getter is declared here, so only subclasses and this package can read or change
     * this field.
     */
    protected LanguagesData languages;

    protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }


}
