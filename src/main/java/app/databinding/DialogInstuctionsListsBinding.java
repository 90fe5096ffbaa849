/*
 * Exposes the views of dialog_instuctions_lists as typed fields and carries one layout variable,
 * instructions, whose setter is abstract. The constructor stores the views. The inflate overloads
 * pass the parent and the attach flag to inflateInternal and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogInstuctionsListsBinding extends ViewDataBinding {

    /**
     * Backing value for the layout variable; this class never writes it, so it stays null unless a
     * subclass assigns it.
     */
    protected String instructions;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView instructionsList;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final View divider;

    protected DialogInstuctionsListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerLayout, MaterialButton closeButton, ConstraintLayout contentLayout,
        RecyclerView instructionsList, MaterialTextView headerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.instructionsList = instructionsList;
        this.headerText = headerText;
        this.divider = divider;
    }

    /**
     * The setter is abstract here, so the concrete binding returned at inflation decides how a new
     * value reaches the views.
     */
    public abstract void setInstructions(String instructions);

    @NonNull
    public static DialogInstuctionsListsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInstuctionsListsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Returns the instance built by inflateInternal for this layout id; the cast throws
        // ClassCastException if the binding class does not match.
        return (DialogInstuctionsListsBinding) inflateInternal(inflater, R.layout.dialog_instuctions_lists, root, attachToRoot, component);
    }
}
