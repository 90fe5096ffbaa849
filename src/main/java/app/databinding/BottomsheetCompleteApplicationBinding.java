/*
 * Binds the bottomsheet_complete_application layout: two ConstraintLayouts, a call-to-action
 * button, a RecyclerView, title and message text, and a divider. It declares no binding variables,
 * so everything shown is set through the public view fields after inflation. Both inflate
 * overloads inflate with no parent, and the detached view is returned for a container supplied
 * later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetCompleteApplicationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final MaterialButton btnCta;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final RecyclerView applicationList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final View divider;

    protected BottomsheetCompleteApplicationBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final ConstraintLayout rootContainer,
            final MaterialButton confirmButton, final ConstraintLayout contentContainer,
            final RecyclerView applicationList, final AppCompatTextView titleText,
            final AppCompatTextView messageText, final View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        // The parameter confirmButton is stored under the field name btnCta. Callers must use
        // btnCta, because no confirmButton field exists.
        this.btnCta = confirmButton;
        this.contentContainer = contentContainer;
        this.applicationList = applicationList;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @NonNull
    public static BottomsheetCompleteApplicationBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, which may be null when the app never set
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetCompleteApplicationBinding inflate(
            @NonNull final LayoutInflater inflater, final Object bindingComponent) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // resolved against any parent here. The view comes back unattached, and the cast throws
        // ClassCastException if the layout's binding is of another type.
        return (BottomsheetCompleteApplicationBinding) inflateInternal(inflater,
                R.layout.bottomsheet_complete_application, null, false, bindingComponent);
    }
}
