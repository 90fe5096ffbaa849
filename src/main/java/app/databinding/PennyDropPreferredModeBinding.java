/*
 * Holds the views of the select_penny_drop_preferred_mode layout for a data-binding subclass and
 * provides static inflation. The views are an icon, a list, four text views and the root. The
 * protected constructor stores each view in a final public field, in the same order the fields are
 * declared. inflate fills in DataBindingUtil's default component and delegates to inflateWith,
 * which calls ViewDataBinding.inflateInternal with the fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PennyDropPreferredModeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView noteText;

    /**
     * Four parameters share the MaterialTextView type, so their order alone decides which field
     * gets which text view.
     */
    protected PennyDropPreferredModeBinding(
            Object component,
            View view,
            int localFieldCount,
            ConstraintLayout rootLayout,
            AppCompatImageView iconImage,
            RecyclerView optionsList,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView footerText,
            MaterialTextView noteText
    ) {
        super(component, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.optionsList = optionsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    @NonNull
    public static PennyDropPreferredModeBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The default component is read at call time; to override it, pass a component explicitly
        // through inflateWith.
        return inflateWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PennyDropPreferredModeBinding inflateWith(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // parent may be null when attachToParent is false, in which case the inflated root is
        // returned unattached.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.select_penny_drop_preferred_mode,
                parent,
                attachToParent,
                component
        );
    }
}
