/*
 * Holds references to the views of the item_limit_enhance_salary_increased layout: positive and
 * negative buttons, an icon, a title, a message and a footer text. The class declares no binding
 * variables, so its content is set by writing through these final fields after an inflate overload
 * returns. Both overloads take a parent and an attach flag, so the item can be laid out inside an
 * existing container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemLimitEnhanceSalaryIncreasedBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView footerText;

    protected ItemLimitEnhanceSalaryIncreasedBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final MaterialButton positiveButton,
            final MaterialButton negativeButton, final AppCompatImageView icon,
            final MaterialTextView titleText, final AppCompatTextView messageText,
            final AppCompatTextView footerText) {
        // The superclass is built first, then the six views are stored in argument order.
        // Reordering two arguments of the same type would compile but mix up the fields.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @NonNull
    public static ItemLimitEnhanceSalaryIncreasedBinding inflate(
            @NonNull final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLimitEnhanceSalaryIncreasedBinding inflate(
            @NonNull final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object bindingComponent) {
        // With attachToRoot true the view is added to root as well. With false, root only provides
        // layout params. The cast throws ClassCastException if the layout's binding is of another
        // type.
        return (ItemLimitEnhanceSalaryIncreasedBinding) inflateInternal(inflater,
                R.layout.item_limit_enhance_salary_increased, root, attachToRoot, bindingComponent);
    }
}
