/*
 * Binding for the year selection dialog layout, holding a confirm button, a title, a separator,
 * two constraint layouts and a platform NumberPicker, plus a nested ContentLayoutBinding in the
 * field toolbarInclude. The three-argument inflate adds the default binding component, and the
 * deprecated overload calls ViewDataBinding.inflateInternal. The constructor only stores the views
 * it is given in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class YearSelectionDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout yearPickerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Binding object of an included layout of type ContentLayoutBinding, not a View; reach its
     * views through this object.
     */
    @NonNull
    public final ContentLayoutBinding toolbarInclude;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View separator;

    /**
     * Nothing in this class sets the picker's minimum, maximum or current value, so callers must
     * configure its range before relying on it.
     */
    @NonNull
    public final android.widget.NumberPicker yearPicker;

    /**
     * Each argument is stored in the field of the same name. yearPickerLayout and contentLayout
     * share a type, so their order must match.
     */
    protected YearSelectionDialogBinding(Object _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         MaterialButton confirmButton,
                                         ConstraintLayout yearPickerLayout,
                                         ConstraintLayout contentLayout,
                                         ContentLayoutBinding toolbarInclude,
                                         MaterialTextView titleText,
                                         View separator,
                                         android.widget.NumberPicker yearPicker) {
        super(_bindingComponent, _root, _localFieldCount);

        this.confirmButton = confirmButton;
        this.yearPickerLayout = yearPickerLayout;
        this.contentLayout = contentLayout;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
        this.separator = separator;
        this.yearPicker = yearPicker;
    }

    @NonNull
    public static YearSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YearSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The caller's root and attachToRoot go unchanged to inflateInternal.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_year_selection, root, attachToRoot, component);
    }
}
