/*
 * Binds a preferred mode item: a title, a leading icon and a recommended icon, a list of items,
 * three texts and a group of info views inside a content layout. tvNote is a second name for
 * tertiaryText, so both fields reach the same text view. Callers inflate it with the static
 * factories and set the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PreferredModeItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;

    /**
     * A constraint group, so changing its visibility changes every view it references in the
     * layout.
     */
    @NonNull
    public final Group groupInfo;

    @NonNull
    public final ImageView leadingIcon;

    /**
     * Filled from the constructor's trailingIcon parameter.
     */
    @NonNull
    public final ImageView ivRecommended;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    @NonNull
    public final MaterialTextView tertiaryText;

    @NonNull
    public final ConstraintLayout contentLayout;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView tvNote;


    /**
     * The group parameter becomes groupInfo and trailingIcon becomes ivRecommended; the other
     * parameters keep their names.
     */
    protected PreferredModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView titleText, Group group, ImageView leadingIcon, ImageView trailingIcon, RecyclerView itemsList, MaterialTextView primaryText, MaterialTextView secondaryText, MaterialTextView tertiaryText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.groupInfo = group;
        this.leadingIcon = leadingIcon;
        this.ivRecommended = trailingIcon;
        this.itemsList = itemsList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.contentLayout = contentLayout;
        // Points at the same view as tertiaryText, so text or visibility set through tvNote shows
        // on that view.
        this.tvNote = tertiaryText;
    }

    @NonNull
    public static PreferredModeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreferredModeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the preferred mode layout; root may be null when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_preferred_mode, root, attachToRoot, component);
    }
}
